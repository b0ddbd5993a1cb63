package com.fenmedex.app;

import java.util.HashMap;

/**
 * Builds a one-entry map whose relay_on value is the inverse of isChecked.
 */
public class RelayStateParams extends HashMap<String, Object> {
    public RelayStateParams(ActivityDeviceAirConditionerSocketSelectControlType activity, boolean isChecked) {
        put("relay_on", !isChecked);

    }
}
