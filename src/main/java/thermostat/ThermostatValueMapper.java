/*
 * Maps values from RxJava streams to display text, colors and Boolean gates for a thermostat
 * screen. Each instance carries a mode number, and whichever of the three apply methods RxJava
 * calls switches on that mode. As a Function it turns an Integer into a "%d ℃" text, a Boolean
 * into a blue or grey ColorStateList, an Integer into a letter-or-number label, or an Integer into
 * a nonzero flag. As a BiFunction or Function4 it combines Boolean and numeric inputs into one
 * Boolean gate. The only state is the final mode, and a mode with no case in the called method
 * falls to that method's default branch.
 */
package thermostat;

import android.content.res.ColorStateList;
import android.graphics.Color;

import java.util.Locale;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function4;

/**
 * Implementing the raw interfaces makes every apply take and return Object, so a wrong input type
 * shows up only as a ClassCastException inside the branch, not at compile time.
 */
public final class ThermostatValueMapper implements Function, BiFunction, Function4 {


    /**
     * Through apply(Object, Object) this mode expects a Boolean then an Integer, and returns true
     * only when the Boolean is true and the Integer is not 1: (true, 1) gives false and (true, 2)
     * gives true.
     */
    public static final ThermostatValueMapper PLAIN_NOT_ONE_GATE = new ThermostatValueMapper(0);

    /**
     * Through the four-argument apply this is the only mode whose second argument must be a
     * Double.
     */
    public static final ThermostatValueMapper RANGE_LIMIT_GATE = new ThermostatValueMapper(1);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE = new ThermostatValueMapper(2);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_ALT = new ThermostatValueMapper(3);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_A = new ThermostatValueMapper(4);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_B = new ThermostatValueMapper(5);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_C = new ThermostatValueMapper(6);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_C = new ThermostatValueMapper(7);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_D = new ThermostatValueMapper(8);

    /**
     * Through apply(Object), true yields a blue ColorStateList and false yields a grey one. Mode
     * 23 does the same.
     */
    public static final ThermostatValueMapper COLOR_STATE_FORMATTER = new ThermostatValueMapper(9);

    public static final ThermostatValueMapper OPTIONAL_VALUE_FORMATTER = new ThermostatValueMapper(10);

    public static final ThermostatValueMapper RANGE_AND_FLAG_GATE = new ThermostatValueMapper(11);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_E = new ThermostatValueMapper(12);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_F = new ThermostatValueMapper(13);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_D = new ThermostatValueMapper(14);

    /**
     * Unlike the other Integer formatters, this one writes no space before ℃, so 21 becomes "21℃".
     */
    public static final ThermostatValueMapper CELSIUS_NO_SPACE_FORMATTER = new ThermostatValueMapper(15);

    /**
     * Through apply(Object) this mode returns a Boolean, not text: 0 gives false and any other
     * Integer gives true.
     */
    public static final ThermostatValueMapper NONZERO_FLAG_MAPPER = new ThermostatValueMapper(16);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_E = new ThermostatValueMapper(17);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_F = new ThermostatValueMapper(18);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_G = new ThermostatValueMapper(19);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_G = new ThermostatValueMapper(20);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_H = new ThermostatValueMapper(21);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_I = new ThermostatValueMapper(22);

    public static final ThermostatValueMapper COLOR_STATE_FORMATTER_B = new ThermostatValueMapper(23);

    public static final ThermostatValueMapper OPTIONAL_VALUE_FORMATTER_B = new ThermostatValueMapper(24);

    public static final ThermostatValueMapper RANGE_AND_FLAG_GATE_B = new ThermostatValueMapper(25);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_K = new ThermostatValueMapper(26);

    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_L = new ThermostatValueMapper(27);

    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_I = new ThermostatValueMapper(28);

    public static final ThermostatValueMapper DEFAULT_CELSIUS_FORMATTER = new ThermostatValueMapper(29);
    /**
     * Modes 30 to 35 take the defaults: as a BiFunction, power on and the second flag (fast
     * defrost) off; as a Function4, the range gate of the default branch.
     */
    public static final ThermostatValueMapper NOT_BOTH_TRUE_GATE_J = new ThermostatValueMapper(30);
    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER_H = new ThermostatValueMapper(31);
    public static final ThermostatValueMapper POWER_FD_VISIBILITY = new ThermostatValueMapper(32);
    public static final ThermostatValueMapper POWER_FD_HEAT = new ThermostatValueMapper(33);
    public static final ThermostatValueMapper POWER_FD_OFF = new ThermostatValueMapper(34);
    public static final ThermostatValueMapper POWER_FD_CLICKABLE = new ThermostatValueMapper(35);
    /** Formats an Integer as "%d ℃", the default of apply(Object). */
    public static final ThermostatValueMapper CELSIUS_INT_FORMATTER = new ThermostatValueMapper(36);
    /**
     * Set once at construction. Every apply switches on it, so one instance behaves differently
     * depending on which interface it is called through.
     */
    public final int mode;

