/*
 * Applies one value from an observable stream to the main thermostat screen, with kind fixing both
 * the payload type it expects and the views it touches. Booleans drive selected, enabled or
 * visible states, and Strings fill text views. Integers set the heating image level, the warning
 * visibility or the hot-water selection. Pairs carry a hot-water value to show or to send as an
 * "hw_temp_set" command, and Throwables appear as a snackbar. ThermostatBinder creates one updater
 * per kind and subscribes it to a chain.
 */
package app.thermostat;

import android.util.Pair;
import android.view.View;

import com.fenmedex.app.device.KD5P7010.ActivityDeviceThermostatKD5P7010;
import com.fenmedex.app.utils.JsonUtils;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Updates KD5P7010 UI components based on observable event changes.
 * Kind controls which UI element is updated.
 */
public final class ThermostatViewUpdater implements Consumer {

    public final ActivityDeviceThermostatKD5P7010 activity;
    public final int kind;

    public ThermostatViewUpdater(ActivityDeviceThermostatKD5P7010 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object data) {
        // Each case casts data to the type its stream must emit: a wrong type throws
        // ClassCastException, and a null Boolean or Integer throws on unboxing.
        switch (kind) {
            case 0:
                activity.binding.buttonPower.setSelected((boolean) (Boolean) data);
                break;

            case 1:
                activity.binding.buttonLock.setSelected((boolean) (Boolean) data);
                break;

            case 2:
                activity.binding.buttonTimer.setSelected((boolean) (Boolean) data);
                break;

            case 3:
                activity.binding.buttonSchedule.setSelected((boolean) (Boolean) data);
                break;

            case 4:
                // One flag enables or disables the hot-water minus button, plus button and
                // temperature text together.
                activity.binding.buttonHotWaterMinus.setEnabled((boolean) (Boolean) data);
                activity.binding.buttonHotWaterPlus.setEnabled((boolean) (Boolean) data);
                activity.binding.textHotWaterTemp.setEnabled((boolean) (Boolean) data);
                break;

            case 5:
                activity.binding.textRoomTemp.setText((String) data);
                break;

            case 6:
                activity.binding.textHotWaterTemp.setText((String) data);
                break;

            case 7:
                // The integer becomes the drawable level of the heating-state image, which its
                // drawable can use to choose its appearance.
                activity.binding.imageHeatingState.setImageLevel((Integer) data);
                break;

            case 8:
                activity.binding.imageHeatingState.setSelected((boolean) (Boolean) data);
                break;

            case 9:
                // True shows both the floor icon and its text. False uses GONE, so both leave the
                // layout and take no space.
                activity.binding.iconFloorTemp.setVisibility((boolean) (Boolean) data ? View.VISIBLE : View.GONE);
                activity.binding.textFloorTemp.setVisibility((boolean) (Boolean) data ? View.VISIBLE : View.GONE);
                break;

            case 10:
                activity.binding.textFloorTemp.setText((String) data);
                break;

            case 11:
                activity.binding.iconFloorTemp.setEnabled((boolean) (Boolean) data);
                activity.binding.textFloorTemp.setEnabled((boolean) (Boolean) data);
                break;

            case 12:
                // Any non-zero code shows the warning. Zero uses INVISIBLE, which keeps the space
                // so the layout does not shift.
                activity.binding.imageWarning.setVisibility((Integer) data != 0 ? View.VISIBLE : View.INVISIBLE);
                break;

            case 13:
                activity.binding.textMsg.setText((String) data);
                break;

            case 14:
                // The same flag both enables and selects the mode button, so an unselected manual
                // mode is also disabled.
                activity.binding.buttonModeManual.setEnabled((boolean) (Boolean) data);
                activity.binding.buttonModeManual.setSelected((boolean) (Boolean) data);
                break;

            case 15:
                activity.binding.textStatus.setText((String) data);
                break;

            case 16:
                activity.binding.buttonModeAuto.setEnabled((boolean) (Boolean) data);
                activity.binding.buttonModeAuto.setSelected((boolean) (Boolean) data);
                break;

            case 17:
                activity.binding.buttonModeEco.setEnabled((boolean) (Boolean) data);
                activity.binding.buttonModeEco.setSelected((boolean) (Boolean) data);
                break;

            case 18:
                activity.binding.buttonHotWater.setEnabled((boolean) (Boolean) data);
                break;

            case 19:
                // Only exactly 1 selects the hot-water button; 0, 2 or any other value leaves it
                // unselected.
                activity.binding.buttonHotWater.setSelected(((Integer) data == 1));
                break;

            case 20:
                Pair<Integer, ?> pair = (Pair<Integer, ?>) data;
                // Only the pair's first element is sent, and the second is ignored. For example, a
                // pair of (55, x) sends {"hw_temp_set":55} with the click sound id.
                activity.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", pair.first), activity.clickSoundId);
                break;

            // Case 22 and the default branch display the pair's first element as text, while cases
            // 20 and 23 send it.
            case 22:
                Pair<Integer, ?> tuple = (Pair<Integer, ?>) data;
                activity.binding.textHotWaterTemp.setText(String.valueOf(tuple.first));
                break;

            case 23:
                Pair<Integer, ?> command = (Pair<Integer, ?>) data;
                activity.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", command.first), activity.clickSoundId);
                break;

            // Both error kinds show the throwable's localized message, which can be null when the
            // throwable carries no message.
            case 21:
            case 24:
                Throwable error = (Throwable) data;
                SnackbarHelper.showInActivity(activity, error.getLocalizedMessage());
                break;

            // Any kind not listed above, such as 25 and up or a negative kind, expects a Pair and
            // shows its first element.
            default:
                Pair<Integer, ?> pending = (Pair<Integer, ?>) data;
                activity.binding.textHotWaterTemp.setText(String.valueOf(pending.first));
                break;
        }
    }
}
