/*
 * Updates a dialog's label as a timer detail number picker scrolls, using the same text as the
 * picker formatter so the label and the wheel agree.
 */
package app.thermostat.listener;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602TimerDetail;
import com.fenmedex.uehome.R;

public final class TimerDetailValueListener2 implements NumberPicker.OnValueChangeListener {

    public final int mode;
    public final ActivityDeviceThermostatKD5P602TimerDetail activity;
    public final TextView text;

    public TimerDetailValueListener2(ActivityDeviceThermostatKD5P602TimerDetail activity, TextView text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i1) {
        // i1 is the new value: in mode 0, 0 shows the off text and 1 the on text, and other modes
        // show modeArray at that index.
        switch (mode) {
            case 0: {
                final Activity a = activity;
                final TextView textView = text;
                textView.setText(a.getString(i1 == 0 ? R.string.text_close_power : R.string.text_open_power));
                break;
            }

            default:
                text.setText(activity.modeArray[i1]);
                break;
        }
    }
}
