/*
 * Opens selection dialogs for a TimerBarChartFragment. Type 0 shows a chooser of view type; any
 * other type shows a date dialog whose shape depends on the fragment's current viewTypeSubject
 * value. The dialogs read the fragment's viewTypeSubject, yearSubject, startYear and endYear.
 * Their OK buttons hand the picker or binding to NumberPickerClickListener or
 * DialogClickListener3. Every dialog is built non-cancelable, so back and outside taps do not
 * close it, and a choice takes effect only through the OK listener.
 */
package app.device;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;


import com.fenmedex.app.DialogClickListener3;
import com.fenmedex.app.PickerFormatter;
import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Objects;

import app.binding2.DualPickerBinding;
import util.ActivityHelper;

/**
 * One class serves several buttons; the type field picks the onClick branch, and fragment supplies
 * context, subjects and year bounds.
 */
public final class DateSelectClickListener implements View.OnClickListener {

    public DateSelectClickListener(TimerBarChartFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        // Only 0 opens the view-type chooser; every other value, not just one, falls through to
        // the date dialog.
        switch (this.type) {
            case 0: {
                TimerBarChartFragment fragment = this.fragment;
                // 初始化默认索引
                int DEFAULT_INDEX = TimerBarChartFragment.DEFAULT_INDEX;

                Objects.requireNonNull(fragment);
                // The chooser offers indexes 0 to 2, the three cases the default branch tells
                // apart: 0, 1, and anything else.
                NumberPicker picker = new NumberPicker(fragment.requireContext());
                picker.setMinValue(0);
                picker.setMaxValue(2);
                // The current view type is preselected; if the subject holds no value, unboxing
                // for setValue throws a NullPointerException.
                picker.setValue((Integer) fragment.viewTypeSubject.getValue());
                picker.setFormatter(new PickerFormatter(fragment));
                picker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                picker.setDescendantFocusability(393216);
                ActivityHelper.setupPicker(picker);
                LinearLayout linearLayout = new LinearLayout(fragment.requireContext());
                linearLayout.setGravity(17);
                linearLayout.addView(picker);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
                builder.setTitle("选择视图类型");
                builder.setView(linearLayout);
                builder.setCancelable(false);
                builder.setNegativeButton(android.R.string.cancel, null);
                // The picker itself is handed over, so its value is read only when OK is tapped
                // and then written into viewTypeSubject.
                builder.setPositiveButton(android.R.string.ok, new NumberPickerClickListener(fragment, picker, 0));
                builder.show();
                return;
            }
            default: {
                TimerBarChartFragment fragment = this.fragment;
                // View type 0 gives a date picker, 1 a single number picker, and any other value a
                // start/end pair of pickers.
                int viewType = (Integer) fragment.viewTypeSubject.getValue();
                if (viewType == 0) {
                    com.fenmedex.uehome.databinding.DialogDatePickerBinding datePicker = com.fenmedex.uehome.databinding.DialogDatePickerBinding.inflate(LayoutInflater.from(fragment.getContext()));
                    // The selectable range ends at the current moment and starts at minDate, which
                    // the add call moves ten units of the given calendar field into the past.
                    Calendar maxDate = Calendar.getInstance();
                    Calendar minDate = Calendar.getInstance();
                    minDate.add(1, -10);
                    ((DatePicker) datePicker.datePicker).setMaxDate(maxDate.getTimeInMillis());
                    ((DatePicker) datePicker.datePicker).setMinDate(minDate.getTimeInMillis());
                    // 隐藏日期选择器中的“日”列
                    try {
                        ((DatePicker) datePicker.datePicker).findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(8);
                    } catch (Exception e) {
                        // If the day column cannot be found or hidden, the error is only printed
                        // and the full date picker still shows.
                        e.printStackTrace();
                    }
                    ((DatePicker) datePicker.datePicker).setDescendantFocusability(393216);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
                    String title = fragment.getString(R.string.button_select_date);
                    builder.setTitle(title);
                    LinearLayout layout = datePicker.getRoot();
                    builder.setView(layout);
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(fragment, datePicker));
                    builder.show();
                } else if (viewType == 1) {
                    NumberPicker picker = new NumberPicker(fragment.requireContext());
                    picker.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    // Type 1 on the OK listener stores whatever this picker shows into
                    // yearSubject, so the dialog opens at yearSubject's current value passed as
                    // the last argument.
                    fragment.setupPicker(picker, fragment.startYear, fragment.endYear, (Integer) fragment.yearSubject.getValue());
                    LinearLayout linearLayout = new LinearLayout(fragment.requireContext());
                    linearLayout.setGravity(17);
                    linearLayout.addView(picker);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
                    String title = fragment.getString(R.string.button_select_date);
                    builder.setTitle(title);
                    builder.setView(linearLayout);
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, new NumberPickerClickListener(fragment, picker, 1));
                    builder.show();
                } else {
                    // Both pickers get the same startYear and endYear bounds; the last argument is
                    // startYear for the start picker and endYear for the end picker, where the
                    // single-year dialog passes yearSubject's value instead.
                    DualPickerBinding binding = DualPickerBinding.inflate(LayoutInflater.from(fragment.requireContext()));
                    NumberPicker startPicker = (NumberPicker) binding.startPicker;
                    int startYear = fragment.startYear;
                    fragment.setupPicker(startPicker, startYear, fragment.endYear, startYear);
                    NumberPicker endPicker = (NumberPicker) binding.endPicker;
                    int startYear1 = fragment.startYear;
                    int endYear = fragment.endYear;
                    fragment.setupPicker(endPicker, startYear1, endYear, endYear);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
                    String title = fragment.getString(R.string.button_select_date);
                    builder.setTitle(title);
                    LinearLayout layout = binding.getRoot();
                    builder.setView(layout);
                    builder.setCancelable(false);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener3(fragment, binding));
                    builder.show();
                }
                return;
            }
        }
    }

    /**
     * 0 selects the view-type chooser; any other value selects the date dialog.
     */
    public final int type;
    /**
     * Every dialog this listener builds takes its context, subjects and year bounds from this
     * fragment.
     */
    public final TimerBarChartFragment fragment;
}