    /**
     * Any int is accepted, and values outside 0 to 36 take the default branch of every method.
     */
    public ThermostatValueMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object param) {
        // Only the formatter, color, label and nonzero-flag modes have cases here, and every other
        // mode formats through the default branch.
        switch (mode) {
            case 4: {
                Integer temp = (Integer) param;
                // %d follows the default locale's digits, so a locale with other numerals shows
                // those digits. A null Integer prints as "null ℃".
                return String.format(Locale.getDefault(), "%d ℃", temp);
            }
            case 5: {
                Integer temp = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temp);
            }
            case 6: {
                Integer temp = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temp);
            }
            case 9: {
                // Unboxing the Boolean in the ternary throws NullPointerException on null. valueOf
                // builds a list that holds this one opaque color for every view state.
                Boolean state = (Boolean) param;
                int color = Color.parseColor(state ? "#0077ff" : "#aaaaaa");
                return ColorStateList.valueOf(color);
            }
            case 10: {
                // Only the low byte is compared, so 382 (256 + 126) also shows "F". A value such
                // as 300, whose low byte is 44, prints in full as "300".
                Integer rawNumber = (Integer) param;
                // Low byte 126 and 127 are special codes shown as letters
                return (rawNumber & 0xff) == 126 ? "F" :
                        (rawNumber & 0xff) == 127 ? "N" :
                                String.valueOf(rawNumber);
            }
            case 14: {
                Integer temperature = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temperature);
            }
            case 15: {
                Integer temperature = (Integer) param;
                return String.format(Locale.getDefault(), "%d℃", temperature);
            }
            case 16: {
                Integer duration = (Integer) param;
                // The comparison unboxes the Integer, so null throws instead of mapping to false.
                return duration != 0;
            }
            case 17: {
                Integer temperature = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temperature);
            }
            case 18: {
                Integer temperature = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temperature);
            }
            case 19: {
                Integer temperature = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temperature);
            }
            case 23: {
                Boolean state = (Boolean) param;
                int color = Color.parseColor(state ? "#0077ff" : "#aaaaaa");
                return ColorStateList.valueOf(color);
            }
            case 24: {
                Integer rawNumber = (Integer) param;
                // Low byte 126 and 127 are special codes shown as letters
                return (rawNumber & 0xff) == 126 ? "F" :
                        (rawNumber & 0xff) == 127 ? "N" :
                                String.valueOf(rawNumber);
            }
            case 28: {
                Integer temperature = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temperature);
            }
            // The output here is the same as in cases 4, 14 and the other "%d ℃" cases.
            default: {
                Integer temperature = (Integer) param;
                return String.format(Locale.getDefault(), "%d ℃", temperature);
            }
        }
    }

    @Override
    public Object apply(Object param1, Object param2, Object param3, Object param4) {
        switch (mode) {
            case 1: {
                Boolean powerLimited = (Boolean) param1;
                // The temperature is cast to Double, not Integer, so a stream that hands this mode
                // an Integer fails here with ClassCastException.
                Double temperature = (Double) param2;
                Integer minimumTemperature = (Integer) param3;
                Boolean lockedOrAlarm = (Boolean) param4;
                // 192.0, the device's off marker, passes whatever the minimum is. A null temperature
                // is never unboxed while powerLimited is false, because && stops early.
                return powerLimited && (temperature < minimumTemperature || temperature == 192.0) && !lockedOrAlarm;
            }
            case 11: {
                Boolean powerLimited = (Boolean) param1;
                Integer temperature = (Integer) param2;
                Integer minimumTemperature = (Integer) param3;
                Boolean lockedOrAlarm = (Boolean) param4;
                // lockedOrAlarm is tested before the temperature, so a null temperature or minimum
                // is unboxed only after both flags pass. For example, (true, 10, 16, false) is
                // true because 10 < 16, (true, 20, 16, false) is false, and (true, 413, 16, false)
                // is true because 413 & 0xff is 157.
                return powerLimited && !lockedOrAlarm && (temperature < minimumTemperature || (temperature & 0xff) == 157);
            }
            default: {
                Boolean powerLimited = (Boolean) param1;
                Integer temperature = (Integer) param2;
                Integer minimumTemperature = (Integer) param3;
                Boolean lockedOrAlarm = (Boolean) param4;
                // This branch is identical to mode 11, so every mode other than 1 gates the same
                // way.
                return powerLimited && !lockedOrAlarm && (temperature < minimumTemperature || (temperature & 0xff) == 157);
            }
        }
    }

    @Override
    public Object apply(Object param1, Object param2) {
        // Only mode 0 differs here. Every other mode, listed or default, returns first && !second
        // on two Booleans.
        switch (mode) {
            case 0: {
                Boolean powerLimited = (Boolean) param1;
                Integer temperature = (Integer) param2;
                // Here the second argument is an Integer, not a Boolean. Once powerLimited is
                // true, a null second value throws on unboxing.
                return powerLimited && temperature != 1;
            }
            case 2: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                // (true, false) gives true, while (true, true) or (false, anything) gives false.
                // With false first, the second value is never unboxed, so it may be null.
                return powerLimited && !lockedOrAlarm;
            }
            case 3: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 7: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 8: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 12: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 13: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 20: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 21: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 22: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            case 26: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
            default: {
                Boolean powerLimited = (Boolean) param1;
                Boolean lockedOrAlarm = (Boolean) param2;
                return powerLimited && !lockedOrAlarm;
            }
        }
    }
}
