/*
 * Binds the KD5P9 thermostat control screen to its activity. The constructor looks up views by id
 * in source and assigns eighteen activity fields, casting all but mViewTempTip to the widget type
 * the field declares. It attaches ClickHandler listeners to six image buttons, each forwarding to
 * one of the activity's no-argument button handlers. The binding keeps those six buttons in its
 * own fields so unbind can detach their listeners after it has nulled every activity field. unbind
 * runs once; calling it again throws IllegalStateException.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P9_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null afterwards, which is what the
     * unbind guard checks.
     */
    public ActivityDeviceThermostatKD5P9 target;

    /**
     * Binding-owned copies of the six button views. They survive the nulling of the activity's
     * mButton fields in unbind, so the listeners can still be detached afterwards.
     */
    public View viewButtonReduce;

    public View viewButtonPower;

    public View viewButtonAdd;

    public View viewButtonLock;

    public View viewButtonMode;

    public View viewButtonFan;

    /**
     * The parameter target is effectively final, which lets each anonymous ClickHandler capture
     * it. this.target is a separate field that unbind later nulls.
     */
    public ActivityDeviceThermostatKD5P9_ViewBinding(ActivityDeviceThermostatKD5P9 target, View source) {
        this.target = target;

        View view;
        // The nine lookups before the buttons only fill activity fields. Each is cast to ImageView
        // or TextView, except mViewTempTip, which stays a plain View.
        target.mImageBackground = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageBackground, "field 'mImageBackground'"), R.id.imageBackground, "field 'mImageBackground'", ImageView.class);
        target.mTextTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTemp, "field 'mTextTargetTemp'"), R.id.textTargetTemp, "field 'mTextTargetTemp'", TextView.class);
        target.mTextNextTime = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textNextTime, "field 'mTextNextTime'"), R.id.textNextTime, "field 'mTextNextTime'", TextView.class);
        target.mImageAnimation = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageAnimation, "field 'mImageAnimation'"), R.id.imageAnimation, "field 'mImageAnimation'", ImageView.class);
        target.mTextLock = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textLock, "field 'mTextLock'"), R.id.textLock, "field 'mTextLock'", TextView.class);
        target.mImageMode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageMode, "field 'mImageMode'"), R.id.imageMode, "field 'mImageMode'", ImageView.class);
        target.mTextMode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textMode, "field 'mTextMode'"), R.id.textMode, "field 'mTextMode'", TextView.class);
        target.mViewTempTip = ViewBindUtils.findRequiredView(source, R.id.viewTempTip, "field 'mViewTempTip'");
        target.mTextCurrentTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurrentTemp, "field 'mTextCurrentTemp'"), R.id.textCurrentTemp, "field 'mTextCurrentTemp'", TextView.class);
        // The description string names both the field and the handler because this one lookup
        // feeds mButtonReduce, viewButtonReduce and the listener.
        view = ViewBindUtils.findRequiredView(source, R.id.buttonReduce, "field 'mButtonReduce' and method 'onButtonReduceClicked'");
        target.mButtonReduce = ViewBindUtils.castView(view, R.id.buttonReduce, "field 'mButtonReduce'", ImageButton.class);
        viewButtonReduce = view;
        // The clicked view passed to doClick is discarded, because onButtonReduceClicked takes no
        // arguments.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonReduceClicked();
            }
        });
        // Power, add, lock, mode and fan below repeat the reduce pattern. The shared local view is
        // overwritten each time, but no handler reads it, so each listener still reaches the right
        // method.
        view = ViewBindUtils.findRequiredView(source, R.id.buttonPower, "field 'mButtonPower' and method 'onButtonPowerClicked'");
        target.mButtonPower = ViewBindUtils.castView(view, R.id.buttonPower, "field 'mButtonPower'", ImageButton.class);
        viewButtonPower = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonPowerClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.buttonAdd, "field 'mButtonAdd' and method 'onButtonAddClicked'");
        target.mButtonAdd = ViewBindUtils.castView(view, R.id.buttonAdd, "field 'mButtonAdd'", ImageButton.class);
        viewButtonAdd = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonAddClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.buttonLock, "field 'mButtonLock' and method 'onButtonLockClicked'");
        target.mButtonLock = ViewBindUtils.castView(view, R.id.buttonLock, "field 'mButtonLock'", ImageButton.class);
        viewButtonLock = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonLockClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.buttonMode, "field 'mButtonMode' and method 'onButtonModeClicked'");
        target.mButtonMode = ViewBindUtils.castView(view, R.id.buttonMode, "field 'mButtonMode'", ImageButton.class);
        viewButtonMode = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonModeClicked();
            }
        });
        view = ViewBindUtils.findRequiredView(source, R.id.buttonFan, "field 'mButtonFan' and method 'onButtonFanClicked'");
        target.mButtonFan = ViewBindUtils.castView(view, R.id.buttonFan, "field 'mButtonFan'", ImageButton.class);
        viewButtonFan = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonFanClicked();
            }
        });
        // Display-only fields bound after the buttons. The water-value image and its enclosing
        // LinearLayout are assigned to separate fields, so the activity can work with either one.
        target.mImageAntifreeze = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageAntifreeze, "field 'mImageAntifreeze'"), R.id.imageAntifreeze, "field 'mImageAntifreeze'", ImageView.class);
        target.mAnimationWaterValue = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.animationWaterValue, "field 'mAnimationWaterValue'"), R.id.animationWaterValue, "field 'mAnimationWaterValue'", ImageView.class);
        // If any lookup up to here throws, the fields and listeners already set stay in place,
        // because the constructor does not undo partial work.
        target.mLayoutAnimationWaterValue = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutAnimationWaterValue, "field 'mLayoutAnimationWaterValue'"), R.id.layoutAnimationWaterValue, "field 'mLayoutAnimationWaterValue'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local and nulls it first, so any later call fails the null check
        // instead of repeating the cleanup.
        ActivityDeviceThermostatKD5P9 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all eighteen assigned fields, including mLayoutAnimationWaterValue, so the
        // activity keeps no view from this layout.
        target.mImageBackground = null;
        target.mTextTargetTemp = null;
        target.mTextNextTime = null;
        target.mImageAnimation = null;
        target.mTextLock = null;
        target.mImageMode = null;
        target.mTextMode = null;
        target.mViewTempTip = null;
        target.mTextCurrentTemp = null;
        target.mButtonReduce = null;
        target.mButtonPower = null;
        target.mButtonAdd = null;
        target.mButtonLock = null;
        target.mButtonMode = null;
        target.mButtonFan = null;
        target.mImageAntifreeze = null;
        target.mAnimationWaterValue = null;
        target.mLayoutAnimationWaterValue = null;

        // Listener removal comes after the field nulling and relies only on the binding's own view
        // fields. Each anonymous handler captures the activity, so leaving one attached would keep
        // the view referring to it.
        viewButtonReduce.setOnClickListener(null);
        viewButtonReduce = null;
        viewButtonPower.setOnClickListener(null);
        viewButtonPower = null;
        viewButtonAdd.setOnClickListener(null);
        viewButtonAdd = null;
        viewButtonLock.setOnClickListener(null);
        viewButtonLock = null;
        viewButtonMode.setOnClickListener(null);
        viewButtonMode = null;
        viewButtonFan.setOnClickListener(null);
        viewButtonFan = null;
    }
}
