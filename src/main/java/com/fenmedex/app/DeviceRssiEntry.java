/*
 * Builds one row of the device info list as a map with key "rssi", a localized name, a localized
 * signal-strength label as value and a null callback.
 */
package com.fenmedex.app;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import java.util.HashMap;

public class DeviceRssiEntry extends HashMap<String, Object> {
	public DeviceRssiEntry(ActivityDeviceInfo deviceInfoPage, JsonNode info) {
		put("key", "rssi");
		put("name", deviceInfoPage.getString(R.string.text_device_signal_intensity));

		// parse rssi
		String rssiValueString = info.path("rssi").asText("");
		String rssi;
		if (TextUtils.isEmpty(rssiValueString)) {
			rssi = deviceInfoPage.getString(R.string.label_status_none);
		} else {
			int rssiValue = Integer.parseInt(rssiValueString);
			// Thresholds are checked top-down with <=: -85 gives the serious label, -65 slight,
			// -40 good, and anything above -30, such as -20, strong; a non-integer string makes
			// parseInt throw.
			if (rssiValue <= -80) {
				rssi = deviceInfoPage.getString(R.string.label_status_air_quality_serious);
			} else if (rssiValue <= -60) {
				rssi = deviceInfoPage.getString(R.string.label_status_air_quality_slight);
			} else if (rssiValue <= -30) {
				rssi = deviceInfoPage.getString(R.string.label_status_air_quality_good);
			} else {
				rssi = deviceInfoPage.getString(R.string.label_status_air_quality_strong);
			}
		}

		put("value", rssi);
		put("callback", null);
	}
}
