/*
 * A HashMap that starts with two entries: ir_selfdef_study set to 0 and ir_selfdef_index set to
 * -1.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class IrStudyDefaults extends HashMap<String, Object> {
    public IrStudyDefaults(ActivityDeviceAirConditionerSocketCustom activityDeviceAirConditionerSocketCustom) {
        put("ir_selfdef_study", 0);
        put("ir_selfdef_index", -1);
    }

}
