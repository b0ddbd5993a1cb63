/*
 * A map holding only "ir_selfdef_index" set to -1; the activity argument is unused.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class SelfDefIndexMap extends HashMap<String, Object> {
    public SelfDefIndexMap(ActivityDeviceAirConditionerSocketCustom activityDeviceAirConditionerSocketCustom) {
        put("ir_selfdef_index", -1);
    }
}
