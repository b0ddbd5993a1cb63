/*
 * Binds the KD5P8 thermostat control screen to its activity. The constructor finds each view by id
 * in source, casts it where the activity field needs a specific type, and assigns eighteen
 * activity fields. Six of those views are image buttons that also receive ClickHandler listeners
 * forwarding to the activity's button handlers. The binding keeps these six buttons in its own
 * fields, and unbind clears the activity fields first and then detaches the listeners. unbind may
 * succeed only once, because it nulls target and checks for null on entry.
 */
package com.fenmedex.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P8_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its already-released marker.
     */
    public ActivityDeviceThermostatKD5P8 target;

    /**
     * Each of these mirrors one mButton field on the activity. They are kept separately because
     * unbind nulls the activity's fields before it reaches the listeners, and it still needs the
     * views then to call setOnClickListener(null).
     */
    public View viewButtonReduce;

    public View viewButtonPower;

    public View viewButtonAdd;

    public View viewButtonLock;

    public View viewButtonMode;

    public View viewButtonFan;

    /**
     * target is not declared final but is never reassigned in this constructor, so the anonymous
     * handlers below can still capture it.
     */
    public ActivityDeviceThermostatKD5P8_ViewBinding(ActivityDeviceThermostatKD5P8 target, View source) {
        this.target = target;

        View view;
        target.mImageBackground = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageBackground, "field 'mImageBackground'"), R.id.imageBackground, "field 'mImageBackground'", ImageView.class);
        target.mTextTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTemp, "field 'mTextTargetTemp'"), R.id.textTargetTemp, "field 'mTextTargetTemp'", TextView.class);
        target.mTextNextTime = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textNextTime, "field 'mTextNextTime'"), R.id.textNextTime, "field 'mTextNextTime'", TextView.class);
        target.mImageAnimation = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageAnimation, "field 'mImageAnimation'"), R.id.imageAnimation, "field 'mImageAnimation'", ImageView.class);
        target.mTextLock = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textLock, "field 'mTextLock'"), R.id.textLock, "field 'mTextLock'", TextView.class);
        target.mImageMode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageMode, "field 'mImageMode'"), R.id.imageMode, "field 'mImageMode'", ImageView.class);
        target.mTextMode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textMode, "field 'mTextMode'"), R.id.textMode, "field 'mTextMode'", TextView.class);
        // mViewTempTip skips castView and is stored as whatever View has this id, so its concrete
        // type is not checked here.
        target.mViewTempTip = ViewBindUtils.findRequiredView(source, R.id.viewTempTip, "field 'mViewTempTip'");
        target.mTextCurrentTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurrentTemp, "field 'mTextCurrentTemp'"), R.id.textCurrentTemp, "field 'mTextCurrentTemp'", TextView.class);
        // Each of the six buttons follows the same steps: one lookup, a cast to ImageButton for
        // the activity field, a copy into the binding field, then a listener. The local view is
        // reassigned for every button, which is harmless because no handler reads it.
        view = ViewBindUtils.findRequiredView(source, R.id.buttonReduce, "field 'mButtonReduce' and method 'onButtonReduceClicked'");
        target.mButtonReduce = ViewBindUtils.castView(view, R.id.buttonReduce, "field 'mButtonReduce'", ImageButton.class);
        viewButtonReduce = view;
        // Reduce, add, power, lock, mode and fan each call their own no-argument handler, so the
        // activity knows which button fired only from which method runs.
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonReduceClicked();
            }
        });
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
        // Bound after the buttons and given no listener, so unbind only has to null these three
        // fields.
        target.mImageAntifreeze = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageAntifreeze, "field 'mImageAntifreeze'"), R.id.imageAntifreeze, "field 'mImageAntifreeze'", ImageView.class);
        target.mAnimationWaterValue = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.animationWaterValue, "field 'mAnimationWaterValue'"), R.id.animationWaterValue, "field 'mAnimationWaterValue'", ImageView.class);
        target.mTextFan = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFan, "field 'mTextFan'"), R.id.textFan, "field 'mTextFan'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is nulled before cleanup begins, so a second unbind sees null and throws
        // IllegalStateException.
        ActivityDeviceThermostatKD5P8 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen fields are nulled, including the six buttons whose listeners are removed
        // below. Afterwards the activity holds none of this layout's views.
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
        target.mTextFan = null;

        // Each anonymous handler holds the activity, so its listener is removed before the binding
        // drops its reference to the view. If a listener stayed attached, that view would keep
        // pointing back at the activity.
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
