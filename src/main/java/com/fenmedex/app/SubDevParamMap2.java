/*
 * A parameter map for a sub-device that holds the given subdev_index and sets kgkz to 0.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubDevParamMap2 extends HashMap<String, Object> {

    public SubDevParamMap2(ActivityDeviceAirConditionerSocketKP5C3 deviceAirConditionerSocketKP5C3, int i) {
        put("subdev_index", i);
        put("kgkz", 0);
    }
}
