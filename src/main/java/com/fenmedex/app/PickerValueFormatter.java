/*
 * Turns the integer a NumberPicker holds into the text it displays, with one shared instance per
 * display style. Each constant is built with a mode number, kept in a final field, and format
 * switches on that number on every call, so an instance holds no other state and can be set on
 * many pickers. Modes shift the value, show 0 or 30 by parity, pad to two digits, append a Celsius
 * sign, show a sign or a two-way label, or look up a fan close delay label.
 */
package com.fenmedex.app;

import android.widget.NumberPicker;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130ParamSetting;

import java.util.Locale;

/**
 * Shared NumberPicker formatter; the mode passed to the constructor selects how a picker value is shown.
 */
public final class PickerValueFormatter implements NumberPicker.Formatter {

    /**
     * What each constant displays is set only by the case matching its mode number in format; for
     * example, mode 9 below gives 0 or 30.
     */
    public static final PickerValueFormatter shiftedByNineFormatter = new PickerValueFormatter(0);

    public static final PickerValueFormatter shiftedByOneFormatter = new PickerValueFormatter(1);

    public static final PickerValueFormatter zeroOrThirtyFormatter = new PickerValueFormatter(2);

    public static final PickerValueFormatter zeroOrThirtyMinuteFormatter = new PickerValueFormatter(3);

    public static final PickerValueFormatter shiftedNineAltFormatter = new PickerValueFormatter(4);

    public static final PickerValueFormatter minutePadFormatter = new PickerValueFormatter(5);

    public static final PickerValueFormatter twoDigitPadFormatter = new PickerValueFormatter(7);

    public static final PickerValueFormatter zeroOrThirtyTwoFormatter = new PickerValueFormatter(8);

    public static final PickerValueFormatter openCloseFormatter = new PickerValueFormatter(9);

    public static final PickerValueFormatter zeroOrThirtyThreeFormatter = new PickerValueFormatter(10);

    public static final PickerValueFormatter zeroOrThirtyFourFormatter = new PickerValueFormatter(11);

    public static final PickerValueFormatter celsiusFormatter = new PickerValueFormatter(12);

    public static final PickerValueFormatter celsiusSpacedFormatter = new PickerValueFormatter(13);

    public static final PickerValueFormatter signFormatter = new PickerValueFormatter(14);

    public static final PickerValueFormatter celsiusKpFormatter = new PickerValueFormatter(15);

    public static final PickerValueFormatter celsiusAltFormatter = new PickerValueFormatter(16);

    public static final PickerValueFormatter celsiusSpacedAltFormatter = new PickerValueFormatter(17);

    public static final PickerValueFormatter celsiusSpacedBFormatter = new PickerValueFormatter(18);

    public static final PickerValueFormatter celsiusSpacedCFormatter = new PickerValueFormatter(19);

    /**
     * Mode 21 is the one that reads labels from FanCloseDelay.
     */
    public static final PickerValueFormatter celsiusKdFormatter = new PickerValueFormatter(20);

    public static final PickerValueFormatter celsiusSpacedDFormatter = new PickerValueFormatter(21);

    public static final PickerValueFormatter modeLookupFormatter = new PickerValueFormatter(22);

    public static final PickerValueFormatter celsiusKeyFormatter = new PickerValueFormatter(23);

    /**
     * Picks the switch case in format; it never changes after construction.
     */
    private final int mode;

    public PickerValueFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public String format(int input) {
        switch (mode) {
            case 0:
                // Shifts the picker index down by nine, so index 0 shows -9 and index 9 shows 0.
                return String.valueOf(input - 9);
            case 1:
                // Turns a zero-based index into a one-based label: 0 shows 1.
                return String.valueOf(input + 1);
            case 2:
                // Alternates by parity, as for half-hour steps: 0, 2, 4 show 0 and 1, 3 show 30.
                return input % 2 == 0 ? "0" : "30";
            case 3:
                return input % 2 == 0 ? "0" : "30";
            case 4:
                return String.valueOf(input - 9);
            case 5:
                // Java's remainder keeps the sign, so a negative odd input gives -1, matches
                // neither branch and yields null.
                int m4 = input % 2;
                return m4 == 0 ? "0" : (m4 == 1 ? "30" : null);
            case 6:
                String raw2 = String.valueOf(input);
                // Pads single digits only: 5 becomes 05, while 12 stays 12.
                return input < 10 ? "0" + raw2 : raw2;
            case 7:
                int m7 = input % 2;
                return m7 == 0 ? "0" : (m7 == 1 ? "30" : null);
            case 8:
                // Only an input of exactly 1 gives the first label; every other value gives the
                // second.
                return input == 1 ? "开门" : "关门";
            case 9:
                int m9 = input % 2;
                return m9 == 0 ? "0" : (m9 == 1 ? "30" : null);
            case 10:
                return input % 2 == 0 ? "0" : "30";
            case 11:
                // Formats with the default locale, so the digits follow the device settings; 25
                // becomes 25℃ with no space.
                return String.format(Locale.getDefault(), "%d℃", input);
            case 12:
                // Same as the unspaced form but with a space before the unit: 25 becomes 25 ℃.
                return String.format(Locale.getDefault(), "%d ℃", input);
            case 13:
                // Only 1 shows a plus sign; 0 and every other value show a minus.
                return input == 1 ? "+" : "-";
            case 14:
                return String.format(Locale.getDefault(), "%d℃", input);
            case 15:
                return String.format(Locale.getDefault(), "%d℃", input);
            case 16:
                return String.format(Locale.getDefault(), "%d ℃", input);
            case 17:
                return String.format(Locale.getDefault(), "%d ℃", input);
            case 18:
                return String.format(Locale.getDefault(), "%d ℃", input);
            case 19:
                return String.format(Locale.getDefault(), "%d℃", input);
            case 20:
                return String.format(Locale.getDefault(), "%d ℃", input);
            case 21:
                // Values past the last entry are shown as CLOSE
                return input >= ActivityKD5P4130ParamSetting.FanCloseDelay.values().length
                        ? ActivityKD5P4130ParamSetting.FanCloseDelay.CLOSE.label
                        : ActivityKD5P4130ParamSetting.FanCloseDelay.values()[input].label;
            case 22:
                return String.format(Locale.getDefault(), "%d℃", input);
            default:
                // Modes with no case of their own fall through to the 0-or-30 parity display.
                return input % 2 == 0 ? "0" : "30";
        }
    }
}
