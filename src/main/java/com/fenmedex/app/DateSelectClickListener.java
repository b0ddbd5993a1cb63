/*
 * Click handler for the month tabs of DeviceChartFragment, switched by kind. Kind 0 opens a
 * month-only picker dialog whose confirm button hands the picker binding and buttonThird to
 * DatePickerConfirmListener. Kind 1 loads the current month and every other kind loads the
 * previous month, each after resetTabsAndDate and with its own tab button marked selected.
 */
package com.fenmedex.app;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.fenmedex.uehome.R;

import java.util.Calendar;
import java.util.Objects;

public final class DateSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final DeviceChartFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeviceChartFragment deviceChartFragment = (DeviceChartFragment) this.owner;
                Button button = deviceChartFragment.binding.buttonThird;
                com.fenmedex.uehome.databinding.DialogDatePickerBinding dialogBinding = com.fenmedex.uehome.databinding.DialogDatePickerBinding.inflate(LayoutInflater.from(deviceChartFragment.getContext()));
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                // Picker range: the latest selectable moment is now, and the earliest is a second
                // calendar moved back by ten in calendar field 1.
                calendar2.add(1, -10);
                ((DatePicker) dialogBinding.datePicker).setMaxDate(calendar.getTimeInMillis());
                ((DatePicker) dialogBinding.datePicker).setMinDate(calendar2.getTimeInMillis());
                // Hides the day column by looking up the platform's "day" view id inside the
                // picker; if that lookup or the visibility call throws, the trace is printed and
                // the dialog still opens with the day column shown.
                try {
                    ((DatePicker) dialogBinding.datePicker).findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                ((DatePicker) dialogBinding.datePicker).setDescendantFocusability(393216);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(deviceChartFragment.requireContext());
                String string = deviceChartFragment.getString(R.string.button_select_month);
                builder.setTitle(string);
                LinearLayout layout = dialogBinding.getRoot();
                builder.setView(layout);
                // The negative button has no listener, so it only dismisses; the chosen month
                // takes effect only through DatePickerConfirmListener.
                builder.setPositiveButton(17039370, new DatePickerConfirmListener(deviceChartFragment, dialogBinding, button));
                builder.setNegativeButton(17039360, null);
                builder.show();
                return;
            case 1:
                DeviceChartFragment deviceChartFragment2 = (DeviceChartFragment) this.owner;
                int n = DeviceChartFragment.DEFAULT_TYPE;
                Objects.requireNonNull(deviceChartFragment2);
                Calendar calendar3 = Calendar.getInstance();
                deviceChartFragment2.resetTabsAndDate();
                deviceChartFragment2.binding.buttonFirst.setSelected(true);
                // Calendar months are zero-based, hence the +1: January reads 0 and is loaded as
                // month 1, so loadMonthData always gets 1 to 12.
                deviceChartFragment2.loadMonthData(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH) + 1);
                return;
            default:
                break;
        }
        DeviceChartFragment deviceChartFragment3 = (DeviceChartFragment) this.owner;
        int n = DeviceChartFragment.DEFAULT_TYPE;
        Objects.requireNonNull(deviceChartFragment3);
        Calendar calendar3 = Calendar.getInstance();
        deviceChartFragment3.resetTabsAndDate();
        deviceChartFragment3.binding.buttonSecond.setSelected(true);
        // Subtracting one month rolls the year when needed: from January of year Y the calendar
        // moves to December of Y-1, so loadMonthData gets (Y-1, 12).
        calendar3.add(Calendar.MONTH, -1);
        deviceChartFragment3.loadMonthData(calendar3.get(Calendar.YEAR), calendar3.get(Calendar.MONTH) + 1);
    }

    public DateSelectClickListener(DeviceChartFragment deviceChartFragment, int n) {
        this.kind = n;
        this.owner = deviceChartFragment;
    }
}
