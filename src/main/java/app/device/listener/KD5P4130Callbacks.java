/*
 * Bundles three callbacks bound to one thermostat activity: a two-argument combiner, a
 * one-argument mapper and an activity-result handler. The two-argument apply branches on mode to
 * either clamp a temperature by the current thermostat mode or build a title string from power
 * state and mode. The one-argument apply ignores mode and turns an error code into a message
 * string. onActivityResult receives the settings JSON that the parameter screen returns under the
 * "data" extra and forwards it as a device command.
 */
package app.device.listener;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Objects;

public final class KD5P4130Callbacks implements ActivityResultCallback, Function, BiFunction {
    /**
     * Activity used for string lookups, mode lookups and sending commands; it must be non-null, as
     * each callback calls requireNonNull on it.
     */
    public final ActivityKD5P4130 activity;
    /**
     * Selects the two-argument behaviour only; the one-argument apply and onActivityResult do not
     * read it.
     */
    public final int mode;

    @Override // functions.PairPredicate
    public final Object apply(Object obj, Object obj2) {
        // obj and obj2 must be the boxed types cast below; a mismatched type throws
        // ClassCastException and a null unboxes with NullPointerException.
        switch (this.mode) {
            case 1: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                Integer modeCode = (Integer) obj;
                Integer value = (Integer) obj2;
                int i = ActivityKD5P4130.defaultCode;
                Objects.requireNonNull(activityKD5P4130);
                // When the mode is none of the three heating modes, the fixed value 50 replaces
                // the input; for example an AC_COOL code with value 22 yields 50, while FLOOR_HEAT
                // with 22 yields 22.
                return modeCode.intValue() != ActivityKD5P4130.ThermostatMode.AC_HEAT.code && modeCode.intValue() != ActivityKD5P4130.ThermostatMode.FLOOR_HEAT.code && modeCode.intValue() != ActivityKD5P4130.ThermostatMode.ALL_HEAT.code ? Integer.valueOf(50) : value;
            }
            case 2: {
                Activity activity = this.activity;
                Boolean bool = (Boolean) obj;
                Integer modeCode = (Integer) obj2;
                int i = ActivityKD5P4130.defaultCode;
                Objects.requireNonNull(activity);
                // Powered on gives the label of the ThermostatMode matching the code; powered off
                // gives the close-power string whatever the mode is.
                return bool.booleanValue() ? ActivityKD5P4130.ThermostatMode.fromCode(modeCode.intValue()).label : activity.getString(R.string.text_close_power);
            }
            default: {
                ActivityKD5P4130 activityKD5P4130 = this.activity;
                Integer modeCode = (Integer) obj;
                Integer value = (Integer) obj2;
                int i = ActivityKD5P4130.defaultCode;
                Objects.requireNonNull(activityKD5P4130);
                // Mirror of mode 1 for cooling: any mode other than AC_COOL yields 5, and only
                // AC_COOL passes the given value through.
                return modeCode.intValue() != ActivityKD5P4130.ThermostatMode.AC_COOL.code ? Integer.valueOf(5) : value;
            }
        }
    }

    @Override // functions.ValueMapper
    public final Object apply(Object obj) {
        ActivityKD5P4130 activityKD5P4130 = this.activity;
        Integer num = (Integer) obj;
        int i = ActivityKD5P4130.defaultCode;
        Objects.requireNonNull(activityKD5P4130);
        // Code 1 maps to the probe-abnormality message; every other code, including 0, maps to the
        // generic unknown text.
        return activityKD5P4130.getString(num.intValue() == 1 ? R.string.msg_error_probe_abnomality : R.string.common_unknown);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityKD5P4130 activityKD5P4130 = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = ActivityKD5P4130.defaultCode;
        Objects.requireNonNull(activityKD5P4130);
        Intent intent = activityResult.getData();
        // -1 is Activity.RESULT_OK, so a cancelled screen or a result without an intent sends
        // nothing.
        if (intent == null || activityResult.getResultCode() != -1) {
            return;
        }
        String string = intent.getStringExtra("data");
        try {
            // The parsed JSON must be an object, or the cast fails; the deep copy lets the command
            // own a tree separate from the parsed one.
            ObjectNode objectNodeDeepCopy = (ObjectNode) JsonUtils.parseJson(string).deepCopy();
            // An empty object would carry no settings, so no command is sent for it.
            if (!objectNodeDeepCopy.isEmpty()) {
                activityKD5P4130.sendCommand(objectNodeDeepCopy, activityKD5P4130.clickSoundId);
            }
        } catch (JsonProcessingException e) {
            // A parse failure is only printed; the result is then dropped without a command or any
            // user feedback.
            e.printStackTrace();
        }
    }

    public KD5P4130Callbacks(ActivityKD5P4130 activityKD5P4130, int kind) {
        this.mode = kind;
        this.activity = activityKD5P4130;
    }
}
