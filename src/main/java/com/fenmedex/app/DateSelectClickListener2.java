/*
 * Handles three date buttons of DailyChartFragment, with the kind passed by the caller. One kind
 * opens a date picker, one loads today's chart and any other kind loads yesterday's. The two fixed
 * choices clear the previous selection, mark their own button and ask the fragment for data by
 * year, one-based month and day.
 */
package com.fenmedex.app;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Objects;

public final class DateSelectClickListener2 implements View.OnClickListener {
    public final int kind;
    public final DailyChartFragment owner;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                DailyChartFragment f = this.owner;
                Button b = f.binding.buttonFirst;
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // The picker opens on today's date and reports the choice to DateSelectListener
                // together with buttonFirst.
                DatePickerDialog datePickerDialog = new DatePickerDialog(f.requireContext(), new DateSelectListener(f, b), year, month, day);

                Calendar maxDate = Calendar.getInstance();
                Calendar minDate = Calendar.getInstance();
                // The allowed range runs from ten years before the click up to the moment of the
                // click, so future dates cannot be picked.
                minDate.add(Calendar.YEAR, -10);

                DatePicker datePicker = datePickerDialog.getDatePicker();
                datePicker.setMaxDate(maxDate.getTimeInMillis());
                datePicker.setMinDate(minDate.getTimeInMillis());

                datePickerDialog.show();
                break;
            }
            case 1: {
                DailyChartFragment f = this.owner;
                int arg = DailyChartFragment.DEFAULT_TAB;
                Objects.requireNonNull(f);
                Calendar now = Calendar.getInstance();

                f.resetDateSelection();
                f.binding.buttonSecond.setSelected(true);
                // Calendar.MONTH is zero-based, so +1 gives the calendar month: March 5 is read as
                // 2 and sent as 3.
                f.loadChartData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
                break;
            }
            default: {
                DailyChartFragment f = this.owner;
                int arg = DailyChartFragment.DEFAULT_TAB;
                Objects.requireNonNull(f);
                Calendar now = Calendar.getInstance();

                f.resetDateSelection();
                f.binding.buttonThird.setSelected(true);
                // Calendar.add rolls across month and year borders: on January 1 this yields
                // December 31 of the prior year, which is sent as month 12.
                now.add(Calendar.DAY_OF_MONTH, -1);
                f.loadChartData(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
                break;
            }
        }
    }

    public DateSelectClickListener2(DailyChartFragment dailyChartFragment, int arg3) {
        this.kind = arg3;
        this.owner = dailyChartFragment;
    }
}
