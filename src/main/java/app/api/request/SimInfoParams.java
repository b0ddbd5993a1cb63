/*
 * Builds a device request from a DeviceEntry, sending its remark under p_w with sim_info_index -1.
 */
package app.api.request;

import java.util.HashMap;

import app.choose.DeviceEntry;

public class SimInfoParams extends HashMap<String, Object> {
    public SimInfoParams(DeviceEntry entry) {
        put("p_w", entry.remark);
        put("sim_info_index", -1);
    }
}
