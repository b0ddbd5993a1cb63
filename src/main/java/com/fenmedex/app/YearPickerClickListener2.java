/*
 * Click handling for the year statistics fragment, with three behaviours chosen by mode. Mode 0
 * opens a dialog with a date picker reduced to its year spinner and limited to the last ten years.
 * The picker and buttonThird go to DatePickerConfirmListener, which handles OK. Mode 1 selects
 * buttonSecond and loads last year's data. Any other mode selects buttonFirst and loads the
 * current year. Both loading paths call refreshYearSelection before marking their button.
 */
package com.fenmedex.app;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Objects;

public final class YearPickerClickListener2 implements View.OnClickListener {
    public final int mode;
    public final YearStatisticsFragment owner;

    public YearPickerClickListener2(YearStatisticsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                YearStatisticsFragment fragment = owner;
                final Button triggerBtn = fragment.binding.buttonThird;

                View diaView2 = View.inflate(fragment.getContext(), R.layout.view_app_month_picker, null);
                final DatePicker datePicker2 = diaView2.findViewById(R.id.datePicker);
                // The range runs from exactly ten years before the current moment up to the
                // current moment, so later years cannot be chosen.
                Calendar maxCal = Calendar.getInstance();
                Calendar minCal = Calendar.getInstance();
                minCal.add(Calendar.YEAR, -10);
                datePicker2.setMaxDate(maxCal.getTimeInMillis());
                datePicker2.setMinDate(minCal.getTimeInMillis());
                // 隐藏日和月，只保留年
                try {
                    // Looks up the platform's internal spinner ids. If the day spinner isn't
                    // found, setVisibility throws, the catch swallows it and the month spinner
                    // stays visible too, because its lookup comes after.
                    int m_daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
                    View dayPicker = datePicker2.findViewById(m_daySpinnerId);
                    dayPicker.setVisibility(View.GONE);
                    int m_monthSpinnerId = Resources.getSystem().getIdentifier("month", "id", "android");
                    View monPicker = datePicker2.findViewById(m_monthSpinnerId);
                    monPicker.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Blocks focus for the picker's child views, so the spinner text fields can't take
                // focus for typing.
                datePicker2.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

                // OK goes to DatePickerConfirmListener, which receives the picker and buttonThird;
                // Cancel only closes the dialog.
                new AlertDialog.Builder(fragment.requireContext()).setTitle(fragment.getString(R.string.button_select_year)).setView(diaView2)
                        .setPositiveButton(android.R.string.ok, new DatePickerConfirmListener(fragment, datePicker2, triggerBtn))
                        .setNegativeButton(android.R.string.cancel, null).show();
                break;
            }
            case 1: {
                YearStatisticsFragment fragment = owner;
                int i = YearStatisticsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                Calendar calendar = Calendar.getInstance();
                // Runs before setSelected, so buttonSecond's selected state is the last one
                // applied.
                fragment.refreshYearSelection();
                fragment.binding.buttonSecond.setSelected(true);
                // Moving the calendar back one year before reading YEAR loads Y-1 when the current
                // year is Y.
                calendar.add(Calendar.YEAR, -1);
                fragment.loadYearData(calendar.get(Calendar.YEAR));
                break;
            }
            default: {
                YearStatisticsFragment fragment2 = owner;
                int i2 = YearStatisticsFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment2);
                Calendar calendar2 = Calendar.getInstance();
                // Same order as mode 1, but without shifting the calendar, so the current year is
                // loaded.
                fragment2.refreshYearSelection();
                fragment2.binding.buttonFirst.setSelected(true);
                fragment2.loadYearData(calendar2.get(Calendar.YEAR));
                break;
            }
        }
    }
}
