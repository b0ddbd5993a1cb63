/*
 * Maps device values to display text, colors, icons and enable flags for several thermostat
 * screens, in one class usable as a one-, two- or three-argument Rx function. The int kind picks
 * the branch, and the number of arguments the caller passes decides which apply method runs. A
 * kind listed in one switch therefore reaches another switch's default when called with a
 * different arity. Constants that share a kind, such as CELSIUS_UNIT_FORMAT and
 * CORRECTION_TEMP_MAPPER, behave identically.
 */
package e7;

import android.graphics.Color;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;

import java.util.Locale;
import java.util.Optional;

import com.orhanobut.logger.Logger;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;

public final class ValueConverter implements Function<Object, Object>, BiFunction<Object, Object, Object>, Function3<Object, Object, Object, Object> {

    /**
     * All three apply methods switch on this field, and it is final, so it never changes after
     * construction.
     */
    public final int kind;
    public static final ValueConverter CELSIUS_UNIT_FORMAT = new ValueConverter(0);
    public static final ValueConverter CELSIUS_UNIT_FORMAT_ALT = new ValueConverter(1);
    public static final ValueConverter FLOOR_HEAT_ENABLED = new ValueConverter(2);
    public static final ValueConverter MODE_LABEL = new ValueConverter(3);
    public static final ValueConverter TEMP_NAME = new ValueConverter(4);
    public static final ValueConverter FAN_SPEED_TEXT = new ValueConverter(5);
    public static final ValueConverter TEMP_COLOR = new ValueConverter(6);
    public static final ValueConverter VALUE_TO_STRING = new ValueConverter(7);
    public static final ValueConverter ABOVE_FIVE = new ValueConverter(8);
    public static final ValueConverter OPTIONAL_TEXT = new ValueConverter(9);
    public static final ValueConverter OPTIONAL_COLOR = new ValueConverter(10);
    public static final ValueConverter ENABLED_BELOW_PAIR = new ValueConverter(11);
    public static final ValueConverter ENABLED_ABOVE_PAIR = new ValueConverter(12);
    public static final ValueConverter FLOOR_HEAT_DISABLED = new ValueConverter(13);
    public static final ValueConverter OPTIONAL_CLOSE_LABEL = new ValueConverter(14);
    public static final ValueConverter OPTIONAL_MINUTES = new ValueConverter(15);
    public static final ValueConverter HEAT_MAX_TEXT = new ValueConverter(16);
    public static final ValueConverter COOL_MIN_TEXT = new ValueConverter(17);
    public static final ValueConverter ANTIFREEZE_TEXT = new ValueConverter(18);
    public static final ValueConverter FAN_SPEED_ICON = new ValueConverter(19);
    public static final ValueConverter AC_FAN_TEXT = new ValueConverter(20);
    public static final ValueConverter AC_TEMP_COLOR = new ValueConverter(21);
    public static final ValueConverter AC_TEMP_TEXT = new ValueConverter(22);
    public static final ValueConverter AC_MODE_ICON = new ValueConverter(23);
    public static final ValueConverter AC_TEMP_FALLBACK = new ValueConverter(24);
    public static final ValueConverter AC_SPARE_25 = new ValueConverter(25);
    public static final ValueConverter AC_PAIR_ENABLED = new ValueConverter(26);
    public static final ValueConverter AC_BELOW_PAIR = new ValueConverter(27);
    public static final ValueConverter AC_ABOVE_PAIR = new ValueConverter(28);
    public static final ValueConverter AC_ABOVE_PAIR_ALT = new ValueConverter(29);
    /** KD05P6101 parameters: the correction and the tolerance as "%d ℃". */
    public static final ValueConverter CORRECTION_TEMP_MAPPER = new ValueConverter(0);
    public static final ValueConverter TOLERANCE_MAPPER = new ValueConverter(1);
    /** KD5P4130 group: mode on with power, the mode label, the fan speed as text. */
    public static final ValueConverter POWER_MODE_COMBINER = new ValueConverter(13);
    public static final ValueConverter MODE_MAPPER = new ValueConverter(3);
    public static final ValueConverter FAN_SPEED_MAPPER = new ValueConverter(7);
    /** KD5P4130: the up and down buttons inside the limits with power on, the mode button. */
    public static final ValueConverter POWER_FAN_TEMP_TEXT = new ValueConverter(11);
    public static final ValueConverter POWER_FAN_ANTIFREEZE_TEXT = new ValueConverter(12);
    public static final ValueConverter POWER_MODE_FLAG = new ValueConverter(2);
    /** KD5P4130 parameters: the three temperatures as "%d℃", the fan close delay's label and minutes. */
    public static final ValueConverter antifreezeTempMapper = new ValueConverter(16);
    public static final ValueConverter coolMinTempMapper = new ValueConverter(17);
    public static final ValueConverter fanDelayMapper = new ValueConverter(18);
    public static final ValueConverter fanCloseDelayTextMapper = new ValueConverter(14);
    public static final ValueConverter fanCloseDelayValueMapper = new ValueConverter(15);

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 put a space before the degree sign and kinds 16 to 18 do not, so
                // 21 gives "21 ℃" here and "21℃" there.
                return String.format(Locale.getDefault(), "%d ℃", (Integer) obj);
            case 1:
                return String.format(Locale.getDefault(), "%d ℃", (Integer) obj);
            case 3:
                return ActivityKD5P4130.ThermostatMode.fromCode((Integer) obj).label;
            case 4:
                // The Integer goes through converter.TemperatureConverter.convert and then its
                // format, so the text follows that converter's rules.
                return converter.TemperatureConverter.format(converter.TemperatureConverter.convert((Integer) obj));
            case 5:
                // Only the low byte is compared, but the fallback prints the whole number: 382
                // masks to 126 and shows "F", while 300 masks to 44 and shows "300".
                int intValue = ((Integer) obj).intValue() & 255;
                return intValue == 126 ? "F" : intValue == 127 ? "N" : String.valueOf((Number) obj);
            case 6:
                int intValue2 = ((Integer) obj).intValue();
                // There are three bands: below 15 gives #3444d1, 15 to 26 inclusive gives #7affbb
                // and above 26 gives #ff8787, so 20 lands in the middle band.
                if (intValue2 >= 15) {
                    return intValue2 <= 26 ? Integer.valueOf(Color.parseColor("#7affbb")) : Integer.valueOf(Color.parseColor("#ff8787"));
                }
                return Integer.valueOf(Color.parseColor("#3444d1"));
            case 7:
                // Kinds 7 and 22 print the Integer in decimal, with no unit and no byte masking.
                return String.valueOf((Integer) obj);
            case 9:
                // Kind 9 and the one-argument default both test for at least 5, so 5 gives true
                // and 4 gives false.
                return ((Integer) obj).intValue() >= 5;
            case 14:
                // An empty Optional falls back to FanCloseDelay.CLOSE, so kinds 14 and 15 then
                // return CLOSE's label or value.
                return ((ActivityKD5P4130ParamSetting.FanCloseDelay) ((Optional) obj).orElse(ActivityKD5P4130ParamSetting.FanCloseDelay.CLOSE)).label;
            case 15:
                return ((ActivityKD5P4130ParamSetting.FanCloseDelay) ((Optional) obj).orElse(ActivityKD5P4130ParamSetting.FanCloseDelay.CLOSE)).value;
            case 16:
                return String.format(Locale.getDefault(), "%d℃", (Integer) obj);
            case 17:
                return String.format(Locale.getDefault(), "%d℃", (Integer) obj);
            case 18:
                return String.format(Locale.getDefault(), "%d℃", (Integer) obj);
            case 20:
                // This is the same low-byte test as kind 5.
                int intValue3 = ((Integer) obj).intValue() & 255;
                return intValue3 == 126 ? "F" : intValue3 == 127 ? "N" : String.valueOf((Number) obj);
            case 21:
                // These are the same bands and colors as kind 6.
                int intValue4 = ((Integer) obj).intValue();
                if (intValue4 >= 15) {
                    return intValue4 <= 26 ? Integer.valueOf(Color.parseColor("#7affbb")) : Integer.valueOf(Color.parseColor("#ff8787"));
                }
                return Integer.valueOf(Color.parseColor("#3444d1"));
            case 22:
                return String.valueOf((Integer) obj);
            case 23:
                // Kind 23 returns the iconRes of the AcMode that fromCode picks for the code.
                return ActivityKD5P4132.AcMode.fromCode((Integer) obj).iconRes;
            default:
                return ((Integer) obj).intValue() >= 5;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (kind) {
            case 2:
                boolean z = true;
                // The result is true only when the Boolean is true and the mode code differs from
                // ThermostatMode.FLOOR_HEAT, and kind 13 below computes the same result.
                if (!((Boolean) obj).booleanValue() || ((Integer) obj2).intValue() == ActivityKD5P4130.ThermostatMode.FLOOR_HEAT.code) {
                    z = false;
                }
                return z;
            case 8:
                // Kinds 8 and 24 give the second value when the Boolean is true and 15 otherwise:
                // true with 22 gives 22, and false with 22 gives 15.
                return ((Boolean) obj).booleanValue() ? (Integer) obj2 : 15;
            case 10:
                // Kinds 10 and 26 are a plain logical OR of two Booleans.
                return (((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue()) ? true : false;
            case 13:
                return (((Boolean) obj).booleanValue() && ((Integer) obj2).intValue() != ActivityKD5P4130.ThermostatMode.FLOOR_HEAT.code) ? true : false;
            case 19:
                // The first argument is the speed code and the second is the mode.
                int mode = ((Integer) obj2).intValue();
                int speed = ((Integer) obj).intValue();
                // modes 2, 3 and 5 use the DC fan speed table, all others the AC one
                if (mode != 2 && mode != 3 && mode != 5) {
                    // Each table is scanned linearly, and a code matching no entry is logged and
                    // mapped to that table's UNKNOWN icon instead of failing.
                    for (ActivityKD5P4132.AcFanSpeed acFanSpeed : ActivityKD5P4132.AcFanSpeed.values()) {
                        if (acFanSpeed.code == speed) {
                            return acFanSpeed.iconRes;
                        }
                    }
                    Logger.e("AC\u98ce\u901f\u72b6\u6001\u9519\u8bef");
                    return ActivityKD5P4132.AcFanSpeed.UNKNOWN.iconRes;
                }
                for (ActivityKD5P4132.DcFanSpeed dcFanSpeed : ActivityKD5P4132.DcFanSpeed.values()) {
                    if (dcFanSpeed.code == speed) {
                        return dcFanSpeed.iconRes;
                    }
                }
                Logger.e("DC\u98ce\u901f\u72b6\u6001\u9519\u8bef");
                return ActivityKD5P4132.DcFanSpeed.UNKNOWN.iconRes;
            case 24:
                return ((Boolean) obj).booleanValue() ? ((Integer) obj2).intValue() : 15;
            case 26:
                boolean z2 = true;
                if ((((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue()) == false) {
                    z2 = false;
                }
                return z2;
            default:
                // The two-argument default is true only when the Boolean is true and the code is
                // neither AcMode.FLOOR_HEAT nor AcMode.GROUND_COOLING, so a false first argument
                // always gives false.
                return (!((Boolean) obj).booleanValue() || ((Integer) obj2).intValue() == ActivityKD5P4132.AcMode.FLOOR_HEAT.code || ((Integer) obj2).intValue() == ActivityKD5P4132.AcMode.GROUND_COOLING.code) ? false : true;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 11:
                // Kinds 11 and 27 need the Boolean and a strict less-than: true, 20, 30 gives
                // true, while true, 30, 30 gives false.
                return (((Boolean) obj).booleanValue() && ((Integer) obj2).intValue() < ((Integer) obj3).intValue()) ? true : false;
            case 12:
                // Kind 12 and the three-argument default need a strict greater-than instead: true,
                // 31, 30 gives true, and a false first argument always gives false.
                return (((Boolean) obj).booleanValue() && ((Integer) obj2).intValue() > ((Integer) obj3).intValue()) ? true : false;
            case 27:
                return (((Boolean) obj).booleanValue() && ((Integer) obj2).intValue() < ((Integer) obj3).intValue()) ? true : false;
            default:
                return (((Boolean) obj).booleanValue() && ((Integer) obj2).intValue() > ((Integer) obj3).intValue()) ? true : false;
        }
    }

    public ValueConverter(int kind) {
        this.kind = kind;
    }
}
