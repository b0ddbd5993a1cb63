/*
 * Binds the main thermostat control screen. Twenty-three views are placed in the activity's
 * fields, and five of them also send taps to handler methods. The reduce and add buttons are bound
 * as fields only, and this binding sets no listener on them. Each lookup must succeed for the
 * constructor to finish, and the five views kept here are exactly the ones unbind later detaches.
 * unbind works only once, because it clears target before anything else.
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

public class ActivityDeviceThermostatKD5P601_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is nulled by unbind so a second call is detected.
     */
    public ActivityDeviceThermostatKD5P601 target;

    /**
     * The five views that got listeners: power, lock, dehum, time and the alarm layout. All are
     * non-null after construction, because setOnClickListener was called on each.
     */
    public View buttonPowerView;
    public View buttonLockView;
    public View buttonDehumView;
    public View buttonTimeView;
    public View layoutAlarmMsgView;

    public ActivityDeviceThermostatKD5P601_ViewBinding(ActivityDeviceThermostatKD5P601 target, View source) {
        this.target = target;

        // Views bound with no listener only need nulling in unbind. The ids here are camelCase, so
        // they must match this layout's ids rather than the underscored ids of the simple screen.
        target.mTextCurrentTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurrentTemp, "field 'mTextCurrentTemp'"), R.id.textCurrentTemp, "field 'mTextCurrentTemp'", TextView.class);
        target.mImageHeat = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageHeat, "field 'mImageHeat'"), R.id.imageHeat, "field 'mImageHeat'", ImageView.class);
        target.mImageLock = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageLock, "field 'mImageLock'"), R.id.imageLock, "field 'mImageLock'", ImageView.class);
        target.mTextTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTemp, "field 'mTextTargetTemp'"), R.id.textTargetTemp, "field 'mTextTargetTemp'", TextView.class);
        target.mTextCurSmartConfig = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textCurSmartConfig, "field 'mTextCurSmartConfig'"), R.id.textCurSmartConfig, "field 'mTextCurSmartConfig'", TextView.class);
        // mButtonReduce is a field only. No listener is set and no view is kept, so unbind has
        // nothing to detach for it.
        target.mButtonReduce = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.buttonReduce, "field 'mButtonReduce'"), R.id.buttonReduce, "field 'mButtonReduce'", ImageButton.class);

        // One lookup serves as both the field value and the click source for the power button.
        View linkA = ViewBindUtils.findRequiredView(source, R.id.buttonPower, "field 'mButtonPower' and method 'onButtonPowerClicked'");
        target.mButtonPower = ViewBindUtils.castView(linkA, R.id.buttonPower, "field 'mButtonPower'", ImageButton.class);
        buttonPowerView = linkA;
        linkA.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonPowerClicked();
            }
        });

        // Like the reduce button, mButtonAdd is a field only, with no handler attached here.
        target.mButtonAdd = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.buttonAdd, "field 'mButtonAdd'"), R.id.buttonAdd, "field 'mButtonAdd'", ImageButton.class);

        View linkB = ViewBindUtils.findRequiredView(source, R.id.buttonLock, "field 'mButtonLock' and method 'onButtonLockClicked'");
        target.mButtonLock = ViewBindUtils.castView(linkB, R.id.buttonLock, "field 'mButtonLock'", ImageButton.class);
        buttonLockView = linkB;
        linkB.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonLockClicked();
            }
        });

        // Taps on the dehum button go to onButtonModeClicked, not a dehum-named handler. Renaming
        // either side means updating this call.
        View linkC = ViewBindUtils.findRequiredView(source, R.id.buttonDehum, "field 'mButtonDehum' and method 'onButtonModeClicked'");
        target.mButtonDehum = ViewBindUtils.castView(linkC, R.id.buttonDehum, "field 'mButtonDehum'", ImageButton.class);
        buttonDehumView = linkC;
        linkC.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonModeClicked();
            }
        });

        // The time button is both a field and a click source, and its taps go to
        // onButtonTimeClicked.
        View linkD = ViewBindUtils.findRequiredView(source, R.id.buttonTime, "field 'mButtonTime' and method 'onButtonTimeClicked'");
        target.mButtonTime = ViewBindUtils.castView(linkD, R.id.buttonTime, "field 'mButtonTime'", ImageButton.class);
        buttonTimeView = linkD;
        linkD.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonTimeClicked();
            }
        });

        // These fields cover floor temperature, dehum and heat-status images, and real-time power
        // text. They are display-only.
        target.mTextFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFloorTemp, "field 'mTextFloorTemp'"), R.id.textFloorTemp, "field 'mTextFloorTemp'", TextView.class);
        target.mImageDehum = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageDehum, "field 'mImageDehum'"), R.id.imageDehum, "field 'mImageDehum'", ImageView.class);
        target.mTextRealTimePower = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textRealTimePower, "field 'mTextRealTimePower'"), R.id.textRealTimePower, "field 'mTextRealTimePower'", TextView.class);
        target.mImageFgpStatus = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.imageFgpStatus, "field 'mImageFgpStatus'"), R.id.imageFgpStatus, "field 'mImageFgpStatus'", ImageView.class);
        target.mLayoutFloorTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutFloorTemp, "field 'mLayoutFloorTemp'"), R.id.layoutFloorTemp, "field 'mLayoutFloorTemp'", LinearLayout.class);
        target.mTextMsg = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textMsg, "field 'mTextMsg'"), R.id.textMsg, "field 'mTextMsg'", TextView.class);

        // The alarm message layout is clickable, and its taps go to onLayoutAlarmMsgClicked.
        View linkE = ViewBindUtils.findRequiredView(source, R.id.layoutAlarmMsg, "field 'mLayoutAlarmMsg' and method 'onLayoutAlarmMsgClicked'");
        target.mLayoutAlarmMsg = ViewBindUtils.castView(linkE, R.id.layoutAlarmMsg, "field 'mLayoutAlarmMsg'", LinearLayout.class);
        layoutAlarmMsgView = linkE;
        linkE.setOnClickListener(new ClickHandler() {
            @Override
            public void doClick(View clickedView) {
                target.onLayoutAlarmMsgClicked();
            }
        });

        // The last five fields are display-only layouts and tip texts bound after the clickable
        // views. Their order here has no effect on behaviour.
        target.mLayoutTargetTemp = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutTargetTemp, "field 'mLayoutTargetTemp'"), R.id.layoutTargetTemp, "field 'mLayoutTargetTemp'", LinearLayout.class);
        target.mLayoutRate = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.layoutRate, "field 'mLayoutRate'"), R.id.layoutRate, "field 'mLayoutRate'", LinearLayout.class);
        target.mTextFloorTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textFloorTempTips, "field 'mTextFloorTempTips'"), R.id.textFloorTempTips, "field 'mTextFloorTempTips'", TextView.class);
        target.mTextRateOfWorkTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textRateOfWorkTips, "field 'mTextRateOfWorkTips'"), R.id.textRateOfWorkTips, "field 'mTextRateOfWorkTips'", TextView.class);
        target.mTextTargetTempTips = ViewBindUtils.castView(ViewBindUtils.findRequiredView(source, R.id.textTargetTempTips, "field 'mTextTargetTempTips'"), R.id.textTargetTempTips, "field 'mTextTargetTempTips'", TextView.class);

    }

    @Override
    public void unbind() {
        // Local copy lets the fields be cleared after target is nulled. A repeat call sees null
        // and throws.
        ActivityDeviceThermostatKD5P601 cast = target;
        if(cast == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            // Nulls all twenty-three fields the constructor set. A field added to the constructor
            // must be added here too, or the activity keeps that view.
            cast.mTextCurrentTemp = null;
            cast.mImageHeat = null;
            cast.mImageLock = null;
            cast.mTextTargetTemp = null;
            cast.mTextCurSmartConfig = null;
            cast.mButtonReduce = null;
            cast.mButtonPower = null;
            cast.mButtonAdd = null;
            cast.mButtonLock = null;
            cast.mButtonDehum = null;
            cast.mButtonTime = null;
            cast.mTextFloorTemp = null;
            cast.mImageDehum = null;
            cast.mTextRealTimePower = null;
            cast.mImageFgpStatus = null;
            cast.mLayoutFloorTemp = null;
            cast.mTextMsg = null;
            cast.mLayoutAlarmMsg = null;
            cast.mLayoutTargetTemp = null;
            cast.mLayoutRate = null;
            cast.mTextFloorTempTips = null;
            cast.mTextRateOfWorkTips = null;
            cast.mTextTargetTempTips = null;

            // Clears five listeners, one for each view given one above. Reduce and add are absent
            // because no listener was set on them.
            buttonPowerView.setOnClickListener(null);
            buttonPowerView = null;
            buttonLockView.setOnClickListener(null);
            buttonLockView = null;
            buttonDehumView.setOnClickListener(null);
            buttonDehumView = null;
            buttonTimeView.setOnClickListener(null);
            buttonTimeView = null;
            layoutAlarmMsgView.setOnClickListener(null);
            layoutAlarmMsgView = null;

        }

    }
}
