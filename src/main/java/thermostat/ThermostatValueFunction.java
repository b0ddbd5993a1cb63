/*
 * Serves three RxJava roles for the thermostat screen, and the way an instance is used decides
 * which one runs. As a Function, apply turns a raw device value into display text: mode 12 decodes
 * a packed period, mode 14 formats a temperature and every other mode names an error code. As a
 * Function3, it combines three state values into one boolean. As a Predicate, it gates clicks on
 * the activity's sysLock, showing a snackbar and dropping the click when locked.
 * ThermostatFunctionBinder.bindMapping uses an instance, with viewId as its mode, as the filter on
 * a click stream.
 */
package thermostat;

import android.app.Activity;
import android.util.Pair;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import com.fenmedex.uehome.R;

import java.util.Locale;
import java.util.Objects;

import app.dialog.SnackbarHelper;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;
import app.error.FunctionLockHelper;

public final class ThermostatValueFunction implements Function, Function3, Predicate {
    /**
     * apply checks for 12 and 14, test treats 0 apart and every other value the same way, and the
     * three-argument apply ignores mode.
     */
    public final int mode;

    @Override
    public Object apply(Object value) {
        switch (this.mode) {
            case 12: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Integer settings_limits = (Integer) value;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // Zero or any negative value, including one with the top bit set, yields a pair of
                // two empty strings.
                if (settings_limits <= 0) return Pair.create("", "");
                // Low byte: temperature in half degrees (192 = off); bytes 1 and 2: start and end time index
                final int show_days = 0xFF & settings_limits;
                // Shift binds tighter than &, so 0xFF & settings_limits >> 8 means 0xFF &
                // (settings_limits >> 8). Bytes 1 and 2 index the time labels, and each must be
                // below the array length or an ArrayIndexOutOfBoundsException is thrown.
                final String[] wd = activity.getResources()
                        .getStringArray(R.array.smart_config_time);
                // Example: 131372 is 44 + 1*256 + 2*65536, so the label uses entries 1 and 2 of
                // the time array and the temperature reads 44 * 0.5 = 22.0, written with the
                // default locale's decimal mark. A low byte of 192 shows text_close instead.
                return Pair.create(String.format("%s(℃) %s ~ %s", activity.getString(R.string.text_current_period), wd[0xFF & settings_limits >> 8], wd[0xFF & settings_limits >> 16]), show_days == 192 ? activity.getString(R.string.text_close) : String.format(Locale.getDefault(), "%.1f", show_days * 0.5f));
            }
            case 14: {
                Activity activity = this.activity;
                final Double temperature = (Double) value;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // The Double is unboxed and compared with 192, so exactly 192.0 shows text_close,
                // 21.5 shows "21.5", and a null value throws NullPointerException.
                return temperature == 192 ? activity.getString(R.string.text_close) : String.valueOf(temperature);
            }
            default: {
                Activity activity = this.activity;
                // Every mode other than 12 and 14 reads the value as an error code; a null code
                // throws at the first comparison.
                final Integer errorCode = (Integer) value;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                // Codes that match nothing below, such as 0 or 25, keep this common_unknown text.
                String string = activity.getString(R.string.common_unknown);
                if (errorCode == 12) {
                    string = activity.getString(R.string.msg_error_probe_abnomality);
                } else if (errorCode == 13) {
                    string = activity.getString(R.string.msg_error_over_temp_protetion);
                } else if (errorCode == 14) {
                    string = activity.getString(R.string.msg_error_heat_protection);
                } else if (errorCode == 15) {
                    string = activity.getString(R.string.msg_error_antifreeze_trigger);
                } else if (errorCode == 16) {
                    string = activity.getString(R.string.msg_error_relay_failure);
                } else if (errorCode != 17 && errorCode != 18 && errorCode != 21) {
                    if (errorCode != 19 && errorCode != 20 && errorCode != 22) {
                        if (errorCode == 23) {
                            string = activity.getString(R.string.msg_error_overvoltage_protection);
                        } else if (errorCode == 3) {
                            string = activity.getString(R.string.msg_error_over_power_protection);
                        } else if (errorCode == 2) {
                            string = activity.getString(R.string.msg_error_Power_board_over_temperature_protection);
                        } else if (errorCode == 24) {
                            string = activity.getString(R.string.msg_error_voltage_overload_alarm);
                        }
                    } else {
                        string = activity.getString(R.string.msg_error_probe_open_circuit);
                    }
                } else {
                    string = activity.getString(R.string.msg_error_probe_short_circuit);
                }
                return string;
            }
        }
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        final ActivityDeviceThermostatKD05P6032 activity = this.activity;
        final Boolean enabled = (Boolean) first;
        final Double temperature = (Double) second;
        final Boolean closed = (Boolean) third;
        final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
        Objects.requireNonNull(activity);
        // Returns true only when enabled is true, temperature is above 2.0 and not 192.0, and
        // closed is false. (true, 2.0, false) gives false because 2.0 is not above 2.0, while
        // (true, 22.5, false) gives true. A null input throws on unboxing.
        return enabled.booleanValue() && temperature > 2.0 && temperature != 192.0 && closed == false;
    }

    @Override
    public boolean test(Object value) {
        // Returning false drops the click when this runs as the filter from bindMapping, and the
        // snackbar shows the lock message just before that.
        switch (this.mode) {
            case 0: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                // Only mode 0 uses isFullyLocked; every other mode uses isLockedWithSwitch.
                if (FunctionLockHelper.isFullyLocked((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 1: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                // Modes 1 to 10 and the default branch run the same check, so every mode except 0
                // behaves alike here.
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 2: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 3: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 4: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 5: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 6: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 7: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 8: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 9: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            case 10: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
            default: {
                ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) value;
                if (FunctionLockHelper.isLockedWithSwitch((Integer) activity.sysLock.getValue())) {
                    SnackbarHelper.showInActivity(activity, FunctionLockHelper.getLockMessage(activity, (Integer) activity.sysLock.getValue()));
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Shows the snackbars and supplies resources, strings and the sysLock value; it is not checked
     * for null at construction.
     */
    public final ActivityDeviceThermostatKD05P6032 activity;

    public ThermostatValueFunction(ActivityDeviceThermostatKD05P6032 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
