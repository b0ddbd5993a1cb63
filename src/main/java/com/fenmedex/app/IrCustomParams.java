/*
 * A HashMap filled at construction with two entries: num under ir_selfdef_index and name under
 * ir_selfdef_name.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class IrCustomParams extends HashMap<String, Object> {

    public IrCustomParams(ActivityDeviceAirConditionerSocketCustom activityDeviceAirConditionerSocketCustom, int num, String name) {
        put("ir_selfdef_index", num);
        put("ir_selfdef_name", name);
    }
}
