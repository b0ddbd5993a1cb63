/*
 * Builds one device-info row as a map with key "ssid", a localized label, the SSID text from JSON,
 * a callback-image flag and a DeviceInfoItemListener created around this row.
 */
package com.fenmedex.app;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import java.util.HashMap;

public class WirelessSsidItem
extends HashMap<String, Object> {
    public static final int DEFAULT_TYPE = 0;
    public final ActivityDeviceInfo deviceInfo;

    public WirelessSsidItem(ActivityDeviceInfo activityDeviceInfo, JsonNode jsonNode) {
        this.deviceInfo = activityDeviceInfo;
        this.put("key", "ssid");
        this.put("name", activityDeviceInfo.getString(R.string.text_wireless_ssid));
        // asText("") gives an empty string when "ssid" is absent.
        this.put("value", jsonNode.path("ssid").asText(""));
        this.put("showCallbackImage", true);
        this.put("callback", new DeviceInfoItemListener(this));
    }
}
