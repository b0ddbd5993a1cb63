/*
 * Finishes the device edit screen after a successful change. It writes the new value into the
 * shared device map entry and returns it to the caller as a result. Kind 0 treats the value as the
 * remark and reports it under "newPasswd". Any other kind treats it as the address and reports it
 * under "name". Both kinds also return the device id as "sn".
 */
package com.fenmedex.app;

import android.content.Intent;

import java.util.HashMap;

import app.device.DeviceCenterFragment;
import app.choose.DeviceEntry;
import io.reactivex.rxjava3.functions.Consumer;

public final class DeviceEditCallback implements Consumer {
    
    public final int kind;
    public final ActivityAppDeviceModify activity;
    public final String newValue;
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                ActivityAppDeviceModify activity = this.activity;
                String newValue = this.newValue;
                int requestCode = ActivityAppDeviceModify.requestCode;
                HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
                DeviceEntry entry = devices.get(activity.devId);
                // A device missing from the map is skipped, but the result is still set and the
                // screen still finishes.
                if (entry != null) {
                    entry.remark = newValue;
                    devices.put(activity.devId, entry);
                }
                Intent intent = new Intent();
                intent.putExtra("sn", activity.devId);
                intent.putExtra("newPasswd", newValue);
                // -1 is RESULT_OK. finish follows so that the caller receives this intent as the
                // activity result.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            default: {
                ActivityAppDeviceModify activity = this.activity;
                String newValue = this.newValue;
                int requestCode = ActivityAppDeviceModify.requestCode;
                HashMap<String, DeviceEntry> devices = DeviceCenterFragment.devices;
                DeviceEntry entry = devices.get(activity.devId);
                if (entry != null) {
                    entry.address = newValue;
                    devices.put(activity.devId, entry);
                }
                Intent intent = new Intent();
                intent.putExtra("sn", activity.devId);
                intent.putExtra("name", newValue);
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
        }
    }
    
    public DeviceEditCallback(ActivityAppDeviceModify activity, String newValue, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.newValue = newValue;
    }
}
