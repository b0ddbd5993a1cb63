/*
 * Copies a NumberPicker's value into ElectricityBarChartFragment when a dialog button is clicked;
 * PickerDialogClickListener builds it with mode 0 for the view-type picker, which sets viewMode,
 * and mode 1 for the year picker, which sets yearSelection.
 */
package app.device;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.Objects;

public final class NumberPickerDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ElectricityBarChartFragment fragment;
    public final NumberPicker picker;

    public NumberPickerDialogListener(ElectricityBarChartFragment fragment, NumberPicker numberPicker, int type) {
        this.mode = type;
        this.fragment = fragment;
        this.picker = numberPicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ElectricityBarChartFragment chart = this.fragment;
                NumberPicker numberPicker = this.picker;
                int none = ElectricityBarChartFragment.ZERO;
                // Fails with NullPointerException on a missing fragment before the picker is read.
                Objects.requireNonNull(chart);
                chart.viewMode.setValue(Integer.valueOf(numberPicker.getValue()));
                return;
            // Every mode other than 0 lands here, and the button index passed to onClick is not
            // consulted.
            default:
                ElectricityBarChartFragment chart2 = this.fragment;
                NumberPicker numberPicker2 = this.picker;
                int none2 = ElectricityBarChartFragment.ZERO;
                Objects.requireNonNull(chart2);
                chart2.yearSelection.setValue(Integer.valueOf(numberPicker2.getValue()));
                return;
        }
    }
}
