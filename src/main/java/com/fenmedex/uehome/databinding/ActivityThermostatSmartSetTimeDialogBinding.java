/*
 * Keeps the views of a time-slot editor under a LinearLayout root: a custom horizontal picker,
 * start and end hour and minute NumberPickers, and two image buttons. All are set once by the
 * constructor.
 */
package com.fenmedex.uehome.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.fenmedex.app.widget.CustomHorizontalPicker;

/**
 * Views of the screen that sets one time slot of a smart configuration.
 */
public final class ActivityThermostatSmartSetTimeDialogBinding {

    private final LinearLayout rootView;
    public final CustomHorizontalPicker tempPicker;
    public final ImageButton cancelButton;
    public final ImageButton completeButton;
    public final NumberPicker endHourPicker;
    public final NumberPicker endMinutePicker;
    public final NumberPicker startHourPicker;
    public final NumberPicker startMinutePicker;

    /**
     * Four parameters are NumberPickers, given in the order end hour, end minute, start hour,
     * start minute, which is not reading order. A swap still compiles and silently exchanges start
     * and end.
     */
    public ActivityThermostatSmartSetTimeDialogBinding(LinearLayout rootView, CustomHorizontalPicker tempPicker, ImageButton cancelButton, ImageButton completeButton, NumberPicker endHourPicker, NumberPicker endMinutePicker, NumberPicker startHourPicker, NumberPicker startMinutePicker) {
        this.rootView = rootView;
        this.tempPicker = tempPicker;
        this.cancelButton = cancelButton;
        this.completeButton = completeButton;
        this.endHourPicker = endHourPicker;
        this.endMinutePicker = endMinutePicker;
        this.startHourPicker = startHourPicker;
        this.startMinutePicker = startMinutePicker;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
