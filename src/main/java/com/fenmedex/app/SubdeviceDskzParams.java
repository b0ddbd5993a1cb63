/*
 * Request params for one sub-device: its index, and dskz set to 0 when the lock button is
 * selected, otherwise 1.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SubdeviceDskzParams extends HashMap<String, Object> {
    public SubdeviceDskzParams(final ActivityDeviceAirConditionerSocketKP5C3 activity, final int index) {
        put("subdev_index", index);
        put("dskz", activity.lockOnButton.isSelected() ? 0 : 1);
    }
}
