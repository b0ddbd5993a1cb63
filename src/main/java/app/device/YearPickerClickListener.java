/*
 * Handles clicks on the three year buttons of the year chart fragment, with the mode picking which
 * button this instance serves. The two fixed-year modes compute the year from the device clock at
 * click time, not at construction, so a listener created in one year loads the right year later.
 * The picker mode builds its dialog fresh on every click, with a new binding and limits taken from
 * that moment.
 */
package app.device;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenmedex.app.DatePickerConfirmListener;
import com.fenmedex.uehome.R;

import java.util.Calendar;

/**
 * Handles the year buttons of {@link YearBarChartFragment}.
 *
 * <p>The {@code mode} value selects the behavior:
 *
 * <ul>
 *   <li>0 - Selects the current year button and loads the current year's data.
 *   <li>1 - Selects the last year button and loads last year's data.
 *   <li>any other value - Opens the year selection dialog.
 * </ul>
 */
public final class YearPickerClickListener implements View.OnClickListener {

    public final int mode;
    public final YearBarChartFragment fragment;

    public YearPickerClickListener(YearBarChartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                YearBarChartFragment fragment0 = this.fragment;
                Calendar currentCal = Calendar.getInstance();
                // setSelected runs after refreshButtons, so refreshButtons cannot undo this
                // selection.
                fragment0.refreshButtons();
                fragment0.binding.thisYearButton.setSelected(true);
                fragment0.loadYearData(currentCal.get(Calendar.YEAR));
                break;

            case 1:
                YearBarChartFragment fragment1 = this.fragment;
                Calendar lastYearCal = Calendar.getInstance();
                fragment1.refreshButtons();
                fragment1.binding.lastYearButton.setSelected(true);
                // The year is subtracted before YEAR is read. For example, a click in 2024 loads
                // 2023.
                lastYearCal.add(Calendar.YEAR, -1);
                fragment1.loadYearData(lastYearCal.get(Calendar.YEAR));
                break;

            default:
                YearBarChartFragment fragment = this.fragment;
                Button button2 = fragment.binding.selectYearButton;

                com.fenmedex.uehome.databinding.DialogDatePickerBinding dateBinding =
                        com.fenmedex.uehome.databinding.DialogDatePickerBinding.inflate(LayoutInflater.from(fragment.getActivity()));
                Calendar maxDate = Calendar.getInstance();
                Calendar minDate = Calendar.getInstance();
                // The picker accepts dates from exactly ten years before now up to now. For
                // example, a click in 2024 allows years 2014 through 2024.
                minDate.add(Calendar.YEAR, -10);
                ((DatePicker) dateBinding.datePicker).setMaxDate(maxDate.getTimeInMillis());
                ((DatePicker) dateBinding.datePicker).setMinDate(minDate.getTimeInMillis());

                // Hide the day and month spinners so that only the year can be picked
                try {
                    Resources resources = Resources.getSystem();
                    // The day and month spinners are looked up by name in the system package. If
                    // the day lookup finds no view, setVisibility throws, the catch prints it and
                    // the month spinner is left visible too.
                    int dayId = resources.getIdentifier("day", "id", "android");
                    View dayView = ((DatePicker) dateBinding.datePicker).findViewById(dayId);
                    dayView.setVisibility(View.GONE);

                    int monthId = resources.getIdentifier("month", "id", "android");
                    View monthView = ((DatePicker) dateBinding.datePicker).findViewById(monthId);
                    monthView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ((DatePicker) dateBinding.datePicker).setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                String yearPickerTitle = fragment.getString(R.string.button_select_year);
                builder.setTitle(yearPickerTitle);
                LinearLayout layout = dateBinding.getRoot();
                builder.setView(layout);
                // The confirm listener receives the picker binding and the select-year button. The
                // cancel button has a null listener, so it only closes the dialog.
                builder.setPositiveButton(
                        android.R.string.ok,
                        new DatePickerConfirmListener(fragment, dateBinding, button2));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                break;
        }
    }
}
