/*
 * A mutable parameter map whose constructor stores the given power, autoboxed to Integer, under
 * the key "manual_P".
 */
package thermostat;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;

import java.util.HashMap;

public class PowerParamMap extends HashMap<String, Object> {
    public PowerParamMap(ActivityDeviceThermostatKD05P6032RealTimePower activityDeviceThermostatKD05P6032RealTimePower, int power) {
        put("manual_P", power);
    }
}
