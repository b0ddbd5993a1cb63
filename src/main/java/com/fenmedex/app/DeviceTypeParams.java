/*
 * Builds a map describing one info row: key "type", the localized device-type label as name, the
 * given deviceType as value, and a null callback.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class DeviceTypeParams extends HashMap<String, Object> {
    public DeviceTypeParams(ActivityDeviceInfo activity, String deviceType) {
        put("key", "type");
        put("name", activity.getString(R.string.text_device_type));
        put("value", deviceType);
        put("callback", null);
    }
}
