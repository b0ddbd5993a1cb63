/*
 * Routes stream results for the KD05P0631 parameter screen, and a code given at construction picks
 * the target. Most codes cast the item to String and set the text of one binding view. Code 2
 * toggles visibility from a Boolean and code 4 turns an Integer into forward/reverse text. Code 7
 * shows the loading indicator, code 14 finishes the screen, and code 8 and the default branch show
 * a Throwable's message.
 */
package app.device.thermostat;

import android.app.Activity;

import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;
import com.fenmedex.uehome.R;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatConsumer implements Consumer {

    /**
     * Any value above 14 lands in the default branch, which expects a Throwable.
     */
    public final int which;
    public final ActivityDeviceThermostatKD05P0631Param activity;

    public ThermostatConsumer(ActivityDeviceThermostatKD05P0631Param activityDeviceThermostatKD05P0631Param, int i) {
        this.which = i;
        this.activity = activityDeviceThermostatKD05P0631Param;
    }

    @Override
    public final void accept(Object o) {
        ActivityDeviceThermostatKD05P0631Param thermostat;

        switch (which) {
            case 0:
                thermostat = this.activity;
                thermostat.binding.POWER_CHECK.setText((String) o);
                return;

            case 1:
                thermostat = this.activity;
                thermostat.binding.SCHEDULE_CHECK.setText((String) o);
                return;

            case 2:
                thermostat = this.activity;
                boolean b;
                b = ((Boolean) o).booleanValue();
                // 0 and 8 are the View.VISIBLE and View.GONE constants, so false removes the view
                // from the layout instead of only hiding it.
                thermostat.binding.STATUS_FORMAT.setVisibility(b ? 0 : 8);
                return;

            case 3:
                thermostat = this.activity;
                thermostat.binding.VALUE_TEXT.setText((String) o);
                return;

            case 4:
                thermostat = this.activity;
                // Only 1 reads as reverse; 0 and every other value read as forward.
                int reverse = ((Integer) o).intValue();
                final String string;
                if (reverse == 1) {
                    string = thermostat.getString(R.string.text_reverse);
                } else {
                    string = thermostat.getString(R.string.text_forward);
                }
                thermostat.binding.WINTER_FLAG.setText(string);
                return;

            case 5:
                thermostat = this.activity;
                thermostat.binding.WEEK_TEXT.setText((String) o);
                return;

            case 6:
                thermostat = this.activity;
                thermostat.binding.COOL_MODE_CHECK.setText((String) o);
                return;

            case 7:
                ((BaseActivity) this.activity).showLoading();
                return;

            case 8:
                thermostat = this.activity;
                SnackbarHelper.showInActivity(thermostat, ((Throwable) o).getLocalizedMessage());
                return;

            case 9:
                thermostat = this.activity;
                thermostat.binding.MODE_FLAG.setText((String) o);
                return;

            case 10:
                thermostat = this.activity;
                thermostat.binding.ENABLED_FLAG.setText((String) o);
                return;

            case 11:
                thermostat = this.activity;
                thermostat.binding.VISIBLE_FLAG.setText((String) o);
                return;

            case 12:
                thermostat = this.activity;
                thermostat.binding.SELECTED_FLAG.setText((String) o);
                return;

            case 13:
                thermostat = this.activity;
                thermostat.binding.TIME_TEXT.setText((String) o);
                return;

            case 14:
                ((Activity) this.activity).finish();
                return;

            // Covers code 15, the save request's error callback, and any higher code.
            default:
                thermostat = this.activity;
                SnackbarHelper.showInActivity(thermostat, ((Throwable) o).getLocalizedMessage());
                return;
        }
    }
}
