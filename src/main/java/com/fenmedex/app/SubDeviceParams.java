/*
 * A HashMap created with subdev_index set to subdevIndex and get_ds fixed at 1.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubDeviceParams extends HashMap<String, Object> {

    public SubDeviceParams(ActivityKP5C3SubDeviceDoorSetTimer doorSetTimer, int subdevIndex) {
        put("subdev_index", subdevIndex);
        put("get_ds", 1);
    }
}
