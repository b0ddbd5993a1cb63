/*
 * Serves as one click listener for several device-info rows: each constructor stores a fixed type
 * code (0 to 4) with its target, and onItemClick casts the target back by that code and opens the
 * matching screen. Codes 0 and 3 open the upgrade screen for result 161, code 1 opens a parameter
 * screen unless the sysLock extra marks it locked, code 2 opens the rename screen for result 3,
 * and code 4 opens the SSID screen without expecting a result.
 */
package com.fenmedex.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.device.thermostat2.DeviceTypeRegistry;
import app.dialog.SnackbarHelper;
import app.error.FunctionLockHelper;
import com.fenmedex.app.device.ActivityDeviceChangeSSID;

import java.util.Objects;

public final class DeviceInfoItemListener implements ActivityDeviceInfo.ItemClickListener {
    /**
     * Set only by the constructors, so it always matches target's class; the casts in onItemClick
     * depend on that pairing.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onItemClick(final View view, final int i) {
        switch (type) {
            case 0: {
                ActivityDeviceInfo activity = (ActivityDeviceInfo) target;
                int DEFAULT_INDEX = ActivityDeviceInfo.DEFAULT_INDEX;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, ActivityDeviceUpgrade.class);
                intent.putExtra("device", activity.device);
                activity.startActivityForResult(intent, 161);
                return;
            }
            case 1: {
                AdvancedParameterItem bean = (AdvancedParameterItem) target;
                // A missing sysLock extra reads as 0 and is passed to FunctionLockHelper like any
                // other value.
                int lock = bean.deviceInfo.getIntent().getIntExtra("sysLock", 0);
                if (FunctionLockHelper.isLocked(lock)) {
                    SnackbarHelper.showInActivity(bean.deviceInfo, FunctionLockHelper.getLockMessage(bean.deviceInfo, lock));
                } else {
                    // The parameter screen comes from the registry entry for the device's level;
                    // when getParamIntent returns null, the tap does nothing.
                    final Intent intent = DeviceTypeRegistry.getTypeById(bean.deviceInfo.device.level).getParamIntent(bean.deviceInfo);
                    if (intent != null) {
                        intent.putExtra("device", bean.deviceInfo.device);
                        bean.deviceInfo.startActivity(intent);
                    }
                }
                return;
            }
            case 2: {
                DeviceInfoMap bean = (DeviceInfoMap) target;
                int DEFAULT_VALUE = DeviceInfoMap.DEFAULT_VALUE;
                Objects.requireNonNull(bean);
                Intent intent = new Intent(bean.device, ActivityAppDeviceModify.class);
                Bundle bundle = new Bundle();
                // The rename screen gets the device name as dev_id and its address field as
                // dev_name, with op set to change_name.
                bundle.putString("dev_id", bean.device.device.name);
                bundle.putString("dev_name", bean.device.device.address);
                bundle.putString("op", "change_name");
                intent.putExtras(bundle);
                // Request code 3 lets the activity's onActivityResult tell a rename result apart
                // from the 161 upgrade result.
                bean.device.startActivityForResult(intent, 3);
                return;
            }
            case 3: {
                FirmwareVersionItem bean = (FirmwareVersionItem) target;
                int defaultValue = FirmwareVersionItem.defaultValue;
                Objects.requireNonNull(bean);
                Intent intent = new Intent(bean.deviceInfo, ActivityDeviceUpgrade.class);
                intent.putExtra("device", bean.deviceInfo.device);
                bean.deviceInfo.startActivityForResult(intent, 161);
                return;
            }
            // Reached only by type 4, the WirelessSsidItem constructor.
            default: {
                WirelessSsidItem bean = (WirelessSsidItem) target;
                int DEFAULT_TYPE = WirelessSsidItem.DEFAULT_TYPE;
                Objects.requireNonNull(bean);
                int DEFAULT_INDEX = ActivityDeviceInfo.DEFAULT_INDEX;
                Intent intent = new Intent(bean.deviceInfo, ActivityDeviceChangeSSID.class);
                intent.putExtra("device", bean.deviceInfo.device);
                // startActivity, not startActivityForResult, so no result comes back from the SSID
                // screen.
                bean.deviceInfo.startActivity(intent);
                return;
            }
        }
    }

    public DeviceInfoItemListener(final ActivityDeviceInfo activityDeviceInfo) {
        this.type = 0;
        this.target = activityDeviceInfo;
    }

    public DeviceInfoItemListener(final AdvancedParameterItem advancedParameterItem) {
        this.type = 1;
        this.target = advancedParameterItem;
    }

    public DeviceInfoItemListener(final DeviceInfoMap deviceInfoMap) {
        this.type = 2;
        this.target = deviceInfoMap;
    }

    public DeviceInfoItemListener(final FirmwareVersionItem firmwareVersionItem) {
        this.type = 3;
        this.target = firmwareVersionItem;
    }

    public DeviceInfoItemListener(final WirelessSsidItem wirelessSsidItem) {
        this.type = 4;
        this.target = wirelessSsidItem;
    }
}
