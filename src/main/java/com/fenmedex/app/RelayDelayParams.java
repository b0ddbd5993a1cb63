/*
 * Request parameter map with a single "relay_delay_shutdown" entry holding the given seconds as a
 * Long.
 */
package com.fenmedex.app;

import java.util.HashMap;

public class RelayDelayParams extends HashMap<String, Object> {
	
	public RelayDelayParams(ActivityDeviceAirConditionerSocketSelectControlType activityDeviceAirConditionerSocketSelectControlType, long second) {
		put("relay_delay_shutdown", second);
	}
}
