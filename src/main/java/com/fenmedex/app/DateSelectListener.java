/*
 * Handles a date chosen in a DatePickerDialog for one of two chart fragments, picked by which
 * constructor built it. On each pick it builds a calendar date and formats it as text. It then
 * asks the owning fragment to reset its date buttons and marks the bound button selected with that
 * text. Last, it asks the fragment to load data for that day with a 1-based month.
 */
package com.fenmedex.app;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

public final class DateSelectListener implements DatePickerDialog.OnDateSetListener {

    /**
     * 0 for a ChartFragment owner, 1 for a DailyChartFragment; onDateSet casts owner by this
     * value.
     */
    public final int kind;
    public final Object owner;
    public final Button button;

    public DateSelectListener(ChartFragment chartFragment, Button button) {
        this.kind = 0;
        this.owner = chartFragment;
        this.button = button;
    }

    public DateSelectListener(DailyChartFragment dailyChartFragment, Button button) {
        this.kind = 1;
        this.owner = dailyChartFragment;
        this.button = button;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                ChartFragment chartFragment = (ChartFragment) this.owner;
                final Button button = this.button;
                int defaultType = ChartFragment.DEFAULT_TYPE;
                Objects.requireNonNull(chartFragment);
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                // Style 2 is DateFormat.MEDIUM, in the default locale.
                String selectedDate = DateFormat.getDateInstance(2).format(calendar.getTime());
                chartFragment.resetDateButtons();
                button.setSelected(true);
                button.setText(selectedDate);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is 0-based, so a March
                // pick gives 2 and the fragment receives 3.
                chartFragment.loadDayStatistics(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                break;
            default:
                DailyChartFragment dailyChartFragment = (DailyChartFragment) this.owner;
                final Button button2 = this.button;
                int defaultType2 = DailyChartFragment.DEFAULT_TAB;
                Objects.requireNonNull(dailyChartFragment);
                Calendar calendar2 = new GregorianCalendar(year, month, dayOfMonth);
                String selectedDate2 = DateFormat.getDateInstance(2).format(calendar2.getTime());
                dailyChartFragment.resetDateSelection();
                button2.setSelected(true);
                button2.setText(selectedDate2);
                // Same 1-based month conversion as the ChartFragment branch.
                dailyChartFragment.loadChartData(calendar2.get(1), calendar2.get(2) + 1, calendar2.get(5));
                break;
        }
    }
}
