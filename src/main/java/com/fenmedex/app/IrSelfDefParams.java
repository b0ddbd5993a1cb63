/*
 * A two-entry request map: "ir_selfdef_index" holds the given index and "ir_selfdef_study" is
 * fixed at 1. The activity argument is not read.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class IrSelfDefParams extends HashMap<String, Object> {
    public IrSelfDefParams(ActivityDeviceAirConditionerSocketCustom activity, int index) {
        put("ir_selfdef_index", Integer.valueOf(index));
        put("ir_selfdef_study", 1);
    }
}
