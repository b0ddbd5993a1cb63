package app.thermostat.handlers;

import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036;

import j1.l_2;

public final class ThermostatActionBinder {

    /**
     * Wraps the activity and action code in a consumer and passes it to the chain.
     */
    public static void bindAction(ActivityDeviceThermostatKD05P6036 activity, int action, l_2 chain) {
        chain.g(new ThermostatActionConsumer(activity, action));
    }

}
