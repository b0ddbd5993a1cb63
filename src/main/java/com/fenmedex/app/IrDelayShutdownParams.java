/*
 * Holds one request parameter: the given long under the key "ir_delay_shutdown".
 */
package com.fenmedex.app;

import java.util.HashMap;

public class IrDelayShutdownParams extends HashMap<String,Object> {
    public IrDelayShutdownParams(ActivityDeviceAirConditionerSocketKP5C1 activityDeviceAirConditionerSocketKP5C1, long l) {
        this.put("ir_delay_shutdown", l);
    }
}
