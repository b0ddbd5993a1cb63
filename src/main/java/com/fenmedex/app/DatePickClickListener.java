/*
 * Handles the date controls of ChartFragment, with the action chosen by a mode fixed at
 * construction. Mode 0 opens a date picker and passes the choice to DateSelectListener, mode 1
 * loads yesterday's statistics, and any other mode loads today's. The two quick modes reset the
 * date buttons, mark their own button selected, then ask the fragment for one day's data as year,
 * one-based month and day.
 */
package com.fenmedex.app;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickClickListener implements View.OnClickListener{

    // Click listeners of ChartFragment, selected by mode.
    public final int mode;
    public final ChartFragment owner;

    public DatePickClickListener(ChartFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                pickDate(owner);
                break;
            case 1:
                showYesterday(owner);
                break;
            default:
                showToday(owner);
                break;
        }
    }

    // Lets the user pick a day within the last ten years
    private static void pickDate(ChartFragment fragment) {
        Button b = fragment.binding.buttonFirst;
        final Calendar c = Calendar.getInstance();
        // The dialog opens on today's date, and Calendar.MONTH is zero-based as DatePickerDialog
        // expects, so it passes through unchanged.
        DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(), new DateSelectListener(fragment, b),
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        Calendar curDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -10);

        final DatePicker datePicker = dialog.getDatePicker();
        // Both bounds are epoch milliseconds taken now, so today is the latest day that can be
        // picked.
        datePicker.setMaxDate(curDate.getTimeInMillis());
        datePicker.setMinDate(minDate.getTimeInMillis());

        dialog.show();
    }

    private static void showYesterday(ChartFragment fragment) {
        final Calendar c = Calendar.getInstance();
        fragment.resetDateButtons();
        fragment.binding.buttonThird.setSelected(true);

        // Calendar.add carries over month and year, so on 1 January this yields 31 December of the
        // previous year.
        c.add(Calendar.DAY_OF_MONTH, -1);
        // The + 1 turns the zero-based month into a calendar month, so December (11) is sent as
        // 12.
        fragment.loadDayStatistics(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static void showToday(ChartFragment fragment) {
        final Calendar c = Calendar.getInstance();
        fragment.resetDateButtons();
        fragment.binding.buttonSecond.setSelected(true);

        fragment.loadDayStatistics(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }


}
