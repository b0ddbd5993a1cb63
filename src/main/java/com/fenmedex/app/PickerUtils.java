/*
 * Sets a NumberPicker's bounds before its value, so the value is checked against the new range
 * rather than the old one.
 */
package com.fenmedex.app;

import android.widget.NumberPicker;

public final class PickerUtils {
    public static void setPickerRange(NumberPicker numberPicker, int min, int max, int value) {
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        numberPicker.setValue(value);
    }
}
