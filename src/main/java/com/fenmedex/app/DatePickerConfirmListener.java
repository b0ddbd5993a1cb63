package com.fenmedex.app;

import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.DatePicker;

import com.fenmedex.uehome.databinding.DialogDatePickerBinding;

import app.device.ElectricityMonthFragment;
import app.device.YearBarChartFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Handles the confirm button of a date-picker dialog for one of six chart fragments; each
 * constructor fixes a picker type that later chooses how the owner and picker are cast. On confirm
 * it reads the picked date into a Calendar and formats it either as an abbreviated month with year
 * or as a four-digit year. It then lets the owner refresh its own state, marks and relabels the
 * date button, and asks the owner to load data for that month or year. Types 0 and 1 take a bare
 * DatePicker; the others take a dialog binding whose datePicker view holds the picker.
 */
public final class DatePickerConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Only the constructors set this: 0 is DataChartFragment, 1 YearStatisticsFragment, 2
     * DeviceChartFragment, 3 DataChartFragment2 and 4 ElectricityMonthFragment. Type 5,
     * YearBarChartFragment, is reached through the switch default.
     */
    public final int pickerType;

    /**
     * Held as Object so one field serves all six owner types. onClick casts it back according to
     * pickerType, which is why only the constructors pair the two.
     */
    public final Object owner;
    /**
     * Holds either a DatePicker for types 0 and 1 or a DialogDatePickerBinding for types 2 to 5.
     */
    public final Object datePicker;
    public final Button dateButton;

    public DatePickerConfirmListener(DeviceChartFragment owner, DialogDatePickerBinding datePicker, Button dateButton) {
        this.pickerType = 2;
        this.owner = owner;
        this.datePicker = datePicker;
        this.dateButton = dateButton;
    }
    
    public DatePickerConfirmListener(DataChartFragment owner, DatePicker datePicker, Button dateButton) {
        this.pickerType = 0;
        this.owner = owner;
        this.datePicker = datePicker;
        this.dateButton = dateButton;
    }

    public DatePickerConfirmListener(DataChartFragment2 owner, DialogDatePickerBinding datePicker, Button dateButton) {
        this.pickerType = 3;
        this.owner = owner;
        this.datePicker = datePicker;
        this.dateButton = dateButton;
    }

    public DatePickerConfirmListener(YearStatisticsFragment owner, DatePicker datePicker, Button dateButton) {
        this.pickerType = 1;
        this.owner = owner;
        this.datePicker = datePicker;
        this.dateButton = dateButton;
    }

    public DatePickerConfirmListener(ElectricityMonthFragment owner, DialogDatePickerBinding datePicker, Button dateButton) {
        this.pickerType = 4;
        this.owner = owner;
        this.datePicker = datePicker;
        this.dateButton = dateButton;
    }

    public DatePickerConfirmListener(YearBarChartFragment owner, DialogDatePickerBinding datePicker, Button dateButton) {
        this.pickerType = 5;
        this.owner = owner;
        this.datePicker = datePicker;
        this.dateButton = dateButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (pickerType) {
            case 0 -> {
                DataChartFragment owner = (DataChartFragment) this.owner;
                DatePicker picker = (DatePicker) this.datePicker;
                int year = picker.getYear();
                int month = picker.getMonth();
                int dayOfMonth = picker.getDayOfMonth();
                // DatePicker months are zero-based, which is what GregorianCalendar expects, so
                // the values pass through unchanged; for example, the third month is read as 2.
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                // The flags keep the year and the abbreviated month and drop the day, so the label
                // names only the month and year.
                String display = DateUtils.formatDateTime(owner.getContext(), calendar.getTimeInMillis(),
                        DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH);
                // The owner's refresh runs before the button is selected and relabelled, so these
                // button changes come after anything that refresh does.
                owner.refreshDateLabel();
                Button button = this.dateButton;
                button.setSelected(true);
                button.setText(display);
                // Calendar.MONTH is zero-based, so 1 is added to give the owner a 1-based month;
                // the third month arrives as 3.
                owner.loadMonthData(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1);
            }
            case 1 -> {
                YearStatisticsFragment owner = (YearStatisticsFragment) this.owner;
                DatePicker picker = (DatePicker) this.datePicker;
                int year = picker.getYear();
                int month = picker.getMonth();
                int dayOfMonth = picker.getDayOfMonth();
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                // Only the year is shown, in the default locale; the picked month and day are read
                // but only serve to build the calendar.
                String display = new SimpleDateFormat("yyyy", Locale.getDefault()).format(
                        calendar.getTime());
                owner.refreshYearSelection();
                Button button = this.dateButton;
                button.setSelected(true);
                button.setText(display);
                // Only the year goes to the owner; month and day play no part in the yearly load.
                owner.loadYearData(calendar.get(Calendar.YEAR));
            }
            case 2 -> {
                DeviceChartFragment owner = (DeviceChartFragment) this.owner;
                DialogDatePickerBinding picker = (DialogDatePickerBinding) this.datePicker;
                // The binding's datePicker field is cast to DatePicker before each read, and the
                // three reads build the calendar as in type 0.
                int year = ((DatePicker) picker.datePicker).getYear();
                int month = ((DatePicker) picker.datePicker).getMonth();
                int dayOfMonth = ((DatePicker) picker.datePicker).getDayOfMonth();
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                String display = DateUtils.formatDateTime(owner.getContext(), calendar.getTimeInMillis(),
                        DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH);
                // The order matches type 0: the owner's reset comes first, then the button
                // changes, then the month load.
                owner.resetTabsAndDate();
                Button button = this.dateButton;
                button.setSelected(true);
                button.setText(display);
                owner.loadMonthData(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1);
            }
            case 3 -> {
                DataChartFragment2 owner = (DataChartFragment2) this.owner;
                DialogDatePickerBinding picker = (DialogDatePickerBinding) this.datePicker;
                int year = ((DatePicker) picker.datePicker).getYear();
                int month = ((DatePicker) picker.datePicker).getMonth();
                int dayOfMonth = ((DatePicker) picker.datePicker).getDayOfMonth();
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                String display = new SimpleDateFormat("yyyy", Locale.getDefault()).format(
                        calendar.getTime());
                owner.updateYearLabel();
                Button button = this.dateButton;
                button.setSelected(true);
                button.setText(display);
                owner.loadYearData(calendar.get(Calendar.YEAR));
            }
            case 4 -> {
                ElectricityMonthFragment owner = (ElectricityMonthFragment) this.owner;
                DialogDatePickerBinding picker = (DialogDatePickerBinding) this.datePicker;
                int year = ((DatePicker) picker.datePicker).getYear();
                int month = ((DatePicker) picker.datePicker).getMonth();
                int dayOfMonth = ((DatePicker) picker.datePicker).getDayOfMonth();
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                String display = DateUtils.formatDateTime(owner.getContext(), calendar.getTimeInMillis(),
                        DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_ABBREV_MONTH);
                owner.showToday();
                Button button = this.dateButton;
                button.setSelected(true);
                button.setText(display);
                owner.loadMonthData(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1);
            }
            // Any pickerType not matched above is treated as a YearBarChartFragment; given the
            // constructors, that can only be 5.
            default -> {
                YearBarChartFragment owner = (YearBarChartFragment) this.owner;
                DialogDatePickerBinding picker = (DialogDatePickerBinding) this.datePicker;
                int year = ((DatePicker) picker.datePicker).getYear();
                int month = ((DatePicker) picker.datePicker).getMonth();
                int dayOfMonth = ((DatePicker) picker.datePicker).getDayOfMonth();
                Calendar calendar = new GregorianCalendar(year, month, dayOfMonth);
                String display = new SimpleDateFormat("yyyy", Locale.getDefault()).format(
                        calendar.getTime());
                owner.refreshButtons();
                Button button = this.dateButton;
                button.setSelected(true);
                button.setText(display);
                owner.loadYearData(calendar.get(Calendar.YEAR));
            }
        }
    }
}
