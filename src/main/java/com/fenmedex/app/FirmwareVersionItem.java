/*
 * One row of the device info list, held as a key-value map. It carries the firmware version text,
 * an upgrade icon whose visibility the caller chooses, and a click callback built around this row.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class FirmwareVersionItem extends HashMap<String, Object> {
    public static final int defaultValue = 0;
    public final ActivityDeviceInfo deviceInfo;

    public FirmwareVersionItem(ActivityDeviceInfo info, String value, boolean showImage) {
        deviceInfo = info;
        put("key", "fw");
        put("name", deviceInfo.getString(R.string.text_device_software_version));
        put("value", value);
        put("image", R.drawable.device_icon_upgrade);
        put("showImage", showImage);
        put("showCallbackImage", true);
        put("callback", new DeviceInfoItemListener(this));
    }
}
