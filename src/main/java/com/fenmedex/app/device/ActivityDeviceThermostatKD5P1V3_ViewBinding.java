/*
 * Binds an ActivityDeviceThermostatKD5P1V3 to its layout. The constructor looks up twenty-one
 * views by id under source, casts each to its expected widget class and stores it in the matching
 * target field. Seven of them, the six buttons and the alarm message layout, also get a
 * ClickHandler that forwards doClick to a no-argument target method. Those seven views are kept in
 * this object's fields so unbind can detach their listeners. unbind then clears every target
 * field, and a second call throws.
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

public class ActivityDeviceThermostatKD5P1V3_ViewBinding implements Unbinder {
    /**
     * These seven fields exist only so unbind can reach the exact views that received listeners;
     * the target's own fields for the same views are cleared separately.
     */
    public View buttonAddView;
    public View buttonLockView;
    public View buttonModeView;
    public View buttonPowerView;
    public View buttonReduceView;
    public View buttonSmartView;
    public View layoutAlarmMsgView;
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as released.
     */
    public ActivityDeviceThermostatKD5P1V3 target;

    /**
     * Each binding is a lookup in source by resource id followed by a cast to the field's declared
     * widget type, with a description string naming the field it fills.
     */
    public ActivityDeviceThermostatKD5P1V3_ViewBinding(final ActivityDeviceThermostatKD5P1V3 target, View source) {
        this.target = target;
        target.mTextCurrentTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurrentTemp, "field 'mTextCurrentTemp'"), R.id.textCurrentTemp, "field 'mTextCurrentTemp'", TextView.class);
        target.mImageHeat = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageHeat, "field 'mImageHeat'"), R.id.imageHeat, "field 'mImageHeat'", ImageView.class);
        target.mImageLock = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageLock, "field 'mImageLock'"), R.id.imageLock, "field 'mImageLock'", ImageView.class);
        target.mImageModeStatus = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageModeStatus, "field 'mImageModeStatus'"), R.id.imageModeStatus, "field 'mImageModeStatus'", ImageView.class);
        target.mTextTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTemp, "field 'mTextTargetTemp'"), R.id.textTargetTemp, "field 'mTextTargetTemp'", TextView.class);
        target.mTextCurSmartConfig = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurSmartConfig, "field 'mTextCurSmartConfig'"), R.id.textCurSmartConfig, "field 'mTextCurSmartConfig'", TextView.class);
        // For clickable views the lookup is done once into a local, because the same View feeds
        // the cast field, the listener and the saved reference used by unbind.
        View view = ViewBindUtils.findRequiredView(source, R.id.buttonReduce, "field 'mButtonReduce' and method 'onButtonReduceClicked'");
        target.mButtonReduce = ViewBindUtils.castView(view, R.id.buttonReduce, "field 'mButtonReduce'", ImageButton.class);
        // Saved before the listener is set so unbind can later pass null to this same view's
        // setOnClickListener.
        this.buttonReduceView = view;
        view.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                // Uses the captured final target parameter, so this keeps reaching the activity
                // until the listener is removed, whatever this.target holds.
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
        View view4 = ViewBindUtils.findRequiredView(source, R.id.buttonLock, "field 'mButtonLock' and method 'onButtonLockClicked'");
        target.mButtonLock = ViewBindUtils.castView(view4, R.id.buttonLock, "field 'mButtonLock'", ImageButton.class);
        this.buttonLockView = view4;
        view4.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonLockClicked();
            }
        });
        View view5 = ViewBindUtils.findRequiredView(source, R.id.buttonMode, "field 'mButtonMode' and method 'onButtonModeClicked'");
        target.mButtonMode = ViewBindUtils.castView(view5, R.id.buttonMode, "field 'mButtonMode'", ImageButton.class);
        this.buttonModeView = view5;
        view5.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonModeClicked();
            }
        });
        // The view with id buttonSmart fills mButtonSmart, but its clicks go to
        // onButtonTimeClicked, as the description string also records.
        View view6 = ViewBindUtils.findRequiredView(source, R.id.buttonSmart, "field 'mButtonSmart' and method 'onButtonTimeClicked'");
        target.mButtonSmart = ViewBindUtils.castView(view6, R.id.buttonSmart, "field 'mButtonSmart'", ImageButton.class);
        this.buttonSmartView = view6;
        view6.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onButtonTimeClicked();
            }
        });
        target.mTextFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFloorTemp, "field 'mTextFloorTemp'"), R.id.textFloorTemp, "field 'mTextFloorTemp'", TextView.class);
        // The id here is layoutFlorTemp while the field is mLayoutFloorTemp; the description text
        // uses the field name.
        target.mLayoutFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutFlorTemp, "field 'mLayoutFloorTemp'"), R.id.layoutFlorTemp, "field 'mLayoutFloorTemp'", LinearLayout.class);
        target.mTextMsg = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textMsg, "field 'mTextMsg'"), R.id.textMsg, "field 'mTextMsg'", TextView.class);
        // The alarm message is a LinearLayout, not a button, yet it is made clickable the same
        // way, since any View accepts setOnClickListener.
        View view7 = ViewBindUtils.findRequiredView(source, R.id.layoutAlarmMsg, "field 'mLayoutAlarmMsg' and method 'onLayoutAlarmMsgClicked'");
        target.mLayoutAlarmMsg = ViewBindUtils.castView(view7, R.id.layoutAlarmMsg, "field 'mLayoutAlarmMsg'", LinearLayout.class);
        this.layoutAlarmMsgView = view7;
        view7.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View v) {
                target.onLayoutAlarmMsgClicked();
            }
        });
        // The remaining views are display-only: bound to fields with no listener, so unbind only
        // needs to null them.
        target.mLayoutMode = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutMode, "field 'mLayoutMode'"), R.id.layoutMode, "field 'mLayoutMode'", LinearLayout.class);
        target.mLayoutTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutTargetTemp, "field 'mLayoutTargetTemp'"), R.id.layoutTargetTemp, "field 'mLayoutTargetTemp'", LinearLayout.class);
        target.mTextFloorTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFloorTempTips, "field 'mTextFloorTempTips'"), R.id.textFloorTempTips, "field 'mTextFloorTempTips'", TextView.class);
        target.mTextModeStatusTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textModeStatusTips, "field 'mTextModeStatusTips'"), R.id.textModeStatusTips, "field 'mTextModeStatusTips'", TextView.class);
        target.mTextTargetTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTempTips, "field 'mTextTargetTempTips'"), R.id.textTargetTempTips, "field 'mTextTargetTempTips'", TextView.class);
    }

    /**
     * Releases the bindings in three steps: guard against a repeat call, null the target's
     * twenty-one view fields, then remove and forget the seven click listeners.
     */
    @Override
    public void unbind() {
        ActivityDeviceThermostatKD5P1V3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a later call fails at the check above even if a step below throws.
        this.target = null;
        // Nulling these stops the activity from holding the views through its fields.
        target.mTextCurrentTemp = null;
        target.mImageHeat = null;
        target.mImageLock = null;
        target.mImageModeStatus = null;
        target.mTextTargetTemp = null;
        target.mTextCurSmartConfig = null;
        target.mButtonReduce = null;
        target.mButtonPower = null;
        target.mButtonAdd = null;
        target.mButtonLock = null;
        target.mButtonMode = null;
        target.mButtonSmart = null;
        target.mTextFloorTemp = null;
        target.mLayoutFloorTemp = null;
        target.mTextMsg = null;
        target.mLayoutAlarmMsg = null;
        target.mLayoutMode = null;
        target.mLayoutTargetTemp = null;
        target.mTextFloorTempTips = null;
        target.mTextModeStatusTips = null;
        target.mTextTargetTempTips = null;
        // Removing each listener drops the view's reference to the handler, and with it the
        // handler's captured target.
        this.buttonReduceView.setOnClickListener(null);
        this.buttonReduceView = null;
        this.buttonPowerView.setOnClickListener(null);
        this.buttonPowerView = null;
        this.buttonAddView.setOnClickListener(null);
        this.buttonAddView = null;
        this.buttonLockView.setOnClickListener(null);
        this.buttonLockView = null;
        this.buttonModeView.setOnClickListener(null);
        this.buttonModeView = null;
        this.buttonSmartView.setOnClickListener(null);
        this.buttonSmartView = null;
        this.layoutAlarmMsgView.setOnClickListener(null);
        this.layoutAlarmMsgView = null;
    }
}
