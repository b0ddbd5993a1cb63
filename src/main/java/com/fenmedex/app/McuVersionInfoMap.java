/*
 * Builds the hardware-version row map: a fixed key, a localized name, the version prefixed with V
 * ("1.2" becomes "V1.2"), and no callback.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class McuVersionInfoMap extends HashMap<String,Object>{
    public McuVersionInfoMap(ActivityDeviceInfo t,String s) {
        super();
        put("key", "mcuversion");
        put("name", t.getString(R.string.text_hardware_version));
        put("value", String.format("V%s",s));
        put("callback", null);
    }
}
