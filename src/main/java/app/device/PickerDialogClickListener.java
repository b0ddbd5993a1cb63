/*
 * Opens the picker dialogs for ElectricityBarChartFragment when a view is clicked. Mode 0 lets the
 * user choose among view types 0 to 2; any other mode opens a date dialog shaped by the fragment's
 * current viewMode: a month-and-year DatePicker for 0, one year picker for 1, and a start and end
 * year pair otherwise. Each dialog is non-cancelable and changes nothing until OK, which hands the
 * pickers to NumberPickerDialogListener or DialogClickListener3.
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

import com.fenmedex.app.DialogClickListener3;
import com.fenmedex.app.PickerFormatter;
import com.fenmedex.uehome.R;

import app.binding2.DualPickerBinding;
import util.ActivityHelper;

import java.util.Calendar;
import java.util.Objects;

public final class PickerDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ElectricityBarChartFragment fragment;

    public PickerDialogClickListener(ElectricityBarChartFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ElectricityBarChartFragment chart = this.fragment;
                int none = ElectricityBarChartFragment.ZERO;
                Objects.requireNonNull(chart);
                NumberPicker numberPicker = new NumberPicker(chart.requireContext());
                numberPicker.setMinValue(0);
                numberPicker.setMaxValue(2);
                // viewMode must already hold a value, since unboxing a null would throw; its value
                // becomes the initially shown type.
                numberPicker.setValue((Integer) chart.viewMode.getValue());
                numberPicker.setFormatter(new PickerFormatter(chart));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the picker spans the dialog
                // width.
                numberPicker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                // Blocking focus to descendants keeps the picker's inner text field from taking
                // focus, so values change by scrolling rather than typing.
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                ActivityHelper.setupPicker(numberPicker);
                LinearLayout linearLayout = new LinearLayout(chart.requireContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.addView(numberPicker);
                AlertDialog.Builder builder = new AlertDialog.Builder(chart.requireContext());
                builder.setTitle("选择视图类型");
                builder.setView(linearLayout);
                builder.setCancelable(false);
                builder.setNegativeButton(android.R.string.cancel, null);
                // Mode 0 on the listener writes the chosen type back into viewMode.
                builder.setPositiveButton(android.R.string.ok, new NumberPickerDialogListener(chart, numberPicker, 0));
                builder.show();
                return;
            default:
                ElectricityBarChartFragment chart2 = this.fragment;
                // Unlike mode 0, which edits viewMode, this branch only reads it to choose the
                // dialog; any value besides 0 and 1 falls to the start and end pair.
                int intValue = (Integer) chart2.viewMode.getValue();
                if (intValue == 0) {
                    com.fenmedex.uehome.databinding.DialogDatePickerBinding dateBinding = com.fenmedex.uehome.databinding.DialogDatePickerBinding.inflate(LayoutInflater.from(chart2.getContext()));
                    Calendar instance = Calendar.getInstance();
                    Calendar instance2 = Calendar.getInstance();
                    // Pickable dates run from the same moment ten years back up to now, so neither
                    // future dates nor older ones can be chosen.
                    instance2.add(Calendar.YEAR, -10);
                    ((DatePicker) dateBinding.datePicker).setMaxDate(instance.getTimeInMillis());
                    ((DatePicker) dateBinding.datePicker).setMinDate(instance2.getTimeInMillis());
                    // Only month and year are picked, so the day column is hidden
                    try {
                        ((DatePicker) dateBinding.datePicker).findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                    } catch (Exception e) {
                        // If the platform DatePicker has no view with that ID, the lookup yields
                        // null and the resulting exception is caught and printed here, leaving the
                        // day column visible.
                        e.printStackTrace();
                    }
                    ((DatePicker) dateBinding.datePicker).setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(chart2.requireContext());
                    builder2.setTitle(chart2.getString(R.string.button_select_date));
                    builder2.setView(dateBinding.getRoot());
                    builder2.setCancelable(false);
                    builder2.setNegativeButton(android.R.string.cancel, null);
                    builder2.setPositiveButton(android.R.string.ok, new DialogClickListener3(chart2, dateBinding));
                    builder2.show();
                } else if (intValue == 1) {
                    NumberPicker numberPicker2 = new NumberPicker(chart2.requireContext());
                    numberPicker2.setLayoutParams(new LinearLayout.LayoutParams(NumberPicker.LayoutParams.MATCH_PARENT, NumberPicker.LayoutParams.WRAP_CONTENT));
                    // The year picker spans the fragment's startYear to endYear and starts on the
                    // current yearSelection, which must not be null.
                    chart2.setupPicker(numberPicker2, chart2.startYear, chart2.endYear, (Integer) chart2.yearSelection.getValue());
                    LinearLayout linearLayout2 = new LinearLayout(chart2.requireContext());
                    linearLayout2.setGravity(Gravity.CENTER);
                    linearLayout2.addView(numberPicker2);
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(chart2.requireContext());
                    String title = chart2.getString(R.string.button_select_date);
                    builder3.setTitle(title);
                    builder3.setView(linearLayout2);
                    builder3.setCancelable(false);
                    builder3.setNegativeButton(android.R.string.cancel, null);
                    // Mode 1 on the listener stores the confirmed year in yearSelection.
                    builder3.setPositiveButton(android.R.string.ok, new NumberPickerDialogListener(chart2, numberPicker2, 1));
                    builder3.show();
                } else {
                    DualPickerBinding pickers = DualPickerBinding.inflate(LayoutInflater.from(chart2.requireContext()));
                    NumberPicker numberPicker3 = (NumberPicker) pickers.startPicker;
                    int i4 = chart2.startYear;
                    // The start picker opens on the first year and the end picker on the last, so
                    // confirming without scrolling selects the whole available span.
                    chart2.setupPicker(numberPicker3, i4, chart2.endYear, i4);
                    NumberPicker numberPicker4 = (NumberPicker) pickers.endPicker;
                    int i5 = chart2.startYear;
                    int maxYear = chart2.endYear;
                    chart2.setupPicker(numberPicker4, i5, maxYear, maxYear);
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(chart2.requireContext());
                    builder4.setTitle(chart2.getString(R.string.button_select_date));
                    builder4.setView(pickers.getRoot());
                    builder4.setCancelable(false);
                    builder4.setNegativeButton(android.R.string.cancel, null);
                    // DialogClickListener3 receives the whole binding, so it reads both pickers
                    // itself after OK.
                    builder4.setPositiveButton(android.R.string.ok, new DialogClickListener3(chart2, pickers));
                    builder4.show();
                }
                return;
        }
    }
}
