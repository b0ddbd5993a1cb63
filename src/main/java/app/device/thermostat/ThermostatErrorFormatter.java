/*
 * Serves the main thermostat screen as three Rx operators, chosen by interface and, in two of
 * them, by kind. It maps device error codes to localized messages. It acts as a lock filter that
 * ThermostatErrorMapper installs on click streams. It is also a four-input combiner that builds
 * either a label and value pair for the status display or a Boolean condition. The methods read
 * the activity's current held values (hStatus, humRemain, sysLock, nextTime, mode) at call time,
 * not only their arguments.
 */
package app.device.thermostat;

import android.util.Pair;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;
import com.fenmedex.uehome.R;

import app.error.FunctionLockHelper;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function4;
import io.reactivex.rxjava3.functions.Predicate;

public final class ThermostatErrorFormatter implements Function, Function4, Predicate {
    public final int kind;
    public final ActivityDeviceThermostatKD05P0631 device;

    public ThermostatErrorFormatter(ActivityDeviceThermostatKD05P0631 device, int kind) {
        this.kind = kind;
        this.device = device;
    }

    @Override
    public Object apply(Object errorCode) {
        ActivityDeviceThermostatKD05P0631 device = this.device;
        Integer error = (Integer) errorCode;
        int i = ActivityDeviceThermostatKD05P0631.DEFAULT_FLAG;

        // Starts from the unknown text. The checks are separate ifs, but they test different
        // codes, so at most one replaces it: 18 gives the short-circuit message and 99 stays
        // unknown. A null code throws on unboxing.
        String errorMessage = device.getString(R.string.common_unknown);
        if (error == 12) {
            errorMessage = device.getString(R.string.msg_error_probe_abnomality);
        }
        if (error == 13) {
            errorMessage = device.getString(R.string.msg_error_over_temp_protetion);
        }
        if (error == 14) {
            errorMessage = device.getString(R.string.msg_error_heat_protection);
        }
        if (error == 15) {
            errorMessage = device.getString(R.string.msg_error_antifreeze_trigger);
        }
        if (error == 16) {
            errorMessage = device.getString(R.string.msg_error_relay_failure);
        }
        if (error == 17 || error == 18 || error == 21) {
            errorMessage = device.getString(R.string.msg_error_probe_short_circuit);
        }
        if (error == 19 || error == 20 || error == 22) {
            errorMessage = device.getString(R.string.msg_error_probe_open_circuit);
        }
        if (error == 23) {
            errorMessage = device.getString(R.string.msg_error_overvoltage_protection);
        }
        if (error == 3) {
            errorMessage = device.getString(R.string.msg_error_over_power_protection);
        }
        if (error == 2) {
            errorMessage = device.getString(R.string.msg_error_Power_board_over_temperature_protection);
        }
        if (error == 24) {
            errorMessage = device.getString(R.string.msg_error_voltage_overload_alarm);
        }

        return errorMessage;
    }

    @Override
    public boolean test(Object any) {
        ActivityDeviceThermostatKD05P0631 device = this.device;
        Unit event = (Unit) any;
        // Kind 3 uses the switch-aware lock check and every other kind uses the plain one. When
        // locked, the status message is shown and the false result drops the event, so the click
        // goes no further.
        switch (kind) {
            case 3: {
                boolean isLocked = FunctionLockHelper.isLockedWithSwitch((Integer) device.hStatus.getValue());
                if (isLocked) {
                    ErrorReporter.showDeviceError((Integer) device.hStatus.getValue(), device, device);
                }
                return !isLocked;
            }
            default: {
                boolean isLocked = FunctionLockHelper.isLocked((Integer) device.hStatus.getValue());
                if (isLocked) {
                    ErrorReporter.showDeviceError((Integer) device.hStatus.getValue(), device, device);
                }
                return !isLocked;
            }
        }
    }

