/*
 * Turns integer thermostat settings into display text using the owner activity's localized
 * strings, and its run() hides the owner's loading indicator. The kind set at construction picks
 * the rule. Apart from kind 0, each rule gives the same text as one ThermostatValueFormatter kind,
 * so a label matches what the picker showed: kind 1 matches formatter kind 3, kind 2 the formatter
 * default, kind 3 formatter kind 1, and any other kind formatter kind 0.
 */
package app.thermostat.handlers;

import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036Param;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import java.util.Locale;

/**
 * Maps an Integer to display text according to kind. run() ignores kind and only hides the loading
 * indicator.
 */
public final class ThermostatActionCallback implements Action, Function {

    public final int kind;
    public final ActivityDeviceThermostatKD05P6036Param owner;

    public ThermostatActionCallback(ActivityDeviceThermostatKD05P6036Param param, int i) {
        this.kind = i;
        this.owner = param;
    }

    @Override
    public Object apply(Object obj) {
        // Each branch casts obj to Integer, so the upstream must emit one; for example, kind 1
        // maps 0 to the close text and 3 to 3 with the hour unit text.
        switch (this.kind) {
            case 0:
                return owner.getString(R.string.text_transform_int_temperature, (Integer) obj);
            case 1:
                Integer hours = (Integer) obj;
                return hours.intValue() == 0 ? owner.getString(R.string.text_close)
                        : owner.getString(R.string.text_transform_int_string_null, hours,
                        owner.getString(R.string.text_hour2));
            case 2:
                return owner.getString(R.string.text_transform_int_string_null, (Integer) obj,
                        owner.getString(R.string.text_minutes));
            case 3:
                int intValue = (Integer) obj;
                return intValue == 2 ? "\u65ad\u7535\u5f00\u673a"
                        : intValue == 1 ? "\u65ad\u7535\u5173\u673a" : "\u65ad\u7535\u8bb0\u5fc6";
            default:
                Integer temperature = (Integer) obj;
                return temperature.intValue() == 1 ? owner.getString(R.string.text_close)
                        : String.format(Locale.getDefault(), "%d\u2103", temperature);
        }
    }

    @Override
    public void run() {
        owner.hideLoading();
    }
}
