/*
 * Inflates the year-range dialog layout and finds its two NumberPickers, start_picker and
 * end_picker. It returns them with the root when both are found and throws when either is missing.
 * bind checks start_picker first, so when both are absent the message names start_picker.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBindings;

import com.fenmedex.uehome.R;

/**
 * Views of the dialog that picks a range of years: a start and an end NumberPicker.
 */
public final class DualPickerBinding {

    private final LinearLayout rootView;
    public final NumberPicker startPicker;
    public final NumberPicker endPicker;

    public DualPickerBinding(LinearLayout rootView, NumberPicker startPicker, NumberPicker endPicker) {
        this.rootView = rootView;
        this.startPicker = startPicker;
        this.endPicker = endPicker;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated with no parent and is not attached; the dialog that uses it has to add
     * getRoot itself.
     */
    public static DualPickerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_year_range, null, false));
    }

    /**
     * Binds the views of R.layout.dialog_year_range. Throws NullPointerException naming the first id
     * that the layout lacks.
     */
    private static DualPickerBinding bind(View rootView) {
        // id keeps the last id tried, so after a break it names the picker that was not found, and
        // the message below reports that id.
        int id;
        missingId: {
            id = R.id.start_picker;
            NumberPicker startPicker = ViewBindings.findChildViewById(rootView, id);
            if (startPicker == null) {
                break missingId;
            }
            id = R.id.end_picker;
            NumberPicker endPicker = ViewBindings.findChildViewById(rootView, id);
            if (endPicker == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, which throws ClassCastException if the dialog
            // layout's top element is of another type.
            return new DualPickerBinding((LinearLayout) rootView, startPicker, endPicker);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
