/*
 * Binds the parameter-setting screen to an ActivityAppParameterSeting. Five clickable
 * RelativeLayout rows forward clicks to their own handlers, and five TextViews and a LinearLayout
 * are stored for the activity's use. A SwitchCompat reports check changes, and a completion image
 * has only a click handler. Every view with a listener is also held in this binder, so unbind can
 * null the twelve activity fields first and then detach each listener from its stored view; a
 * second unbind throws.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmedex.uehome.R;

public class ActivityAppParameterSeting_ViewBinding implements Unbinder {
  public ActivityAppParameterSeting target;

  public View layoutCorrectionTempView;

  public View layoutTempAlwView;

  public View layoutScreenLightView;

  public View layoutScreenRestLightView;

  public View switchLockView;

  public View layoutSleepTimeView;

  public View imageCompleteView;

  public ActivityAppParameterSeting_ViewBinding(ActivityAppParameterSeting target, View source) {
    this.target = target;

    View view;
    // Each row is looked up once, and that same view is cast into the activity field, kept for
    // unbind and given a debounced listener; a missing id or a view that is not a RelativeLayout
    // fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp' and method 'onCorrectionTempClicked'");
    target.mLayoutCorrectionTemp = Utils.castView(view, R.id.layoutCorrectionTemp, "field 'mLayoutCorrectionTemp'", RelativeLayout.class);
    layoutCorrectionTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCorrectionTempClicked();
      }
    });
    // These value labels get no listeners and so need no binder field; they are only assigned here
    // and nulled in unbind.
    target.mTextTempCorrection = Utils.findRequiredViewAsType(source, R.id.textTempCorrection, "field 'mTextTempCorrection'", TextView.class);
    target.mTextTempAlw = Utils.findRequiredViewAsType(source, R.id.textTempAlw, "field 'mTextTempAlw'", TextView.class);
    target.mTextScreenLight = Utils.findRequiredViewAsType(source, R.id.textScreenLight, "field 'mTextScreenLight'", TextView.class);
    target.mTextScreenRestLight = Utils.findRequiredViewAsType(source, R.id.textScreenRestLight, "field 'mTextScreenRestLight'", TextView.class);
    target.mTextSleepTimer = Utils.findRequiredViewAsType(source, R.id.textSleepTimer, "field 'mTextSleepTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutTempAlw, "field 'mLayoutTempAlw' and method 'onTempAlwClicked'");
    target.mLayoutTempAlw = Utils.castView(view, R.id.layoutTempAlw, "field 'mLayoutTempAlw'", RelativeLayout.class);
    layoutTempAlwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTempAlwClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutScreenLight, "field 'mLayoutScreenLight' and method 'onScreenLightClicked'");
    target.mLayoutScreenLight = Utils.castView(view, R.id.layoutScreenLight, "field 'mLayoutScreenLight'", RelativeLayout.class);
    layoutScreenLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenLightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutScreenRestLight, "field 'mLayoutScreenRestLight' and method 'onScreenRestLightClicked'");
    target.mLayoutScreenRestLight = Utils.castView(view, R.id.layoutScreenRestLight, "field 'mLayoutScreenRestLight'", RelativeLayout.class);
    layoutScreenRestLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenRestLightClicked();
      }
    });
    // The switch is cast to CompoundButton to attach the checked listener, which SwitchCompat
    // inherits. That listener fires both for user toggles and for programmatic setChecked calls
    // that change the state, so code that sets the initial value also reaches onCheckedChanged.
    view = Utils.findRequiredView(source, R.id.switchLock, "field 'mSwitchLock' and method 'onCheckedChanged'");
    target.mSwitchLock = Utils.castView(view, R.id.switchLock, "field 'mSwitchLock'", SwitchCompat.class);
    switchLockView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both the button and the new state are forwarded, so the handler can act without reading
        // mSwitchLock.
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // mLayoutLock gets no listener here, unlike the clickable rows, so it needs no binder field.
    target.mLayoutLock = Utils.findRequiredViewAsType(source, R.id.layoutLock, "field 'mLayoutLock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutSleepTime, "field 'mLayoutSleepTime' and method 'onSleepTimeClicked'");
    target.mLayoutSleepTime = Utils.castView(view, R.id.layoutSleepTime, "field 'mLayoutSleepTime'", RelativeLayout.class);
    layoutSleepTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSleepTimeClicked();
      }
    });
    // The completion image has no activity field, so imageCompleteView is the only reference
    // unbind can use to clear its listener.
    view = Utils.findRequiredView(source, R.id.imageComplete, "method 'onCompleteClicked'");
    imageCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppParameterSeting target = this.target;
    // A repeat call finds target already null and throws here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutCorrectionTemp = null;
    target.mTextTempCorrection = null;
    target.mTextTempAlw = null;
    target.mTextScreenLight = null;
    target.mTextScreenRestLight = null;
    target.mTextSleepTimer = null;
    target.mLayoutTempAlw = null;
    target.mLayoutScreenLight = null;
    target.mLayoutScreenRestLight = null;
    target.mSwitchLock = null;
    target.mLayoutLock = null;
    target.mLayoutSleepTime = null;

    layoutCorrectionTempView.setOnClickListener(null);
    layoutCorrectionTempView = null;
    layoutTempAlwView.setOnClickListener(null);
    layoutTempAlwView = null;
    layoutScreenLightView.setOnClickListener(null);
    layoutScreenLightView = null;
    layoutScreenRestLightView.setOnClickListener(null);
    layoutScreenRestLightView = null;
    ((CompoundButton) switchLockView).setOnCheckedChangeListener(null);
    switchLockView = null;
    layoutSleepTimeView.setOnClickListener(null);
    layoutSleepTimeView = null;
    imageCompleteView.setOnClickListener(null);
    imageCompleteView = null;
  }
}
