/*
 * A row map with key "name", a fixed label, the given value and a null callback.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class DeviceInfoMap2 extends HashMap<String, Object> {
    public DeviceInfoMap2(ActivityDeviceInfo activityDeviceInfo, String str) {
        put("key", "name");
        put("name", "测量温度");
        put("value", str);
        put("callback", null);
    }
}
