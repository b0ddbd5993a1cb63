/*
 * Opens one of several picker dialogs for an electricity-fees screen when a view is clicked, with
 * the mode field choosing which. Mode 0 asks for a view type between 0 and 2. Any other mode reads
 * the fragment's current view type and shows a matching picker: month and year, a single year, or
 * a start and end year. Each dialog can only be closed through its buttons. Its OK button hands
 * the picker or binding to a separate listener, which applies the choice to the owning fragment.
 */
package app.device;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import com.fenmedex.uehome.databinding.DialogDatePickerBinding;

import com.fenmedex.app.DialogClickListener3;
import com.fenmedex.app.PickerFormatter;
import com.fenmedex.uehome.R;

import util.ActivityHelper;

import app.binding2.DualPickerBinding;

import java.util.Calendar;

public final class PickerDialogListener implements View.OnClickListener {

    public final ElectricityFeesFragment owner;
    /**
     * Set at construction; 0 opens the view-type dialog, and every other value falls through to
     * the date-range dialogs in the default branch.
     */
    public final int mode;

    public PickerDialogListener(ElectricityFeesFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                final ElectricityFeesFragment owner = this.owner;
                final int defaultMode = ElectricityFeesFragment.DEFAULT_MODE;
                final ElectricityFeesFragment fragment = owner;
                // The picker's range of 0 to 2 matches the three view-type branches of the default
                // case. It starts at the fragment's current view type, which must be a non-null
                // Integer or the unboxing cast throws.
                NumberPicker picker = new NumberPicker(fragment.requireContext());
                picker.setMinValue(0);
                picker.setMaxValue(2);
                picker.setValue((Integer) fragment.viewTypeSubject.getValue());
                picker.setFormatter(new PickerFormatter(fragment));
                picker.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                // Blocking descendant focus keeps the picker's text field from taking focus, so
                // the value is chosen by scrolling rather than typed.
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                ActivityHelper.setupPicker(picker);
                LinearLayout autoMargin = new LinearLayout(fragment.requireContext());
                autoMargin.setGravity(Gravity.CENTER);
                autoMargin.addView(picker);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                builder.setTitle("选择视图类型");
                builder.setView(autoMargin);
                builder.setCancelable(false);
                builder.setNegativeButton(android.R.string.cancel, null);
                // The positive listener receives the picker itself and reads it only when OK is
                // pressed; the 0 tells that listener which kind of picker it got, as 1 does for
                // the year dialog below.
                builder.setPositiveButton(android.R.string.ok, new ElectricityPickerDialogListener(fragment, picker, 0));
                builder.show();
                return;
            }
            default: {
                final ElectricityFeesFragment owner = this.owner;
                // The view type last chosen decides the picker: 0 gives month and year, 1 a single
                // year, and anything else a start and end year.
                final int viewType = (Integer) owner.viewTypeSubject.getValue();
                if (viewType == 0) {
                    final DialogDatePickerBinding datePickerBinding = DialogDatePickerBinding.inflate(LayoutInflater.from(owner.getContext()));
                    final Calendar currentDate = Calendar.getInstance();
                    // The selectable range runs from ten years before now up to now, so future
                    // months cannot be chosen.
                    final Calendar minDate = Calendar.getInstance();
                    minDate.add(Calendar.YEAR, -10);
                    ((DatePicker) datePickerBinding.datePicker).setMaxDate(currentDate.getTimeInMillis());
                    ((DatePicker) datePickerBinding.datePicker).setMinDate(minDate.getTimeInMillis());

                    // Hide the day column so that only month and year are picked
                    try {
                        // The day spinner is found by the platform's internal id name; if that
                        // lookup finds no view, the exception is caught and printed and the day
                        // column stays visible.
                        int dayPickerId = Resources.getSystem().getIdentifier("day", "id", "android");
                        ((DatePicker) datePickerBinding.datePicker).findViewById(dayPickerId).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ((DatePicker) datePickerBinding.datePicker).setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
                    String titleText = owner.getString(R.string.button_select_date);
                    builder.setTitle(titleText);
                    builder.setView(datePickerBinding.getRoot());
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    // The whole binding, not just the picker, goes to the OK listener; the same
                    // listener class also takes the dual-picker binding below.
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(owner, datePickerBinding));
                    builder.show();
                } else if (viewType == 1) {
                    final NumberPicker yearPicker = new NumberPicker(owner.requireContext());
                    yearPicker.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));

                    // Both the allowed year range and the starting value come from the fragment,
                    // so the picker opens at the currently selected year.
                    owner.setupPicker(yearPicker, owner.startYear, owner.endYear, (Integer) owner.yearSubject.getValue());

                    LinearLayout autoMargin = new LinearLayout(owner.requireContext());
                    autoMargin.setGravity(Gravity.CENTER);
                    autoMargin.addView(yearPicker);

                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
                    String titleText = owner.getString(R.string.button_select_date);
                    builder.setTitle(titleText);
                    builder.setView(autoMargin);
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, new ElectricityPickerDialogListener(owner, yearPicker, 1));
                    builder.show();
                } else {
                    final DualPickerBinding pickerBinding = DualPickerBinding.inflate(LayoutInflater.from(owner.requireContext()));

                    // The start picker opens at the first year of the allowed range and the end
                    // picker at the last, rather than at any earlier selection, so each opening
                    // shows the full range.
                    owner.setupPicker((NumberPicker) pickerBinding.startPicker, owner.startYear, owner.endYear, owner.startYear);
                    owner.setupPicker((NumberPicker) pickerBinding.endPicker, owner.startYear, owner.endYear, owner.endYear);

                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
                    String titleText = owner.getString(R.string.button_select_date);
                    builder.setTitle(titleText);
                    builder.setView(pickerBinding.getRoot());
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(owner, pickerBinding));
                    builder.show();
                }
                return;
            }
        }
    }
}
