/*
 * A string-keyed HashMap that is created holding one entry: k_close set to Boolean true.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class CloseFlagMap extends HashMap<String, Object> {
    public CloseFlagMap(ActivityDeviceAirConditionerSocketKP5C1ChooseModel activityDeviceAirConditionerSocketKP5C1ChooseModel) {
        put("k_close", Boolean.valueOf(true));
    }
}
