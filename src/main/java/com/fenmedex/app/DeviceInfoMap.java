/*
 * Builds one device-info entry as a string-keyed map. It holds a key, the localized device-name
 * label, the device's address as value, an image flag and a click listener that keeps a reference
 * back to this map.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class DeviceInfoMap extends HashMap<String, Object> {
    public static final int DEFAULT_VALUE = 0;

    public final ActivityDeviceInfo device;

    public DeviceInfoMap(ActivityDeviceInfo device) {

        this.device = device;

        put("key", "name");
        put("name", device.getString(R.string.text_device_name));
        put("value", device.device.address);
        put("showCallbackImage", true);
        put("callback", new DeviceInfoItemListener(this));
        
    }
}
