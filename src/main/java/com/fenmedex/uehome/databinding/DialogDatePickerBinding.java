package com.fenmedex.uehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;

/**
 * Views of the dialog that picks a month or a year with a DatePicker.
 */
public final class DialogDatePickerBinding {

    private final LinearLayout rootView;
    public final DatePicker datePicker;

    public DialogDatePickerBinding(LinearLayout rootView, DatePicker datePicker) {
        this.rootView = rootView;
        this.datePicker = datePicker;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_date_picker, null, false));
    }

    /**
     * Binds the views of R.layout.dialog_date_picker. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static DialogDatePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }
            return new DialogDatePickerBinding((LinearLayout) rootView, datePicker);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
