/*
 * Bundles many small callbacks for the thermostat screen into one class, so one instance per kind
 * can serve as an activity-result callback or as an RxJava mapping function. onActivityResult
 * parses a JSON extra from a finished screen and forwards it with sendCommand. apply(Object) turns
 * stream values into display text, forced flags or clamped setpoint pairs. Its lock-check kinds
 * throw an exception carrying the localized message, which RxJava delivers as an error. The
 * two-argument and four-argument apply methods ignore kind and combine several live values into a
 * label or a flag.
 */
package app.thermostat;

import android.app.Activity;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010;
import com.fenmedex.app.utils.JsonUtils;
import com.fenmedex.uehome.R;

import app.base.DeviceActivity2;
import app.dialog.TouchStateHolder;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function4;

import java.util.Locale;

public final class ThermostatResultMapper implements ActivityResultCallback, Function, BiFunction, Function4 {
    public final ActivityDeviceThermostatKD5P7010 thermostat;
    /**
     * onActivityResult treats 0 apart from every other value; apply(Object) uses 3, 5, 6, 7, 8, 9
     * and a default for the rest.
     */
    public final int kind;

    public ThermostatResultMapper(ActivityDeviceThermostatKD5P7010 thermostat, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.thermostat = thermostat;
                break;
        }
    }

    @Override
    public void onActivityResult(Object arg) {
        switch (kind) {
            case 0: {
                DeviceActivity2 activity = thermostat;
                ActivityResult result = (ActivityResult) arg;
                // A cancelled screen or one with no data sends nothing.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                    return;
                }
                String str_args = result.getData().getStringExtra("args");
                try {
                    // Valid JSON that is not an object, such as an array, is ignored; parse errors
                    // are only printed.
                    JsonNode jonNode = JsonUtils.parseJson(str_args);
                    if (jonNode instanceof ObjectNode) {
                        // The node is deep-copied before it is handed to sendCommand.
                        activity.sendCommand((ObjectNode) jonNode.deepCopy(), activity.clickSoundId);
                    }
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                DeviceActivity2 activity = thermostat;
                ActivityResult result = (ActivityResult) arg;
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                    return;
                }
                // Same flow as kind 0, but the JSON comes from the "setting" extra.
                String setting = result.getData().getStringExtra("setting");
                try {
                    JsonNode jonNode = JsonUtils.parseJson(setting);
                    if (jonNode instanceof ObjectNode) {
                        activity.sendCommand((ObjectNode) jonNode.deepCopy(), activity.clickSoundId);
                    }
                } catch (JsonProcessingException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public Object apply(Object arg) throws Exception {
        switch (kind) {
            case 3: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                Boolean arg_ = (Boolean) arg;

                // deviceStatus overrides the incoming flag: 3 forces false, 2 forces true, and any
                // other status passes the flag through.
                int state = (Integer) ___.deviceStatus.getValue();
                if (state == 3) arg_ = Boolean.FALSE;
                else if (state == 2) arg_ = Boolean.TRUE;

                return arg_;
            }
            case 5: {
                Activity activity = thermostat;
                Integer integer = (Integer) arg;
                // Codes without a branch, e.g. 1 or 25, fall back to the unknown text.
                String status = activity.getString(R.string.common_unknown);
                if (integer == 12) {
                    status = activity.getString(R.string.msg_error_probe_abnomality);
                } else if (integer == 13) {
                    status = activity.getString(R.string.msg_error_over_temp_protetion);
                } else if (integer == 14) {
                    status = activity.getString(R.string.msg_error_heat_protection);
                } else if (integer == 15) {
                    status = activity.getString(R.string.msg_error_antifreeze_trigger);
                } else if (integer == 16) {
                    status = activity.getString(R.string.msg_error_relay_failure);
                } else if (integer == 17) {
                    status = activity.getString(R.string.msg_error_inner_probe_short_circuit);
                } else if (integer == 18) {
                    status = activity.getString(R.string.msg_error_outer_probe_short_circuit);
                } else if (integer == 19) {
                    // Codes 19, 20 and 22 use fixed literal text, so their messages do not follow
                    // the app's locale resources.
                    status = "内探头断路(开路)";
                } else if (integer == 20) {
                    status = "外探头断路(开路)";
                } else if (integer == 21) {
                    status = activity.getString(R.string.msg_error_probe_short_circuit);
                } else if (integer == 22) {
                    status = "探头断路(开路)";
                } else if (integer == 23) {
                    status = activity.getString(R.string.msg_error_overvoltage_protection);
                } else if (integer == 3) {
                    // Codes 3 and 2 are tested after the others; order has no effect because each
                    // code matches one branch at most.
                    status = activity.getString(R.string.msg_error_over_power_protection);
                } else if (integer == 2) {
                    status = activity.getString(R.string.msg_error_Power_board_over_temperature_protection);
                } else if (integer == 24) {
                    status = activity.getString(R.string.msg_error_voltage_overload_alarm);
                }
                return status;
            }
            case 6: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                Integer arg_ = (Integer) arg;
                // Input 2 shows the holiday countdown, input 1 shows the next schedule entry, and
                // any other input gives an empty string.
                if (arg_ == 2) {
                    int hoursRemin = (Integer) ___.hoursRemaining.getValue();
                    if (hoursRemin > 0) {
                        // Whole days come from integer division and leftover hours pick the plural
                        // form. For example, 50 hours gives 2 days and 2 hours with the _2 text,
                        // while 30 hours gives 1 day and 6 hours with the _1 text.
                        int m = (int) (hoursRemin / 24);
                        String d = null;
                        if (m > 1) {
                            d = ___.getResources().getQuantityString(R.plurals.text_holiday_count_down_2, (int) (hoursRemin % 24), m, (int) (hoursRemin % 24));
                        } else {
                            d = ___.getResources().getQuantityString(R.plurals.text_holiday_count_down_1, (int) (hoursRemin % 24), m, (int) (hoursRemin % 24));
                        }
                        return d;
                    }
                } else if (arg_ == 1) {
                    int timel = (Integer) ___.nextTime.getValue();
                    if (timel > 0) {
                        // packed value: bits 8-15 start index, bits 16-23 end index, bits 0-7 temperature
                        int tpTm = (int) ((timel >> 0x08) & 0xFF);
                        int tmTp = (int) ((timel >> 0x10) & 0xFF);
                        int temp = timel & 0xFF;

                        // A temperature byte of 0 is shown as "off" instead of a degree value.
                        String ngc = temp == 0 ? "off" : String.format(Locale.getDefault(), "%d℃", temp);
                        return String.format("%s : %s",
                                ___.getString(R.string.text_next_time), String.format(Locale.getDefault(),
                                        "%s ~ %s  %s", ___.smartConfigTimes[tpTm], ___.smartConfigTimes[tmTp], ngc));
                    }
                }
                // Reached when the relevant live value is zero or negative, or the input is
                // neither 1 nor 2.
                return "";
            }
            case 7: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                TouchStateHolder.PressEvent event = (TouchStateHolder.PressEvent) arg;
                // Pressing raises the target by the event code, capped at backlightCfg. For
                // example, 22 + 1 = 23, but with a cap of 23, 23 + 1 is held at 23.
                int target = event.code + ((Integer) ___.deviceType.getValue());
                target = Math.min((Integer) ___.backlightCfg.getValue(), target);
                return Pair.create(target, event.pressed);
            }
            case 8: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                Pair<Integer, Boolean> event = (Pair<Integer, Boolean>) arg;
                // Same lock rule as the default branch, but read from statusJson instead of
                // statusNode.
                int sys_lock = ___.statusJson.optInt("sys_lock");
                if (sys_lock == 7) {
                    // Throwing here makes the stream emit an error whose message is the locked
                    // text.
                    throw new Exception(___.getString(R.string.text_function_locked));
                }
                if (sys_lock == 3) {
                    throw new Exception(___.getString(R.string.text_fuction_locked_only_switch));
                }
                return event;
            }
            case 9: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                TouchStateHolder.PressEvent event = (TouchStateHolder.PressEvent) arg;
                // Mirror of kind 7: the code is subtracted and the result is floored at
                // defaultLevel. For example, 22 - 1 = 21, but with a floor of 5, 5 - 1 is held at
                // 5.
                int target = ((Integer) ___.deviceType.getValue()) - event.code;
                target = Math.max(target, (Integer) ___.defaultLevel.getValue());
                return Pair.create(target, event.pressed);
            }
            default: {
                ActivityDeviceThermostatKD5P7010 ___ = thermostat;
                Pair<Integer, Boolean> event = (Pair<Integer, Boolean>) arg;
                // Jackson's asInt on a missing sys_lock yields 0, which passes the check.
                int sys_lock = ___.statusNode.path("sys_lock").asInt();
                if (sys_lock == 7) {
                    throw new Exception(___.getString(R.string.text_function_locked));
                }
                if (sys_lock == 3) {
                    throw new Exception(___.getString(R.string.text_fuction_locked_only_switch));
                }
                return event;
            }
        }
    }

    @Override
    public Object apply(Object onArg, Object typeArg, Object modeArg, Object lockedArg) {
        ActivityDeviceThermostatKD5P7010 ___ = thermostat;
        Boolean on = (Boolean) onArg;
        Integer type = (Integer) typeArg;
        Integer mode = (Integer) modeArg;
        Boolean locked = (Boolean) lockedArg;

        // True only when every condition holds. For example, on, unlocked, mode 0 with type 22
        // over a defaultLevel of 5 gives true, while mode 1 gives false. Any null argument throws
        // when unboxed.
        boolean idle = on && !locked && mode == 0 && type > ((Integer) ___.defaultLevel.getValue());

        return idle;
    }

    // 0x7E and 0x7F in the low byte are shown as "F" and "N"
    @Override
    public final Object apply(Object enabled, Object type) {
        ActivityDeviceThermostatKD5P7010 ___ = thermostat;
        Boolean shown = (Boolean) enabled;
        Integer value = (Integer) type;

        // At deviceStatus 2 with shown false, the text is "--". Otherwise only the low byte is
        // tested for the two markers, so 382 (0x17E) shows "F", while any other value is printed
        // in full, e.g. 25 shows "25".
        String real = ((Integer) ___.deviceStatus.getValue()) == 2 && !shown ? "--" : ((value & 0xFF) == 0x7E ? "F" : ((value & 0xFF) == 0x7F ? "N" : String.valueOf(value)));
        return real;
    }
}
