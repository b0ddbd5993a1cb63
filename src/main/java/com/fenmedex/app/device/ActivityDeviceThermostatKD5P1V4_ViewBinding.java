/*
 * Binds an ActivityDeviceThermostatKD5P1V4 to its layout. Sixteen views are found by id under
 * source and cast into target fields. Five of them, four ImageButtons and the alarm message
 * LinearLayout, get a ClickHandler whose doClick calls a matching no-argument method on the
 * target. unbind is the one-time inverse: it nulls the sixteen fields, clears the five listeners
 * and the saved views, and throws if invoked again.
 */
package com.fenmedex.app.device;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenmedex.uehome.R;

import viewbind.ClickHandler;
import viewbind.ViewBindUtils;

public class ActivityDeviceThermostatKD5P1V4_ViewBinding implements Unbinder {
    /**
     * Saved copies of the five clickable views, kept so unbind can detach listeners without going
     * through target, whose fields it nulls first.
     */
    public View buttonAddView;
    public View buttonLockView;
    public View buttonPowerView;
    public View buttonReduceView;
    public View layoutAlarmMsgView;
    /**
     * Null after unbind; the unbind guard reads this field to detect a repeat call.
     */
    public ActivityDeviceThermostatKD5P1V4 target;

    /**
     * No binding depends on another; each statement handles one id, and clickable ids take three
     * steps: lookup, cast into the field, then store the view and attach the listener.
     */
    public ActivityDeviceThermostatKD5P1V4_ViewBinding(final ActivityDeviceThermostatKD5P1V4 target, View source) {
        this.target = target;
        target.mTextCurrentTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurrentTemp, "field 'mTextCurrentTemp'"), R.id.textCurrentTemp, "field 'mTextCurrentTemp'", TextView.class);
        target.mImageHeat = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageHeat, "field 'mImageHeat'"), R.id.imageHeat, "field 'mImageHeat'", ImageView.class);
        target.mImageLock = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageLock, "field 'mImageLock'"), R.id.imageLock, "field 'mImageLock'", ImageView.class);
        target.mTextTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTemp, "field 'mTextTargetTemp'"), R.id.textTargetTemp, "field 'mTextTargetTemp'", TextView.class);
        target.mTextCurSmartConfig = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurSmartConfig, "field 'mTextCurSmartConfig'"), R.id.textCurSmartConfig, "field 'mTextCurSmartConfig'", TextView.class);
        // The description string for this id names both the field and the click method, since one
        // view serves both.
        View view = ViewBindUtils.findRequiredView(source, R.id.buttonReduce, "field 'mButtonReduce' and method 'onButtonReduceClicked'");
        target.mButtonReduce = ViewBindUtils.castView(view, R.id.buttonReduce, "field 'mButtonReduce'", ImageButton.class);
        this.buttonReduceView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                // The clicked View v is dropped; each target method is tied to one view, so it
                // needs no argument.
                target.onButtonReduceClicked();
            }
        });
        View view2 = ViewBindUtils.findRequiredView(source, R.id.buttonPower, "field 'mButtonPower' and method 'onButtonPowerClicked'");
        target.mButtonPower = ViewBindUtils.castView(view2, R.id.buttonPower, "field 'mButtonPower'", ImageButton.class);
        this.buttonPowerView = view2;
        view2.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonPowerClicked();
            }
        });
        View view3 = ViewBindUtils.findRequiredView(source, R.id.buttonAdd, "field 'mButtonAdd' and method 'onButtonAddClicked'");
        target.mButtonAdd = ViewBindUtils.castView(view3, R.id.buttonAdd, "field 'mButtonAdd'", ImageButton.class);
        this.buttonAddView = view3;
        view3.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonAddClicked();
            }
        });
        // The lock button is both an ImageButton field and a click source; mImageLock above is a
        // separate ImageView bound from imageLock.
        View view4 = ViewBindUtils.findRequiredView(source, R.id.buttonLock, "field 'mButtonLock' and method 'onButtonLockClicked'");
        target.mButtonLock = ViewBindUtils.castView(view4, R.id.buttonLock, "field 'mButtonLock'", ImageButton.class);
        this.buttonLockView = view4;
        view4.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonLockClicked();
            }
        });
        target.mTextFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFloorTemp, "field 'mTextFloorTemp'"), R.id.textFloorTemp, "field 'mTextFloorTemp'", TextView.class);
        // Field mLayoutFloorTemp is filled from the id layoutFlorTemp, spelled as it stands in
        // R.id.
        target.mLayoutFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutFlorTemp, "field 'mLayoutFloorTemp'"), R.id.layoutFlorTemp, "field 'mLayoutFloorTemp'", LinearLayout.class);
        target.mTextMsg = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textMsg, "field 'mTextMsg'"), R.id.textMsg, "field 'mTextMsg'", TextView.class);
        // Looked up as a plain View and only then cast to LinearLayout, so the listener is
        // attached to the same object the field holds.
        View view5 = ViewBindUtils.findRequiredView(source, R.id.layoutAlarmMsg, "field 'mLayoutAlarmMsg' and method 'onLayoutAlarmMsgClicked'");
        target.mLayoutAlarmMsg = ViewBindUtils.castView(view5, R.id.layoutAlarmMsg, "field 'mLayoutAlarmMsg'", LinearLayout.class);
        this.layoutAlarmMsgView = view5;
        view5.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onLayoutAlarmMsgClicked();
            }
        });
        // The last three bindings attach no listener, so unbind only needs to null their fields.
        target.mLayoutTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutTargetTemp, "field 'mLayoutTargetTemp'"), R.id.layoutTargetTemp, "field 'mLayoutTargetTemp'", LinearLayout.class);
        target.mTextFloorTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFloorTempTips, "field 'mTextFloorTempTips'"), R.id.textFloorTempTips, "field 'mTextFloorTempTips'", TextView.class);
        target.mTextTargetTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTempTips, "field 'mTextTargetTempTips'"), R.id.textTargetTempTips, "field 'mTextTargetTempTips'", TextView.class);
    }

    /**
     * Fails with IllegalStateException on a second call; otherwise releases the target's fields
     * before the listeners.
     */
    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P1V4 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the field clearing, so the guard above trips on any later call.
        this.target = null;
        // These sixteen assignments mirror the constructor's field bindings one for one.
        target.mTextCurrentTemp = null;
        target.mImageHeat = null;
        target.mImageLock = null;
        target.mTextTargetTemp = null;
        target.mTextCurSmartConfig = null;
        target.mButtonReduce = null;
        target.mButtonPower = null;
        target.mButtonAdd = null;
        target.mButtonLock = null;
        target.mTextFloorTemp = null;
        target.mLayoutFloorTemp = null;
        target.mTextMsg = null;
        target.mLayoutAlarmMsg = null;
        target.mLayoutTargetTemp = null;
        target.mTextFloorTempTips = null;
        target.mTextTargetTempTips = null;
        // Passing null to setOnClickListener removes the ClickHandler, which holds the captured
        // target, from the view.
        this.buttonReduceView.setOnClickListener(null);
        this.buttonReduceView = null;
        this.buttonPowerView.setOnClickListener(null);
        this.buttonPowerView = null;
        this.buttonAddView.setOnClickListener(null);
        this.buttonAddView = null;
        this.buttonLockView.setOnClickListener(null);
        this.buttonLockView = null;
        this.layoutAlarmMsgView.setOnClickListener(null);
        this.layoutAlarmMsgView = null;
    }
}
