/*
 * Handles the three year-selection buttons of a chart fragment, with the behaviour picked by mode.
 * Mode 0 opens a dialog holding a year-only date picker limited to the last ten years; its OK
 * button goes to a DatePickerConfirmListener together with the third button. Mode 1 refreshes the
 * year label, selects the first button and loads the current year. Any other mode refreshes the
 * label, selects the second button and loads the previous year.
 */
package com.fenmedex.app;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import com.fenmedex.uehome.databinding.DialogDatePickerBinding;

import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Objects;

public final class YearPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final DataChartFragment2 fragment;

    public YearPickerClickListener(DataChartFragment2 fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                DataChartFragment2 dataChartFragment2 = fragment;
                // Captured so the confirm listener can update the third button after a pick.
                Button button = dataChartFragment2.binding.buttonThird;
                DialogDatePickerBinding s = DialogDatePickerBinding.inflate(LayoutInflater.from(dataChartFragment2.getContext()));
                // within30 is the current time and becomes the maximum date. month30 is moved back
                // ten years and becomes the minimum, so only the last ten years can be picked.
                Calendar within30 = Calendar.getInstance();
                Calendar month30 = Calendar.getInstance();
                month30.add(Calendar.YEAR, -10);
                ((DatePicker) s.datePicker).setMaxDate(within30.getTimeInMillis());
                ((DatePicker) s.datePicker).setMinDate(month30.getTimeInMillis());
                // The day and month spinners are found by the platform's internal ids. If a lookup
                // fails, the exception is only printed and the picker keeps showing the full date.
                try {
                    ((DatePicker) s.datePicker).findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                    ((DatePicker) s.datePicker).findViewById(Resources.getSystem().getIdentifier("month", "id", "android")).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((DatePicker) s.datePicker).setDescendantFocusability(393216);
                AlertDialog.Builder builder = new AlertDialog.Builder(dataChartFragment2.requireContext());
                builder.setTitle(dataChartFragment2.getString(R.string.button_select_year));
                builder.setView(s.getRoot());
                // The OK listener receives the fragment, the dialog binding and the third button;
                // cancel has no listener and only closes the dialog.
                builder.setPositiveButton(android.R.string.ok, new DatePickerConfirmListener(dataChartFragment2, s, button));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            case 1:
                DataChartFragment2 dataChartFragment22 = fragment;
                Objects.requireNonNull(dataChartFragment22);
                Calendar counter2 = Calendar.getInstance();
                // The year label is refreshed before the button is selected and the data loads.
                dataChartFragment22.updateYearLabel();
                dataChartFragment22.binding.buttonFirst.setSelected(true);
                // Loads the year read from the current calendar.
                dataChartFragment22.loadYearData(counter2.get(Calendar.YEAR));
                return;
            default:
                DataChartFragment2 dataChartFragment23 = fragment;
                Objects.requireNonNull(dataChartFragment23);
                Calendar counter1 = Calendar.getInstance();
                dataChartFragment23.updateYearLabel();
                dataChartFragment23.binding.buttonSecond.setSelected(true);
                // Rolls the calendar back one year, so a click during year Y loads year Y-1.
                counter1.add(Calendar.YEAR, -1);
                dataChartFragment23.loadYearData(counter1.get(Calendar.YEAR));
                return;
        }

    }
}
