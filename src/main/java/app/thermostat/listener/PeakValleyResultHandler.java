/*
 * Applies the result of a peak/valley switch request to one ActivityDevicePeakValleySwitch, and
 * mode, fixed at construction, picks the branch in accept. Mode 0 reads a JSONObject response and
 * copies its switch state and savings amount into the activity's views. Every other mode casts the
 * value to a Throwable and shows its localized message in a snackbar. An instance therefore fits
 * only the callback whose value type matches its mode.
 */
package app.thermostat.listener;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fenmedex.app.device.ActivityDevicePeakValleySwitch;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class PeakValleyResultHandler implements Consumer {
    /**
     * Selects the branch in accept: 0 is the success path, and any other value is the error path.
     */
    public final int mode;
    public final ActivityDevicePeakValleySwitch activity;

    public PeakValleyResultHandler(ActivityDevicePeakValleySwitch activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                ActivityDevicePeakValleySwitch activity = this.activity;
                JSONObject res = (JSONObject) o;
                Objects.requireNonNull(activity);
                // optBoolean returns false when the key is absent, so a response without fg_open
                // unchecks the switch.
                boolean fg_open = res.optBoolean("fg_open");
                SwitchCompat switchCompat = (SwitchCompat) activity.binding.switchCompat;
                switchCompat.setChecked(fg_open);
                // optDouble returns NaN when E_price_save is missing or not numeric, and %.1f then
                // prints NaN. Otherwise, 12.34 becomes ¥12.3. The default locale may use a comma
                // as the decimal separator.
                double save = res.optDouble("E_price_save");
                TextView textView = (TextView) activity.binding.textSavePrice;
                textView.setText(String.format(Locale.getDefault(), "¥%.1f", save));
                break;
            }
            case 1: {
                ActivityDevicePeakValleySwitch activity = this.activity;
                Throwable e1 = (Throwable) o;
                Objects.requireNonNull(activity);
                app.dialog.SnackbarHelper.show(activity, e1.getLocalizedMessage());
                break;
            }
            // Reached for every mode other than 0 and 1, and behaves exactly like mode 1.
            default: {
                ActivityDevicePeakValleySwitch activity = this.activity;
                Throwable e1 = (Throwable) o;
                Objects.requireNonNull(activity);
                app.dialog.SnackbarHelper.show(activity, e1.getLocalizedMessage());
                break;
            }
        }
    }
}
