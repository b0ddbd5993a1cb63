/*
 * Builds a four-entry map for one device info row: key "sn", the localized device ID label, the
 * device's name as the value, and a null callback.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class DeviceSnParamMap extends HashMap<String, Object> {
    public DeviceSnParamMap(ActivityDeviceInfo activityDeviceInfo) {
        put("key", "sn");
        put("name", activityDeviceInfo.getString(R.string.text_device_id));
        put("value", activityDeviceInfo.device.name);
        put("callback", null);
    }
}
