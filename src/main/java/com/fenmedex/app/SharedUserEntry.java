/*
 * Device info row map for the share-user count: key "shared", localized name, the info's "shared"
 * text or an empty string, null callback.
 */
package com.fenmedex.app;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import java.util.HashMap;

public class SharedUserEntry extends HashMap<String, Object> {
	public SharedUserEntry(ActivityDeviceInfo deviceInfoPage, JsonNode info) {
		put("key", "shared");
		put("name", deviceInfoPage.getString(R.string.text_share_user_number));
		put("value", info.path("shared").asText(""));
		put("callback", null);
	}
}
