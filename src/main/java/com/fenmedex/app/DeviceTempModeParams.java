/*
 * Builds the map for one temperature-control-mode row: key "devtype", a localized label, the
 * current mode, and a ModePickerItemListener that receives this map and the operation.
 */
package com.fenmedex.app;

import com.fenmedex.uehome.R;

import java.util.HashMap;

public class DeviceTempModeParams extends HashMap<String, Object> {

    public final ActivityDeviceInfo deviceInfo;

    public DeviceTempModeParams(ActivityDeviceInfo deviceInfo, String mode, int operation) {
        super();
        this.deviceInfo = deviceInfo;

        put("key", "devtype");
        put("name", deviceInfo.getString(R.string.text_temp_control_mode));
        put("value", mode);
        put("callback", new ModePickerItemListener(this, operation));
    }
}
