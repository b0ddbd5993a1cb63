/*
 * Handles the chart fragment's month buttons. Mode 0 opens a dialog for picking a month from ten
 * years back up to now. Mode 1 loads the previous month, and any other mode loads the current
 * month. Those last two call refreshDateLabel, mark their own button selected and then pass a year
 * and a one-based month to loadMonthData. Mode 0 instead hands the picker and buttonThird to a
 * DatePickerConfirmListener, which acts on OK.
 */
package com.fenmedex.app;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Objects;

public final class MonthPickerClickListener implements View.OnClickListener {
    // Selects which month selection action this listener performs
    public final int mode;
    public final DataChartFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Button selectButton2 = this.fragment.binding.buttonThird;
                View popupView2 = View.inflate(this.fragment.getContext(), R.layout.view_app_month_picker, null);
                DatePicker selectPickerChart2 = popupView2.findViewById(R.id.datePicker);
                Calendar calendarMax = Calendar.getInstance();
                Calendar calendarMin = Calendar.getInstance();
                // Both bounds come from the time of the click, so the earliest date the picker
                // allows is exactly ten years before that moment.
                calendarMin.add(Calendar.YEAR, -10);
                selectPickerChart2.setMaxDate(calendarMax.getTimeInMillis());
                selectPickerChart2.setMinDate(calendarMin.getTimeInMillis());
                // Hide the day column so only year and month can be picked
                try {
                    // If the platform has no child with the system id "day", findViewById returns
                    // null and setVisibility throws; the catch prints the error and the dialog
                    // still opens, with the day column shown.
                    View dayView = selectPickerChart2.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
                    dayView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Blocking descendant focus stops the picker's child fields from taking focus, so
                // their values cannot be typed in.
                selectPickerChart2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
                String title = this.fragment.getString(R.string.button_select_month);
                builder.setTitle(title);
                builder.setView(popupView2);
                builder.setPositiveButton(android.R.string.ok, new DatePickerConfirmListener(this.fragment, selectPickerChart2, selectButton2));
                // A null listener still lets the cancel button close the dialog, and nothing is
                // loaded.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
            case 1: {
                DataChartFragment dataChartFragment = this.fragment;
                int defaultIndex = DataChartFragment.DEFAULT_INDEX;
                Objects.requireNonNull(dataChartFragment);
                Calendar calendar = Calendar.getInstance();
                dataChartFragment.refreshDateLabel();
                dataChartFragment.binding.buttonSecond.setSelected(true);
                // Calendar.MONTH is zero-based, hence the +1 below. In January, subtracting one
                // month rolls back to December of the previous year, so loadMonthData receives
                // (year - 1, 12).
                calendar.add(Calendar.MONTH, -1);
                dataChartFragment.loadMonthData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                return;
            }
            default: {
                DataChartFragment dataChartFragment = this.fragment;
                int defaultIndex = DataChartFragment.DEFAULT_INDEX;
                Objects.requireNonNull(dataChartFragment);
                Calendar calendar = Calendar.getInstance();
                dataChartFragment.refreshDateLabel();
                dataChartFragment.binding.buttonFirst.setSelected(true);
                dataChartFragment.loadMonthData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                return;
            }
        }
    }

    public MonthPickerClickListener(DataChartFragment dataChartFragment, int mode) {
        this.mode = mode;
        this.fragment = dataChartFragment;
    }
}
