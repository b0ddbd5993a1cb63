/*
 * Packs many small RxJava callbacks into one class. Each instance carries a kind, the functional
 * interface a stream calls selects the method, and that method's switch on kind selects the rule.
 * The rules turn device state into view values such as Booleans, temperature and time-zone
 * strings, tint ColorStateLists and error text. One kind number means different rules in different
 * methods, so a constant only has meaning together with the operator it is handed to. The
 * five-input apply, the two-input test and accept ignore kind.
 */
package device.thermostat.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Pair;

import app.device.thermostat.DeviceControlActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;
import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610Param;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Search;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatFunctions implements Function<Object, Object>, BiFunction<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function5<Object, Object, Object, Object, Object, Object>, Predicate<Object>, BiPredicate<Object, Object>, Consumer<Object> {
    /**
     * These names are bound to kind numbers in the static block; two constants with the same
     * number behave the same in every method, whatever their names.
     */
    public static final ThermostatFunctions TIME_ZONE_MAPPER;
    public static final ThermostatFunctions ENABLED_FLAG;
    public static final ThermostatFunctions ERROR_TEXT;
    public static final ThermostatFunctions FAN_MODE_CHECK;
    public static final ThermostatFunctions FLAG_PAIR_CHECK;
    public static final ThermostatFunctions HEAT_MODE_CHECK;
    public static final ThermostatFunctions HUMIDITY_TEXT;
    public static final ThermostatFunctions LIMIT_CHECK;
    public static final ThermostatFunctions LOCK_CHECK;
    public static final ThermostatFunctions MODE_FLAG;
    public static final ThermostatFunctions TARGET_TEMP_MAX_COMBINER;
    public static final ThermostatFunctions POWER_CHECK;
    public static final ThermostatFunctions SCHEDULE_CHECK;
    public static final ThermostatFunctions SEARCH_COUNT_CHECK;
    public static final ThermostatFunctions SEARCH_FLAG;
    public static final ThermostatFunctions SEARCH_LABEL;
    public static final ThermostatFunctions SEARCH_VALUE;
    public static final ThermostatFunctions SELECTED_FLAG;
    public static final ThermostatFunctions STATUS_FORMAT;
    public static final ThermostatFunctions TEMP_FORMAT;
    public static final ThermostatFunctions TEMP_UNIT_TEXT;
    public static final ThermostatFunctions TIMER_CHECK;
    public static final ThermostatFunctions TIMEZONE_FORMAT;
    public static final ThermostatFunctions TIME_TEXT;
    public static final ThermostatFunctions TINT_FROM_FLAG;
    public static final ThermostatFunctions VISIBLE_FLAG;
    public static final ThermostatFunctions WEEK_TEXT;
    public static final ThermostatFunctions WINTER_FLAG;
    public static final ThermostatFunctions TEMP_MAX_MAPPER;
    public static final ThermostatFunctions ANY_SELECTED_FLAG;
    /**
     * The KD05P0631 screen's status slots: power and defrost (kinds 3 and 11), power, dehumidify
     * and defrost (kinds 4 to 8, and the default of the three-input rule), the five-input rule,
     * the power tint (kind 9) and the temperature text (kind 10).
     */
    public static final ThermostatFunctions POWER_DEFROST_SLOT5 = new ThermostatFunctions(3);
    public static final ThermostatFunctions POWER_DEFROST_SLOT24 = new ThermostatFunctions(11);
    /**
     * Kind 30 is not a case in any switch, so it always takes the default branch of whichever
     * method receives it.
     */
    public static final ThermostatFunctions BACKGROUND_SLOT26 = new ThermostatFunctions(30);
    public static final ThermostatFunctions POWER_HUM_DEFROST_SLOT0 = new ThermostatFunctions(4);
    public static final ThermostatFunctions POWER_HUM_DEFROST_SLOT1 = new ThermostatFunctions(5);
    public static final ThermostatFunctions POWER_HUM_DEFROST_SLOT2 = new ThermostatFunctions(6);
    public static final ThermostatFunctions POWER_HUM_DEFROST_SLOT3 = new ThermostatFunctions(7);
    public static final ThermostatFunctions POWER_HUM_DEFROST_SLOT4 = new ThermostatFunctions(8);
    public static final ThermostatFunctions POWER_HUM_DEFROST_SLOT6 = new ThermostatFunctions(31);
    public static final ThermostatFunctions POWER_SLOT7 = new ThermostatFunctions(9);
    public static final ThermostatFunctions TEMP_STATUS_SLOT8 = new ThermostatFunctions(10);
    public final int kind;

    static {
        int i = 15;
        VISIBLE_FLAG = new ThermostatFunctions(i);
        int i2 = 16;
        ENABLED_FLAG = new ThermostatFunctions(i2);
        int i3 = 17;
        SELECTED_FLAG = new ThermostatFunctions(i3);
        int i4 = 18;
        ANY_SELECTED_FLAG = new ThermostatFunctions(i4);
        int i5 = 19;
        MODE_FLAG = new ThermostatFunctions(i5);
        // Kind 20 is the one kind that the one-input test reads as a Long count.
        WINTER_FLAG = new ThermostatFunctions(20);
        POWER_CHECK = new ThermostatFunctions(21);
        SCHEDULE_CHECK = new ThermostatFunctions(22);
        TIMER_CHECK = new ThermostatFunctions(23);
        LIMIT_CHECK = new ThermostatFunctions(24);
        FLAG_PAIR_CHECK = new ThermostatFunctions(25);
        SEARCH_FLAG = new ThermostatFunctions(26);
        SEARCH_COUNT_CHECK = new ThermostatFunctions(27);
        SEARCH_LABEL = new ThermostatFunctions(28);
        SEARCH_VALUE = new ThermostatFunctions(29);
        // Kind 0 in the three-input apply: true when the first Integer is below the second and the
        // Boolean is true.
        TARGET_TEMP_MAX_COMBINER = new ThermostatFunctions(0);
        TEMP_MAX_MAPPER = new ThermostatFunctions(1);
        // Kind 2 formats an hour and minute Pair as a GMT offset.
        TIME_ZONE_MAPPER = new ThermostatFunctions(2);
        HEAT_MODE_CHECK = new ThermostatFunctions(3);
        FAN_MODE_CHECK = new ThermostatFunctions(4);
        LOCK_CHECK = new ThermostatFunctions(5);
        TEMP_FORMAT = new ThermostatFunctions(6);
        STATUS_FORMAT = new ThermostatFunctions(7);
        TIMEZONE_FORMAT = new ThermostatFunctions(8);
        TINT_FROM_FLAG = new ThermostatFunctions(9);
        ERROR_TEXT = new ThermostatFunctions(10);
        // Kind 11 is shared with POWER_DEFROST_SLOT24, so both give the same results.
        TEMP_UNIT_TEXT = new ThermostatFunctions(11);
        HUMIDITY_TEXT = new ThermostatFunctions(12);
        TIME_TEXT = new ThermostatFunctions(13);
        WEEK_TEXT = new ThermostatFunctions(14);
    }

    /**
     * Any int is accepted; a kind with no case in a method falls to that method's default branch.
     */
    public ThermostatFunctions(int i) {
        this.kind = i;
    }

    /**
     * Kind-independent five-input rule: true only when the first Boolean is true, the second and
     * fifth are false, and the first Integer is below the second or its low byte equals 157. For
     * example, true, false, 20, 22, false gives true; a first Integer of -99 also passes, because
     * -99 & 255 is 157.
     */
    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Boolean isPowerOn = (Boolean) obj;
        Boolean isCooling = (Boolean) obj2;
        Integer currentTemp = (Integer) obj3;
        Integer targetTemp = (Integer) obj4;
        Boolean isWinterMode = (Boolean) obj5;
        int i = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
        return Boolean.valueOf(isPowerOn.booleanValue()
                && !isWinterMode.booleanValue()
                && !isCooling.booleanValue()
                && (currentTemp.intValue() < targetTemp.intValue() || (currentTemp.intValue() & 255) == 157));
    }

    /**
     * One-input mapper. The default branch checks whether an Integer equals 3, so kinds 0, 3 to 8,
     * 11 to 13, 20 to 22 and 28 to 31 all map an Integer to that Boolean.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
                {
                    Integer temp = (Integer) obj;
                    int i26 = ActivityDeviceThermostatKP01C5610Param.ZERO;
                    // Formats with the default locale, so 24 becomes "24 ℃".
                    return String.format(Locale.getDefault(), "%d ℃", temp);
                }
            case 2:
                {
                    Pair<Integer, Integer> offset = (Pair) obj;
                    int i25 = ActivityDeviceThermostatKP01C5610Param.ZERO;
                    // The sign comes from the hours, the hours are printed as their absolute value
                    // in two digits, and the minutes in two digits; a Pair of -5 and 30 gives
                    // "GMT-05:30", and 0 and 0 gives "GMT+00:00".
                    return String.format(Locale.getDefault(), "GMT%s%02d:%02d", offset.first >= 0 ? "+" : "-", Math.abs(offset.first), offset.second);
                }
            case 9:
                {
                    Boolean condition = (Boolean) obj;
                    int i21 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    // false maps to "#aaaaaa" and true to "#0077ff"; a null Boolean throws on
                    // unboxing.
                    return ColorStateList.valueOf(Color.parseColor(!condition ? "#aaaaaa" : "#0077ff"));
                }
            case 10:
                {
                    Integer errorValue = (Integer) obj;
                    int i20 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    // Only the low byte is compared: 126 gives "F" and 127 gives "N", while
                    // anything else prints the full value, so 382 (low byte 126) gives "F" and 300
                    // gives "300".
                    if ((errorValue.intValue() & 255) == 126) {
                        return "F";
                    }
                    return (errorValue.intValue() & 255) == 127 ? "N" : String.valueOf(errorValue);
                }
            case 14:
                {
                    Integer value = (Integer) obj;
                    int i16 = ActivityDeviceThermostatKD05P0631Param.MODE_DEFAULT;
                    return String.format(Locale.getDefault(), "%d ℃", value);
                }
            case 15:
                {
                    Integer value2 = (Integer) obj;
                    int i15 = ActivityDeviceThermostatKD05P0631Param.MODE_DEFAULT;
                    // Unlike kinds 1, 14, 17, 18 and 19, this format has no space before the
                    // degree sign.
                    return String.format(Locale.getDefault(), "%d℃", value2);
                }
            case 16:
                {
                    Integer mode = (Integer) obj;
                    int i14 = ActivityDeviceThermostatKD05P0631Param.MODE_DEFAULT;
                    // Any nonzero Integer counts as true.
                    return Boolean.valueOf(mode.intValue() != 0);
                }
            case 17:
                {
                    Integer value3 = (Integer) obj;
                    int i13 = ActivityDeviceThermostatKD05P0631Param.MODE_DEFAULT;
                    return String.format(Locale.getDefault(), "%d ℃", value3);
                }
            case 18:
                {
                    Integer value4 = (Integer) obj;
                    int i12 = ActivityDeviceThermostatKD05P0631Param.MODE_DEFAULT;
                    return String.format(Locale.getDefault(), "%d ℃", value4);
                }
            case 19:
                {
                    Integer value5 = (Integer) obj;
                    int i11 = ActivityDeviceThermostatKD05P0631Param.MODE_DEFAULT;
                    return String.format(Locale.getDefault(), "%d ℃", value5);
                }
            // Kind 23 repeats the tint rule of kind 9.
            case 23:
                {
                    Boolean condition2 = (Boolean) obj;
                    int i10 = ActivityDeviceThermostatKD05P6032.INITIAL_VALUE;
                    return ColorStateList.valueOf(Color.parseColor(!condition2 ? "#aaaaaa" : "#0077ff"));
                }
            case 24:
                {
                    Double errorValue2 = (Double) obj;
                    int i9 = ActivityDeviceThermostatKD05P6032.INITIAL_VALUE;
                    // The Double is unboxed for the comparisons: 126.0 gives "F", 127.0 gives "N",
                    // and anything else prints Double text, so 24 becomes "24.0".
                    return errorValue2 == 126.0d ? "F" : errorValue2 == 127.0d ? "N" : String.valueOf(errorValue2);
                }
            case 25:
                {
                    Integer encodeMode = (Integer) obj;
                    int i8 = ActivityDeviceThermostatKD05P6032.INITIAL_VALUE;
                    // Kinds 25, 26 and 27 and the default test one Integer for 0, 1, 2 and 3, so a
                    // single source can drive four flags of which at most one is true.
                    return Boolean.valueOf(encodeMode.intValue() == 0);
                }
            case 26:
                {
                    Integer encodeMode2 = (Integer) obj;
                    int i7 = ActivityDeviceThermostatKD05P6032.INITIAL_VALUE;
                    return Boolean.valueOf(encodeMode2.intValue() == 1);
                }
            case 27:
                {
                    Integer encodeMode3 = (Integer) obj;
                    int i6 = ActivityDeviceThermostatKD05P6032.INITIAL_VALUE;
                    return Boolean.valueOf(encodeMode3.intValue() == 2);
                }
            default:
                {
                    Integer savedMode = (Integer) obj;
                    int i5 = ActivityDeviceThermostatKD05P6032.INITIAL_VALUE;
                    return Boolean.valueOf(savedMode.intValue() == 3);
                }
        }
    }

    /**
     * Kind-independent: two JSON nodes count as equal when their text forms match, so an object
     * whose keys are the same but were inserted in a different order counts as changed; a null
     * first node throws.
     */
    @Override
    public boolean test(Object obj, Object obj2) {
        JsonNode oldObj = (JsonNode) obj;
        JsonNode newObj = (JsonNode) obj2;
        int i13 = DeviceControlActivity.DEFAULT_MODE;
        return oldObj.toString().equals(newObj.toString());
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (kind) {
            // Kinds 3 and 11 use the same formula: the first Boolean must be true and the second
            // false.
            case 3:
                {
                    Boolean isPowerOn = (Boolean) obj;
                    Boolean isWinterMode = (Boolean) obj2;
                    int i18 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isPowerOn.booleanValue() && !isWinterMode.booleanValue());
                }
            case 11:
                {
                    Boolean isPowerOn2 = (Boolean) obj;
                    Boolean isCooling = (Boolean) obj2;
                    int i17 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isPowerOn2.booleanValue() && !isCooling.booleanValue());
                }
            // Any other kind pairs a Boolean with an Integer: true, 1 gives true, while true, 2
            // and false, 1 both give false.
            default:
                {
                    Boolean isPowerOn3 = (Boolean) obj;
                    Integer currentTemp = (Integer) obj2;
                    int i19 = ActivityDeviceThermostatKD05P6032.INITIAL_VALUE;
                    return Boolean.valueOf(isPowerOn3.booleanValue() && currentTemp.intValue() == 1);
                }
        }
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    Integer temp = (Integer) obj;
                    Integer targetTemp = (Integer) obj2;
                    Boolean isPowerOn = (Boolean) obj3;
                    int i23 = ActivityDeviceThermostatKP01C5610.ZERO;
                    return Boolean.valueOf(temp.intValue() < targetTemp.intValue() && isPowerOn.booleanValue());
                }
            // Kinds 4 to 8 and the default share one formula: the first Boolean must be true and
            // the other two false, so true, false, false is the only input that yields true.
            case 4:
                {
                    Boolean isWinterMode = (Boolean) obj;
                    Boolean isCooling = (Boolean) obj2;
                    Boolean isPowerOn = (Boolean) obj3;
                    int i22 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isWinterMode.booleanValue() && !isCooling.booleanValue() && !isPowerOn.booleanValue());
                }
            case 5:
                {
                    Boolean isWinterMode2 = (Boolean) obj;
                    Boolean isCooling2 = (Boolean) obj2;
                    Boolean isPowerOn2 = (Boolean) obj3;
                    int i21 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isWinterMode2.booleanValue() && !isCooling2.booleanValue() && !isPowerOn2.booleanValue());
                }
            case 6:
                {
                    Boolean isWinterMode3 = (Boolean) obj;
                    Boolean isCooling3 = (Boolean) obj2;
                    Boolean isPowerOn3 = (Boolean) obj3;
                    int i20 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isWinterMode3.booleanValue() && !isCooling3.booleanValue() && !isPowerOn3.booleanValue());
                }
            case 7:
                {
                    Boolean isWinterMode4 = (Boolean) obj;
                    Boolean isCooling4 = (Boolean) obj2;
                    Boolean isPowerOn4 = (Boolean) obj3;
                    int i19 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isWinterMode4.booleanValue() && !isCooling4.booleanValue() && !isPowerOn4.booleanValue());
                }
            case 8:
                {
                    Boolean isWinterMode5 = (Boolean) obj;
                    Boolean isCooling5 = (Boolean) obj2;
                    Boolean isPowerOn5 = (Boolean) obj3;
                    int i18 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isWinterMode5.booleanValue() && !isCooling5.booleanValue() && !isPowerOn5.booleanValue());
                }
            default:
                {
                    Boolean isWinterMode6 = (Boolean) obj;
                    Boolean isCooling6 = (Boolean) obj2;
                    Boolean isPowerOn6 = (Boolean) obj3;
                    int i17 = ActivityDeviceThermostatKD05P0631.CONFIG_VALUE;
                    return Boolean.valueOf(isWinterMode6.booleanValue() && !isCooling6.booleanValue() && !isPowerOn6.booleanValue());
                }
        }
    }

    /**
     * Kind 20 passes any count of zero or more and rejects only negatives; every other kind casts
     * the value to a JsonNode.
     */
    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 20:
                {
                    Long recordCount = (Long) obj;
                    int i = ActivityDeviceThermostatKD05P0631Search.DEFAULT_VALUE;
                    return recordCount.longValue() >= 0;
                }
            default:
                {
                    JsonNode cfg = (JsonNode) obj;
                    int defaultMode = DeviceControlActivity.DEFAULT_MODE;
                    // An object or array with no children yields false, so such a value is
                    // filtered out.
                    return cfg.size() != 0;
                }
        }
    }

    /**
     * As the error handler of a click stream, every kind prints the throwable's stack trace and
     * lets the stream end.
     */
    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
