/*
 * Supplies operators for the thermostat screen's RxJava chains, with the branch picked by the
 * action number fixed at construction. The one-argument apply turns a status code into a localized
 * error text. The three-argument apply builds the label and value pair for the target area when
 * the action is 6, and for any other action it decides whether temperature adjustment is allowed.
 * test gates user actions on the device lock state and shows a snackbar when it blocks one. Every
 * branch reads current values from the activity at call time, not from the constructor.
 */
package app.thermostat.handlers;

import android.util.Pair;

import app.dialog.SnackbarHelper;
import app.error.FunctionLockHelper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036;
import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;

public final class ThermostatFunction implements Function, Function3, Predicate<Object> {

    public final ActivityDeviceThermostatKD05P6036 activity;
    public final int action;

    @Override
    public Object apply(Object obj) {
        // Starts from the unknown text, so a code with no branch, such as 0 or 1, keeps it. A
        // matched code replaces it: 18 gives the short-circuit text.
        String msg = activity.getString(R.string.common_unknown);
        // Unboxing the item means a null or non-Integer status throws before any lookup.
        int statusSys = (int)obj;
        if (statusSys == 12) {
            msg = activity.getString(R.string.msg_error_probe_abnomality);
        } else if (statusSys == 13) {
            msg = activity.getString(R.string.msg_error_over_temp_protetion);
        } else if (statusSys == 14) {
            msg = activity.getString(R.string.msg_error_heat_protection);
        } else if (statusSys == 15) {
            msg = activity.getString(R.string.msg_error_antifreeze_trigger);
        } else if (statusSys == 16) {
            msg = activity.getString(R.string.msg_error_relay_failure);
        } else if (statusSys == 17 ||
                statusSys == 18 ||
                statusSys == 21) {
            msg = activity.getString(R.string.msg_error_probe_short_circuit);
        } else if (statusSys == 19 ||
                statusSys == 20 ||
                statusSys == 22) {
            msg = activity.getString(R.string.msg_error_probe_open_circuit);
        } else if (statusSys == 23) {
            msg = activity.getString(R.string.msg_error_overvoltage_protection);
        } else if (statusSys == 3) {
            msg = activity.getString(R.string.msg_error_over_power_protection);
        } else if (statusSys == 2) {
            msg = activity.getString(R.string.msg_error_Power_board_over_temperature_protection);
        } else if (statusSys == 24) {
            msg = activity.getString(R.string.msg_error_voltage_overload_alarm);
        }
        return msg;
    }

    @Override
    public Object apply(Object obj, Object par2, Object par3) {
        switch (action) {
            case 6:
                // When the flag is false, both strings of the pair are empty.
                boolean hasError = (boolean)obj;
                int selTime = (int)par2, sysLock = (int)par3;
                if (!hasError) {
                    return Pair.create("", "");
                }
                // A sysLock argument of 15 selects the antifreeze label, and the value is filled
                // only when the activity's own sysLock also reads 15. In that case the value is
                // the text of the seventh bg_cfg entry of statusNode.
                if (sysLock == 15) {
                    int lockType = (int)activity.sysLock.getValue();
                    if (lockType == 15) {
                        JsonNode bgCfgNode = activity.statusNode.path("bg_cfg").path(6);
                        return Pair.create(activity.getString(R.string.text_antifreeze), String.valueOf(bgCfgNode));
                    }
                    return Pair.create(activity.getString(R.string.text_antifreeze), "");
                }
                // selTime 1 shows the current smart period, and a nextTime of 0 or below yields an
                // empty pair.
                if (selTime == 1) {
                    int time = (int)activity.nextTime.getValue();
                    if (time <= 0) {
                        return Pair.create("", "");
                    }
                    // Packed period: bits 8-15 and 16-23 index the time slots, the low byte holds the temperature
                    int endTime = (time >> 8) & 0xff;
                    // For example 0x031419 gives slot 20, temperature 25 and slot 3, shown as slot
                    // 20 ~ slot 3 with value 25. Slot numbers index smart_config_time directly, so
                    // a slot number beyond that array throws.
                    int limitTime = time & 0xff;
                    int startTemp = (time >> 16) & 0xff;
                    String[] array = activity.getResources().getStringArray(R.array.smart_config_time);
                    String text = String.format("%s(℃) %s ~ %s", activity.getString(R.string.text_current_period),
                            array[endTime], array[startTemp]);
                    // 157 marks the temperature as off
                    return Pair.create(text,
                            limitTime == 157 ?
                                    "off" : String.valueOf(limitTime));
                }
                // In the remaining case the set temperature is shown, and it reads off when its
                // low byte is 157, as for 157 or 413.
                int temp = (int)activity.temp.getValue();
                return (temp & 0xff) == 157 ?
                        Pair.create(activity.getString(R.string.text_target_temp), "off") :
                        Pair.create(activity.getString(R.string.text_target_temp), String.valueOf(temp));
            default:
                // Adjustment is allowed only when the flag is enabled, smart config is off,
                // tempValue is above tempSetBottom and its low byte is not the 157 off marker. For
                // example, tempValue equal to tempSetBottom gives false.
                boolean enabled = (boolean)obj;
                int tempValue = (int)par2;
                boolean smartConfig = (boolean)par3;
                if (!enabled || smartConfig || tempValue <= activity.tempSetBottom || (tempValue & 0xff) ==
                        157) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Returning false drops the item when this is used as a filter, so the gated action never
        // runs.
        boolean pass = false;
        switch (action) {
            case 0:
                // Action 0 blocks only when isFullyLocked reports the lock state, and every other
                // action, the default included, uses isLockedWithSwitch instead. The same
                // sysLockState value also selects the snackbar text.
                pass = !FunctionLockHelper.isFullyLocked((Integer) activity.sysLockState.getValue());
                if (!pass) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity,
                            (Integer) activity.sysLockState.getValue()));
                }
                break;
            case 1:
                pass = !FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLockState.getValue());
                if (!pass) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity,
                            (Integer) activity.sysLockState.getValue()));
                }
                break;
            case 2:
                pass = !FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLockState.getValue());
                if (!pass) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity,
                            (Integer) activity.sysLockState.getValue()));
                }
                break;
            case 3:
                pass = !FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLockState.getValue());
                if (!pass) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity,
                            (Integer) activity.sysLockState.getValue()));
                }
                break;
            case 4:
                pass = !FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLockState.getValue());
                if (!pass) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity,
                            (Integer) activity.sysLockState.getValue()));
                }
                break;
            default:
                pass = !FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLockState.getValue());
                if (!pass) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity,
                            (Integer) activity.sysLockState.getValue()));
                }
                break;
        }
        return pass;
    }

    /**
     * The default-only switch always runs, so the activity is stored for every action number.
     */
    public ThermostatFunction(ActivityDeviceThermostatKD05P6036 activity, int action) {
        this.action = action;
        switch (action) {
            default:
                this.activity = activity;
        }
    }
}
