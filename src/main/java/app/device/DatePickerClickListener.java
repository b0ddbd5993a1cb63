/*
 * Handles the date buttons of the monthly electricity screen. Types 0 and 1 reset the fragment to
 * today, mark the current or previous month button as selected, and load that month's data at
 * once. Any other type opens a month picker dialog limited to the last ten years. Its OK button
 * hands the picker binding and the fragment's date button to DatePickerConfirmListener.
 */
package app.device;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import com.fenmedex.app.DatePickerConfirmListener;
import com.fenmedex.uehome.R;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int type;
    public final ElectricityMonthFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ElectricityMonthFragment fragment = this.fragment;
                    int defaultViewType = ElectricityMonthFragment.DEFAULT_VIEW_TYPE;
                    Calendar today = Calendar.getInstance();
                    fragment.showToday();
                    fragment.binding.currentMonthButton.setSelected(true);
                    // Calendar.MONTH is zero-based, so adding 1 passes a month from 1 to 12; in
                    // March, for example, 2 + 1 = 3.
                    fragment.loadMonthData(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
                    return;
                }
            case 1:
                {
                    ElectricityMonthFragment fragment = this.fragment;
                    int defaultViewType = ElectricityMonthFragment.DEFAULT_VIEW_TYPE;
                    Calendar today = Calendar.getInstance();
                    fragment.showToday();
                    fragment.binding.previousMonthButton.setSelected(true);
                    // Subtracting a month also rolls the year back when needed, so in January the
                    // call loads (year - 1, 12).
                    today.add(Calendar.MONTH, -1);
                    fragment.loadMonthData(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
                    return;
                }
            default:
                {
                    ElectricityMonthFragment fragment = this.fragment;
                    Button target = fragment.binding.dateButton;
                    com.fenmedex.uehome.databinding.DialogDatePickerBinding pickerHolder = com.fenmedex.uehome.databinding.DialogDatePickerBinding.inflate(LayoutInflater.from(fragment.getContext()));
                    Calendar customDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    // The picker accepts dates from ten years ago up to now.
                    startDate.add(Calendar.YEAR, -10);
                    ((DatePicker) pickerHolder.datePicker).setMaxDate(customDate.getTimeInMillis());
                    ((DatePicker) pickerHolder.datePicker).setMinDate(startDate.getTimeInMillis());
                    // Hides the day spinner so that only year and month can be chosen, by looking
                    // up the platform's "day" view id. If that id or view is absent, the exception
                    // is printed and the dialog opens with the day still shown.
                    try {
                        ((DatePicker) pickerHolder.datePicker).findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((DatePicker) pickerHolder.datePicker).setDescendantFocusability(393216);
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext()).setTitle(fragment.getString(R.string.button_select_month)).setView(pickerHolder.getRoot()).setPositiveButton((int) android.R.string.ok, new DatePickerConfirmListener(fragment, pickerHolder, target));
                    // With a null listener, Cancel only dismisses the dialog, and no data is
                    // loaded.
                    builder.setNegativeButton((int) android.R.string.cancel, null).show();
                    return;
                }
        }
    }

    /**
     * type 0 selects the current month, 1 the previous month, and any other value opens the
     * picker.
     */
    public DatePickerClickListener(ElectricityMonthFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
