/*
 * Builds request parameters: subdev_index from index, and dskz as 1 when the parent's
 * childOnButton is unselected, else 0.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubDeviceParams3 extends HashMap<String, Object> {
    public SubDeviceParams3(ActivityDeviceAirConditionerSocketKP5C3 parent, int index) {
        this.put("subdev_index", Integer.valueOf(index));
        this.put("dskz", Integer.valueOf(parent.childOnButton.isSelected() == false ? 1 : 0));
    }
}