    @Override
    public Object apply(Object mode, Object lock, Object remain, Object humRemain) {
        ActivityDeviceThermostatKD05P0631 self = this.device;
        // Go by the casts, not the parameter names. Kind 0 reads the inputs as a power flag, a
        // humidifying flag, a mode number and a target number. The default kind reads them as a
        // power flag, a humidifying flag, a temperature and a suppress flag.
        switch (kind) {
            case 0: {
                Boolean power = (Boolean) mode;
                Boolean isHumOn = (Boolean) lock;
                Integer isOn = (Integer) remain;
                Integer target = (Integer) humRemain;
                // The checks run in order and the first match wins: off, humidifying, target 15,
                // mode 1, then target temperature.
                if (!power) {
                    return Pair.create("", "");
                } else if (isHumOn) {
                    // Reads the countdown pair from the activity, not from the arguments. Both
                    // zero shows only the dehumidification label. A first value of 1 or less picks
                    // the first plural set, a higher one the second, and the second value is the
                    // plural quantity.
                    Pair<Integer, Integer> countDown = (Pair<Integer, Integer>) self.humRemain.getValue();
                    if (countDown.first == 0 && countDown.second == 0) {
                        return Pair.create("", self.getString(R.string.text_dehumidification));
                    } else if (countDown.first <= 1) {
                        return Pair.create(
                                self.getResources().getQuantityString(R.plurals.text_dehum_count_down_1, countDown.second, countDown.first, countDown.second),
                                self.getString(R.string.text_dehumidification));
                    } else {
                        return Pair.create(
                                self.getResources().getQuantityString(R.plurals.text_dehum_count_down_2, countDown.second, countDown.first, countDown.second),
                                self.getString(R.string.text_dehumidification));
                    }
                } else if (target == 15) {
                    // The bg_cfg value at index 6 is shown only while sysLock also equals 15;
                    // otherwise the antifreeze label stands with an empty value.
                    if ((Integer) self.sysLock.getValue() == 15) {
                        JsonNode bg_cfg = self.statusNode.path("bg_cfg");
                        return Pair.create(self.getString(R.string.text_antifreeze), String.valueOf(bg_cfg.path(6)));
                    } else {
                        return Pair.create(self.getString(R.string.text_antifreeze), "");
                    }
                } else if (isOn == 1) {
                    // Low byte: temperature (157 means off); next two bytes: period start and end indexes
                    target = (Integer) self.nextTime.getValue();
                    // A zero or negative packed value shows nothing. Example: 0x0A0216 gives
                    // temperature 22 and period indexes 2 and 10 into smart_config_time.
                    if (target <= 0) {
                        return Pair.create("", "");
                    } else {
                        String t = String.valueOf(target & 0xFF);
                        String[] sts = self.getResources().getStringArray(R.array.smart_config_time);
                        return Pair.create(
                                String.format("%s(℃) %s ~ %s",
                                        self.getString(R.string.text_current_period),
                                        sts[(target >> 8) & 0xFF],
                                        sts[(target >> 16) & 0xFF]),
                                t.equals("157") ? "off" : t);
                    }
                } else {
                    // Otherwise the activity's mode value stands as the target temperature.
                    target = (Integer) self.mode.getValue();
                    return (target & 0xFF) != 157
                            ? Pair.create(self.getString(R.string.text_target_temp), String.valueOf(target))
                            : Pair.create(self.getString(R.string.text_target_temp), "off");
                }
            }
            default: {
                Boolean power = (Boolean) mode;
                Boolean isHumOn = (Boolean) lock;
                Integer temperature = (Integer) remain;
                Boolean suppressed = (Boolean) humRemain;
                // True only when power is on, not suppressed, not humidifying, the temperature is
                // strictly above tempSetBottom and its low byte is not 157; a temperature equal to
                // tempSetBottom gives false.
                return power && !suppressed && !isHumOn && temperature > self.tempSetBottom
                        && (temperature & 0xFF) != 157;
            }
        }
    }
}
