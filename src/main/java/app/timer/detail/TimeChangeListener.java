/*
 * Echoes a TimePicker's current time as zero-padded 24-hour text, so hour 7 and minute 5 show as
 * "07:05". The binding constructor writes into the dialog's tertiaryView. The TextView constructor
 * fixes type 2, so the default branch writes straight into that view.
 */
package app.timer.detail;

import android.widget.TextView;
import android.widget.TimePicker;

import app.binding2.DialogTimePickerBinding;

import java.util.Locale;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

    public final int type;
    /**
     * Held as Object and cast in onTimeChanged according to type, so the binding constructor must
     * be given 0 or 1; any other type would cast the binding to TextView.
     */
    public final Object target;

    public TimeChangeListener(final DialogTimePickerBinding picker, final int type) {
        this.type = type;
        this.target = picker;
    }

    public TimeChangeListener(final TextView message) {
        this.type = 2;
        this.target = message;
    }

    @Override
    public final void onTimeChanged(final TimePicker timePicker, final int hourOfDay, final int minute) {
        switch (type) {
            default: {
                final TextView message = (TextView) this.target;
                message.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
                break;
            }
            case 0: {
                final DialogTimePickerBinding picker = (DialogTimePickerBinding) this.target;
                ((TextView) picker.tertiaryView).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
                break;
            }
            case 1: {
                final DialogTimePickerBinding picker = (DialogTimePickerBinding) this.target;
                ((TextView) picker.tertiaryView).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
                break;
            }
        }
    }
}
