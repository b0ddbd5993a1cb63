/*
 * Binds the temperature monitor screen. It has four rows for high, low, set-high and set-low
 * temperature, each made of a pointer image, a text and a clickable RelativeLayout. It also has a
 * message text, a NumberPicker, four plain texts and a complete button. The constructor assigns
 * eighteen page fields and registers five click listeners, each forwarding to an argument-less
 * handler on the page. unbind nulls all eighteen fields, detaches the five listeners through views
 * stored on the binder, and throws if the binding was already cleared.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.BindingClickListener;
import viewbind.BindingUtils;

/**
 * Set in the constructor and cleared by unbind; a null value means unbind has already run.
 */
public class ActivityAppTemperatureMonitor_ViewBinding implements Unbinder {
  public ActivityAppTemperatureMonitor target;

  public View viewLayoutHighTemp;

  public View viewLayoutLowTemp;

  public View viewLayoutSetHighTemp;

  public View viewLayoutSetLowTemp;

  /**
   * The complete button has no page field, so this is the only reference unbind has for removing
   * its listener.
   */
  public View viewImageButtonComplete;

  /**
   * target is final because the five anonymous listeners capture it; they keep calling into the
   * page until unbind removes them.
   */
  public ActivityAppTemperatureMonitor_ViewBinding(final ActivityAppTemperatureMonitor target,
      View source) {
    this.target = target;

    // Reused for the four row layouts and the complete button, so each view is copied into its own
    // binder field before the next lookup overwrites it.
    View view;
    target.mImagePointer0 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.imagePointer0, "field 'mImagePointer0'"), R.id.imagePointer0, "field 'mImagePointer0'", ImageView.class);
    target.mTextHighTemp = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.textHighTemp, "field 'mTextHighTemp'"), R.id.textHighTemp, "field 'mTextHighTemp'", TextView.class);
    // Each row follows the same order: image, text, then the layout that receives clicks. The
    // pointer index matches the row: 0 high, 1 low, 2 set-high, 3 set-low.
    view = BindingUtils.findRequiredView(source, R.id.layoutHighTemp, "field 'mLayoutHighTemp' and method 'onHighTempClicked'");
    target.mLayoutHighTemp = BindingUtils.castView(view, R.id.layoutHighTemp, "field 'mLayoutHighTemp'", RelativeLayout.class);
    viewLayoutHighTemp = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is discarded, so the page tells rows apart by which handler runs, not
        // by an argument.
        target.onHighTempClicked();
      }
    });
    target.mImagePointer1 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.imagePointer1, "field 'mImagePointer1'"), R.id.imagePointer1, "field 'mImagePointer1'", ImageView.class);
    target.mTextLowTemp = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.textLowTemp, "field 'mTextLowTemp'"), R.id.textLowTemp, "field 'mTextLowTemp'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.layoutLowTemp, "field 'mLayoutLowTemp' and method 'onLowTempClicked'");
    target.mLayoutLowTemp = BindingUtils.castView(view, R.id.layoutLowTemp, "field 'mLayoutLowTemp'", RelativeLayout.class);
    viewLayoutLowTemp = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLowTempClicked();
      }
    });
    target.mImagePointer2 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.imagePointer2, "field 'mImagePointer2'"), R.id.imagePointer2, "field 'mImagePointer2'", ImageView.class);
    target.mTextSetHighTemp = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.textSetHighTemp, "field 'mTextSetHighTemp'"), R.id.textSetHighTemp, "field 'mTextSetHighTemp'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.layoutSetHighTemp, "field 'mLayoutSetHighTemp' and method 'onSetHighTempClicked'");
    target.mLayoutSetHighTemp = BindingUtils.castView(view, R.id.layoutSetHighTemp, "field 'mLayoutSetHighTemp'", RelativeLayout.class);
    viewLayoutSetHighTemp = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetHighTempClicked();
      }
    });
    target.mImagePointer3 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.imagePointer3, "field 'mImagePointer3'"), R.id.imagePointer3, "field 'mImagePointer3'", ImageView.class);
    target.mTextSetLowTemp = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.textSetLowTemp, "field 'mTextSetLowTemp'"), R.id.textSetLowTemp, "field 'mTextSetLowTemp'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.layoutSetLowTemp, "field 'mLayoutSetLowTemp' and method 'onSetLowTempClicked'");
    target.mLayoutSetLowTemp = BindingUtils.castView(view, R.id.layoutSetLowTemp, "field 'mLayoutSetLowTemp'", RelativeLayout.class);
    viewLayoutSetLowTemp = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSetLowTempClicked();
      }
    });
    target.mTextMsg = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.textMsg, "field 'mTextMsg'"), R.id.textMsg, "field 'mTextMsg'", TextView.class);
    // The NumberPicker is bound without a listener, so its value changes are not forwarded by this
    // binder.
    target.mNumberPicker = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.numberPicker, "field 'mNumberPicker'"), R.id.numberPicker, "field 'mNumberPicker'", NumberPicker.class);
    // mText0 through mText3 are bound as TextViews with no listeners attached.
    target.mText0 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text0, "field 'mText0'"), R.id.text0, "field 'mText0'", TextView.class);
    target.mText1 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text1, "field 'mText1'"), R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text2, "field 'mText2'"), R.id.text2, "field 'mText2'", TextView.class);
    target.mText3 = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.text3, "field 'mText3'"), R.id.text3, "field 'mText3'", TextView.class);
    view = BindingUtils.findRequiredView(source, R.id.imageButtonComplete, "method 'onButtonCompleteClicked'");
    viewImageButtonComplete = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAppTemperatureMonitor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind call fails the check above.
    this.target = null;

    // Fields are nulled in the same order they were bound, dropping the page's references to the
    // view tree.
    target.mImagePointer0 = null;
    target.mTextHighTemp = null;
    target.mLayoutHighTemp = null;
    target.mImagePointer1 = null;
    target.mTextLowTemp = null;
    target.mLayoutLowTemp = null;
    target.mImagePointer2 = null;
    target.mTextSetHighTemp = null;
    target.mLayoutSetHighTemp = null;
    target.mImagePointer3 = null;
    target.mTextSetLowTemp = null;
    target.mLayoutSetLowTemp = null;
    target.mTextMsg = null;
    target.mNumberPicker = null;
    target.mText0 = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;

    // This works after the page fields are nulled because the binder holds its own view references
    // rather than reading those fields.
    viewLayoutHighTemp.setOnClickListener(null);
    viewLayoutHighTemp = null;
    viewLayoutLowTemp.setOnClickListener(null);
    viewLayoutLowTemp = null;
    viewLayoutSetHighTemp.setOnClickListener(null);
    viewLayoutSetHighTemp = null;
    viewLayoutSetLowTemp.setOnClickListener(null);
    viewLayoutSetLowTemp = null;
    viewImageButtonComplete.setOnClickListener(null);
    viewImageButtonComplete = null;
  }
}
