/*
 * Builds a request parameter map with the given "subdev_index" and a fixed "kgkz" of 100.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubDeviceParams2 extends HashMap<String, Object> {

    public SubDeviceParams2(ActivityDeviceAirConditionerSocketKP5C3 activityDeviceACSocketKP5C3, int i) {
        put("subdev_index", i);
        put("kgkz", 100);
    }

}
