/*
 * A device info row holding the IP address from a JSON node, empty when the ip field is missing,
 * with a null callback.
 */
package com.fenmedex.app;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import java.util.HashMap;

public class IpAddressItem extends HashMap<String, Object> {

    public IpAddressItem(final ActivityDeviceInfo context, final JsonNode deviceInfo) {
        super();

        put("key", "ip");
        put("name", context.getString(R.string.text_device_ip_address));
        put("value", deviceInfo.path("ip").asText(""));
        put("callback", null);
    }
}
