/*
 * Builds request parameters: the given index under "subdev_index" and a fixed 100 under "kgkz".
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubDevParams extends HashMap<String,Object> {
    public SubDevParams(ActivityDeviceAirConditionerSocketKP5C3 activityDeviceAirConditionerSocketKP5C3, int n) {
        this.put("subdev_index", n);
        this.put("kgkz", 100);
    }
}
