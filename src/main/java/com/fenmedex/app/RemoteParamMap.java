/*
 * Request parameter map holding only ir_selfdef_index set to -1.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class RemoteParamMap extends HashMap<String, Object> {
    public RemoteParamMap(ActivityDeviceAirConditionerSocketSelectControlType activity) {
        put("ir_selfdef_index", -1);
    }
}
