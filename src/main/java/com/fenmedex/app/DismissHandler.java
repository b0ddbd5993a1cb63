/*
 * Restores a screen's state after a PopupWindow it opened is dismissed. Each constructor stores
 * its screen in target together with a fixed type code, and onDismiss switches on that code to
 * cast target back to the same class, so each code and its cast must stay paired. Most branches
 * set the background alpha back to fully opaque, which undoes the half dim that
 * PopupUtils.showCenter applies. The SSID screen instead clears a button's selected state.
 */
package com.fenmedex.app;

import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.fenmedex.app.activity.ActivityElectricityPriceSet;
import com.fenmedex.app.device.ActivityDeviceChangeSSID;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601TimeConfig;
import com.fenmedex.app.device.ActivityElectricityPriceSingleSet;

import app.device.DeviceCenterFragment;
import util.ActivityHelper;

public final class DismissHandler implements PopupWindow.OnDismissListener {

    /**
     * Chooses the branch in onDismiss; the constructors give each screen a distinct value from 0
     * to 12.
     */
    public final int type;
    public final Object target;

    public DismissHandler(ActivityAppParameterSeting activity) {
        type = 0;
        target = activity;
    }

    public DismissHandler(ActivityElectricityPriceSet activity) {
        type = 8;
        target = activity;
    }

    /**
     * Code 12 has no case of its own and reaches the default branch, which casts target to
     * DeviceCenterFragment; any new code without a case would reach that cast too and throw
     * ClassCastException.
     */
    public DismissHandler(DeviceCenterFragment fragment) {
        type = 12;
        target = fragment;
    }

    public DismissHandler(ActivityDeviceAirConditionerSocketKP5C1 activity) {
        type = 1;
        target = activity;
    }


    public DismissHandler(ActivityDeviceChangeSSID activity) {
        type = 9;
        target = activity;
    }

    public DismissHandler(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity) {
        type = 4;
        target = activity;
    }
    public DismissHandler(ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activity) {
        type = 3;
        target = activity;
    }
    public DismissHandler(ActivityDeviceAirConditionerSocketTVOrStbChannelList  activity) {
        type = 2;
        target = activity;
    }
    public DismissHandler(ActivityDeviceThermostatSmartConfig3SetTimeV2 activity) {
        type = 7;
        target = activity;
    }
    public DismissHandler(ActivityDeviceThermostatKD5P9 activity) {
        type = 6;
    target = activity;
}
    public DismissHandler(ActivityDeviceThermostatKD5P8ParamSetting activity) {
        type = 5;
        target = activity;
    }
    public DismissHandler(ActivityElectricityPriceSingleSet activity) {
        type = 11;
        target = activity;
    }
    public DismissHandler(ActivityDeviceThermostatKD5P601TimeConfig activity) {
        type = 10;
        target = activity;
    }
    @Override
    public void onDismiss() {
        // The default label sits among the cases, but Java takes it only when no case matches, so
        // its position does not change which branch runs.
        switch (type) {
            case 0:
                ActivityAppParameterSeting activityAppParameterSeting = (ActivityAppParameterSeting) target;
                // This screen restores its alpha through its own setWindowAlpha rather than
                // through ActivityHelper.
                activityAppParameterSeting.setWindowAlpha(1.0f);
                break;
            case 8:
                ActivityElectricityPriceSet activityElectricityPriceSet = (ActivityElectricityPriceSet) target;
                ActivityHelper.setBackgroundAlpha(activityElectricityPriceSet, 1.0f);
                break;
            default:
                DeviceCenterFragment fragment = (DeviceCenterFragment) target;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the popup closes.
                ActivityHelper.setBackgroundAlpha(fragment.requireActivity(), 1.0f);
                break;
            case 1:
                ActivityDeviceAirConditionerSocketKP5C1 activityDeviceAirConditionerSocketKP5C1 = (ActivityDeviceAirConditionerSocketKP5C1) target;
                ActivityHelper.setBackgroundAlpha(activityDeviceAirConditionerSocketKP5C1, 1.0f);
                break;
            case 9:
                // Here no alpha is restored; the view held as quaternaryView is cast to
                // ImageButton and deselected.
                ActivityDeviceChangeSSID activityDeviceChangeSSID = (ActivityDeviceChangeSSID) target;
                ((ImageButton) activityDeviceChangeSSID.binding.quaternaryView).setSelected(false);
                break;
            case 4:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime = (ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime) target;
                ActivityHelper.setBackgroundAlpha(activityDeviceThermostatKD5P2V3SmartConfig3SetTime, 1.0f);
                break;
            case 3:
                ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime activityDeviceGroupThermostatKD5P1SmartConfig3SetTime = (ActivityDeviceGroupThermostatKD5P1SmartConfig3SetTime) target;
                ActivityHelper.setBackgroundAlpha(activityDeviceGroupThermostatKD5P1SmartConfig3SetTime, 1.0f);
                break;
            case 2:
                ActivityDeviceAirConditionerSocketTVOrStbChannelList activityDeviceAirConditionerSocketTVOrStbChannelList = (ActivityDeviceAirConditionerSocketTVOrStbChannelList) target;
                ActivityHelper.setBackgroundAlpha(activityDeviceAirConditionerSocketTVOrStbChannelList, 1.0f);
                break;
            case 7:
                ActivityDeviceThermostatSmartConfig3SetTimeV2 activityDeviceThermostatSmartConfig3SetTimeV2 = (ActivityDeviceThermostatSmartConfig3SetTimeV2) target;
                ActivityHelper.setBackgroundAlpha(activityDeviceThermostatSmartConfig3SetTimeV2,1.0f);
                break;
            case 6:
                ActivityDeviceThermostatKD5P9 activityDeviceThermostatKD5P9 = (ActivityDeviceThermostatKD5P9) target;
                ActivityHelper.setBackgroundAlpha(activityDeviceThermostatKD5P9, 1.0f);
                break;
            case 5:
                ActivityDeviceThermostatKD5P8ParamSetting P8ParamSetting = (ActivityDeviceThermostatKD5P8ParamSetting) target;
                ActivityHelper.setBackgroundAlpha(P8ParamSetting, 1.0f);
                break;
            case 11:
                ActivityElectricityPriceSingleSet activityElectricityPriceSingleSet = (ActivityElectricityPriceSingleSet) target;
                ActivityHelper.setBackgroundAlpha(activityElectricityPriceSingleSet,1.0f);
                break;
            case 10:
                ActivityDeviceThermostatKD5P601TimeConfig activityDeviceThermostatKD5P601TimeConfig = (ActivityDeviceThermostatKD5P601TimeConfig) target;
                ActivityHelper.setBackgroundAlpha(activityDeviceThermostatKD5P601TimeConfig, 1.0f);
                break;
        }
    }
}
