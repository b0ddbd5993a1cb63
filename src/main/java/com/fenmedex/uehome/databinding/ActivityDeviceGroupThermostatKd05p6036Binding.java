/*
 * Holds the views of one layout in final public fields: three buttons, a CustomHorizontalPicker
 * and an inner LinearLayout, plus a private root, all assigned once by the constructor.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmedex.app.widget.CustomHorizontalPicker;

/**
 * Views of the KD05P6036 group thermostat screen.
 */
public final class ActivityDeviceGroupThermostatKd05p6036Binding {

    private final LinearLayout rootView;
    public final Button button_save_refreg;
    public final Button button_default_refreg;
    public final Button button_custom_refreg;
    /**
     * Typed CustomHorizontalPicker despite the editText prefix, so EditText methods are not
     * available through it.
     */
    public final CustomHorizontalPicker editText_value;
    public final LinearLayout layout;

    /**
     * Takes the views in field order with no checks.
     */
    public ActivityDeviceGroupThermostatKd05p6036Binding(LinearLayout rootView, Button button_save_refreg, Button button_default_refreg, Button button_custom_refreg, CustomHorizontalPicker editText_value, LinearLayout layout) {
        this.rootView = rootView;
        this.button_save_refreg = button_save_refreg;
        this.button_default_refreg = button_default_refreg;
        this.button_custom_refreg = button_custom_refreg;
        this.editText_value = editText_value;
        this.layout = layout;
    }
}
