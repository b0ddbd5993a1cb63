/*
 * Writes a NumberPicker's value into a TimerBarChartFragment when a dialog's OK button is pressed:
 * type 0 sets viewTypeSubject and any other type sets yearSubject. The picker is read at click
 * time, so the stored value is whatever the picker shows when OK is tapped.
 */
package app.device;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.Objects;

public final class NumberPickerClickListener implements DialogInterface.OnClickListener
{
    public NumberPickerClickListener(TimerBarChartFragment fragment, NumberPicker picker,int type)
    {
        this.type = type;
        this.owner = fragment;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (type)
        {
            case 0 :
                final TimerBarChartFragment fragment = owner;
                final NumberPicker picker0 = picker;

                int DEFAULT_INDEX = TimerBarChartFragment.DEFAULT_INDEX;


                Objects.requireNonNull(fragment);
                // For the view-type chooser this is 0 to 2, the range DateSelectClickListener
                // gives the picker.
                int n0 = picker0.getValue();
                fragment.viewTypeSubject.setValue(n0);
                break;
            default:
                final TimerBarChartFragment fragment1 = owner;
                final NumberPicker picker1 = picker;

                int DEFAULT_INDEX1 = TimerBarChartFragment.DEFAULT_INDEX;


                Objects.requireNonNull(fragment1);
                int n1 = picker1.getValue();
                fragment1.yearSubject.setValue(n1);
        }

    }

    /**
     * 0 targets viewTypeSubject; every other value targets yearSubject.
     */
    public final int type;
    public final TimerBarChartFragment owner;
    public final NumberPicker picker;
}
