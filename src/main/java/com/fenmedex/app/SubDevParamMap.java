/*
 * Parameter map holding the given sub-device index, with get_gjcs fixed at 1.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubDevParamMap extends HashMap<String,Object> {
    public SubDevParamMap(ActivityDeviceACSocketKP5C3SubSmartDoorSetParam activity,int id1) {
        super();
        put("subdev_index", id1);
        put("get_gjcs",1);
    }
}
