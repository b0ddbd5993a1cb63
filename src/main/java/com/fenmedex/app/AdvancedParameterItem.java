/*
 * Builds one map-backed list row keyed "bg_cfg" with a localized name and empty value, and a tap
 * callback that receives this row.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class AdvancedParameterItem extends HashMap<String, Object> {

    public final ActivityDeviceInfo deviceInfo;

    public AdvancedParameterItem(ActivityDeviceInfo info) {
        this.deviceInfo = info;

        put("key", "bg_cfg");
        put("name", info.getString(R.string.text_advanced_parameter));
        put("value", "");

        put("showCallbackImage", true);
        put("callback", new DeviceInfoItemListener(this));
    }
}
