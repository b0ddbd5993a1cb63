/*
 * Serves the parameter screen's Rx chains in two roles. As a map function, it renders an Integer
 * parameter as display text according to its mode. As an Action, it ends a loading state on the
 * owner. Mode 0 gives minutes, mode 2 a temperature resource, mode 3 hours with 0 shown as the
 * close text, and the default a "%d℃" string with 1 shown as the close text. ParamUpdateConsumer
 * uses mode 4 to render freezeTemp.
 */
package thermostat;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032Param;
import com.fenmedex.uehome.R;

import java.util.Locale;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

/**
 * apply() maps an Integer to display text. run() hides the owner's loading state whatever the
 * mode. Mode 1 and any unlisted mode fall to the default case.
 */
public final class ThermostatTextAction implements Action, Function {

    /**
     * Read only by apply; run ignores it, so every instance ends loading the same way.
     */
    public final int mode;
    public final ActivityDeviceThermostatKD05P6032Param owner;

    public ThermostatTextAction(ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param, int i) {
        this.mode = i;
        this.owner = activityDeviceThermostatKD05P6032Param;
    }

    @Override // b9.i_2
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param = this.owner;
                Integer num = (Integer) obj;
                return activityDeviceThermostatKD05P6032Param.getString(R.string.text_transform_int_string_null, num, activityDeviceThermostatKD05P6032Param.getString(R.string.text_minutes));
            case 2:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param3 = this.owner;
                Integer num3 = (Integer) obj;
                return activityDeviceThermostatKD05P6032Param3.getString(R.string.text_transform_int_temperature, num3);
            case 3:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param4 = this.owner;
                Integer num4 = (Integer) obj;
                // intValue unboxes, so a null value throws NullPointerException here and in the
                // default branch, while modes 0 and 2 pass null into the resource format.
                if (num4.intValue() == 0) {
                    return activityDeviceThermostatKD05P6032Param4.getString(R.string.text_close);
                }
                return activityDeviceThermostatKD05P6032Param4.getString(R.string.text_transform_int_string_null, num4, activityDeviceThermostatKD05P6032Param4.getString(R.string.text_hour2));
            default:
                ActivityDeviceThermostatKD05P6032Param activityDeviceThermostatKD05P6032Param2 = this.owner;
                Integer num2 = (Integer) obj;
                // Here 1, not 0, selects the close text; 22 gives "22℃" with the default locale's
                // digits.
                if (num2.intValue() == 1) {
                    return activityDeviceThermostatKD05P6032Param2.getString(R.string.text_close);
                }
                return String.format(Locale.getDefault(), "%d℃", num2);
        }
    }

    @Override // b9.a_2
    public final void run() {
        // Counterpart of ParamUpdateConsumer mode 1, which calls showLoading on the same activity.
        this.owner.hideLoading();
    }
}
