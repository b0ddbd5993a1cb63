/*
 * Keeps the views of a dialog under a LinearLayout root: three NumberPickers, two TextViews and
 * two Buttons, all passed in and stored as final fields.
 */
package com.fenmedex.uehome.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The bottom-sheet dialog with three NumberPickers (sign, hours, minutes of a time zone).
 */
public final class ViewDialogThreeNumberPickerBinding {

    private final LinearLayout rootView;
    public final Button buttonClose;
    public final Button buttonOk;
    /**
     * The three pickers are told apart only by number, so what each one holds depends on how the
     * caller sets it up. Keep constructor arguments in 1, 2, 3 order.
     */
    public final NumberPicker numberPicker1;
    public final NumberPicker numberPicker2;
    public final NumberPicker numberPicker3;
    public final TextView textMessage;
    public final TextView textTitle;

    public ViewDialogThreeNumberPickerBinding(LinearLayout rootView, Button buttonClose, Button buttonOk, NumberPicker numberPicker1, NumberPicker numberPicker2, NumberPicker numberPicker3, TextView textMessage, TextView textTitle) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonOk = buttonOk;
        this.numberPicker1 = numberPicker1;
        this.numberPicker2 = numberPicker2;
        this.numberPicker3 = numberPicker3;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
