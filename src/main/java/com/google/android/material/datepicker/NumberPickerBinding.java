/*
 * Inflates R.layout.number_picker from the app's resources and binds its five child views (two
 * Buttons, a NumberPicker and two TextViews) into final fields. inflate() builds a detached tree
 * and passes it to bind(), which looks ids up in a fixed order and throws on the first one absent.
 * A returned binding therefore never has a null field. Each call creates a new tree and binding,
 * and nothing is shared.
 */
package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;

/**
 * The bottom-sheet dialog with one NumberPicker: a title, the picked value as text, cancel and confirm.
 */
public final class NumberPickerBinding {

    private final LinearLayout rootView;
    public final Button buttonCancel;
    public final Button buttonConfirm;
    public final NumberPicker numberPicker;
    public final TextView textValue;
    public final TextView textTitle;

    public NumberPickerBinding(LinearLayout rootView, Button buttonCancel, Button buttonConfirm, NumberPicker numberPicker, TextView textValue, TextView textTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.numberPicker = numberPicker;
        this.textValue = textValue;
        this.textTitle = textTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so layout attributes on the XML root are dropped and the caller must
     * attach getRoot() itself.
     */
    public static NumberPickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.number_picker, null, false));
    }

    /**
     * Throws NullPointerException naming the first id that the layout lacks.
     */
    private static NumberPickerBinding bind(View rootView) {
        int id;
        // Any break leaves id at the lookup that failed. For example, with text_value absent, the
        // text_title lookup is skipped and the message names text_value.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }
            id = R.id.button_confirm;
            Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }
            id = R.id.number_picker;
            NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }
            id = R.id.text_value;
            TextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // The root is cast unchecked, so the layout's top element must be a LinearLayout or
            // this line throws ClassCastException.
            return new NumberPickerBinding((LinearLayout) rootView, buttonCancel, buttonConfirm, numberPicker, textValue, textTitle);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
