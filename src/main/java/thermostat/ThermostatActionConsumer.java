/*
 * Turns each emission of a subscribed stream into a device command or a change to the thermostat
 * screen's views. ThermostatConsumerBinder.bindConsumer builds an instance with its viewId as
 * actionId and subscribes it to a stream, and accept switches on that id on every emission. Ids 0
 * to 13 react to clicks: most build a one-key JSON object and pass it to sendCommand with the
 * activity's clickSoundId, one toggles the bottom sheet and one opens the message screen. Ids 14
 * and up copy the emitted state into views of the activity's binding. Both fields are final, so an
 * instance keeps one behaviour for its whole life.
 */
package thermostat;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import com.fenmedex.app.utils.JsonUtils;

import java.util.Objects;

import app.base.DeviceActivity2;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * One subscriber per actionId, dispatched in accept. The id decides the runtime type of action:
 * the click's Unit for ids 0 to 13, and Boolean, Integer, String or ColorStateList for the rest. A
 * mismatched type throws ClassCastException, and a null Boolean or Integer throws when unboxed.
 */
public final class ThermostatActionConsumer implements Consumer {
    /**
     * Fixed at construction. It picks the branch of accept and so the runtime type accept expects;
     * any value outside 0 to 28 falls to the default branch.
     */
    public final int actionId;

    @Override
    public final void accept(Object action) {
        switch (this.actionId) {
            case 0: {
                DeviceActivity2 deviceActivity2 = this.activity;
                Unit event = (Unit) action;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                // Throws NullPointerException when the consumer was built with a null activity,
                // before any command is sent.
                Objects.requireNonNull(deviceActivity2);
                // Sends {"mode": 0}; id 1 is the same with mode 1.
                deviceActivity2.sendCommand(JsonUtils.newObjectNode().put("mode", 0), deviceActivity2.clickSoundId);
                return;
            }
            case 1: {
                DeviceActivity2 deviceActivity2 = this.activity;
                Unit event = (Unit) action;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(deviceActivity2);
                deviceActivity2.sendCommand(JsonUtils.newObjectNode().put("mode", 1), deviceActivity2.clickSoundId);
                return;
            }
            case 2: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                // Reads the current lock state and sends its inverse, so a keyLock value of true
                // sends is_key_lock false. A null keyLock value throws on unboxing and nothing is
                // sent.
                final boolean locked = (Boolean) activity.keyLock.getValue();
                activity.sendCommand(JsonUtils.newObjectNode().put("is_key_lock", !locked), activity.clickSoundId);
                return;
            }
            case 3: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                // sleep_on is sent as the opposite of the current sleep value, the same way as the
                // lock toggle.
                final boolean sleeping = (Boolean) activity.sleep.getValue();
                activity.sendCommand(JsonUtils.newObjectNode().put("sleep_on", !sleeping), activity.clickSoundId);
                return;
            }
            case 4: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                final boolean powered = (Boolean) activity.power.getValue();
                // Unlike the toggles around it, the power value is sent unchanged: power true
                // sends k_close true and power false sends k_close false.
                activity.sendCommand(JsonUtils.newObjectNode().put("k_close", powered), activity.clickSoundId);
                return;
            }
            case 5: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                final boolean backlightOff = (Boolean) activity.blightOff.getValue();
                // blight_off is sent as the inverse of the current blightOff value.
                activity.sendCommand(JsonUtils.newObjectNode().put("blight_off", !backlightOff), activity.clickSoundId);
                return;
            }
            case 6: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                // BottomSheetBehavior.from throws IllegalArgumentException unless sheet is a
                // CoordinatorLayout child that uses a BottomSheetBehavior.
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(activity.binding.sheet);
                // 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. Any state other than expanded,
                // including dragging or settling, expands the sheet; only a fully expanded sheet
                // collapses.
                if (behavior.getState() != 3) {
                    behavior.setState(3);
                } else {
                    behavior.setState(4);
                }
                return;
            }
            case 7: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(activity);
                final Intent intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                // The message screen gets the activity's device under the extra key "device" and
                // is started without waiting for a result.
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                return;
            }
            case 8: {
                DeviceActivity2 deviceActivity2 = this.activity;
                Unit event = (Unit) action;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(deviceActivity2);
                // Ids 8 to 11 send fan_speed 3, 2, 1 and 0. Ids 25 and 26 select the buttons of
                // mode 0 and mode 1.
                deviceActivity2.sendCommand(JsonUtils.newObjectNode().put("fan_speed", 3), deviceActivity2.clickSoundId);
                return;
            }
            case 9: {
                DeviceActivity2 deviceActivity2 = this.activity;
                Unit event = (Unit) action;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(deviceActivity2);
                deviceActivity2.sendCommand(JsonUtils.newObjectNode().put("fan_speed", 2), deviceActivity2.clickSoundId);
                return;
            }
            case 10: {
                DeviceActivity2 deviceActivity2 = this.activity;
                Unit event = (Unit) action;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(deviceActivity2);
                deviceActivity2.sendCommand(JsonUtils.newObjectNode().put("fan_speed", 1), deviceActivity2.clickSoundId);
                return;
            }
            case 11: {
                DeviceActivity2 deviceActivity2 = this.activity;
                Unit event = (Unit) action;
                final int requestCode = ActivityDeviceThermostatKD05P6032.REQUEST_CODE;
                Objects.requireNonNull(deviceActivity2);
                deviceActivity2.sendCommand(JsonUtils.newObjectNode().put("fan_speed", 0), deviceActivity2.clickSoundId);
                return;
            }
            case 12: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                // Steps the set point down by 0.5 from tempStatus, so 20.0 becomes 19.5.
                double tempTo = (Double) activity.tempStatus.getValue() - 0.5;
                // Values outside 2.0 .. limit fall back to 2.0
                if (tempTo > ((Integer) activity.tempLimit.getValue()) || tempTo < 2.0) {
                    // Example: a tempStatus of 2.0 gives 1.5, which is below 2.0, so 2.0 is sent.
                    // tempLimit is unboxed and widened to double for the comparison, and a null
                    // value in either holder throws.
                    tempTo = 2.0;
                }
                // The set point goes out as text through String.valueOf, for example "19.5" or
                // "2.0", not as a JSON number.
                activity.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", String.valueOf(tempTo)), activity.clickSoundId);
                return;
            }
            case 13: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                Unit event = (Unit) action;
                // Steps up by 0.5 within the same bounds as id 12. At the limit the value does not
                // stay there: a tempStatus of 30.0 with a tempLimit of 30 gives 30.5, which
                // exceeds 30, so 2.0 is sent.
                double tempTo = (Double) activity.tempStatus.getValue() + 0.5;
                if (tempTo > (Integer) activity.tempLimit.getValue() || tempTo < 2.0) {
                    tempTo = 2.0;
                }
                activity.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", String.valueOf(tempTo)), activity.clickSoundId);
                return;
            }
            case 14: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean enabled = (Boolean) action;
                ((LinearLayout) activity.binding.tempPanel).setEnabled(enabled);
                return;
            }
            case 15: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean enabled = (Boolean) action;
                activity.binding.fanLowButton.setEnabled(enabled);
                return;
            }
            case 16: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean enabled = (Boolean) action;
                activity.binding.lockButton.setEnabled(enabled);
                return;
            }
            case 17: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean enabled = (Boolean) action;
                ((MaterialButton) activity.binding.autoModeButton).setEnabled(enabled);
                activity.binding.heatModeButton.setEnabled(enabled);
                activity.binding.fanModeButton.setEnabled(enabled);
                activity.binding.coolModeButton.setEnabled(enabled);
                return;
            }
            case 18: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final ColorStateList tint = (ColorStateList) action;
                ((ImageView) activity.binding.icon).setImageTintList(tint);
                return;
            }
            case 19: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final String text = (String) action;
                ((TextView) activity.binding.statusText).setText(text);
                return;
            }
            case 20: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean visible = (Boolean) action;
                ((ImageView) activity.binding.heatIcon).setVisibility(visible ? 0 : 8);
                return;
            }
            case 21: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Integer level = (Integer) action;
                ((ImageView) activity.binding.statusIcon).setImageLevel(level);
                return;
            }
            case 22: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean visible = (Boolean) action;
                ((ImageView) activity.binding.fanIcon).setVisibility(visible ? 0 : 8);
                return;
            }
            case 23: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean enabled = (Boolean) action;
                // The sleep button's enabled state comes from this id and its selected state from
                // id 27, two separate streams.
                activity.binding.sleepButton.setEnabled(enabled);
                return;
            }
            case 24: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Integer level = (Integer) action;
                ((ImageView) activity.binding.errorIcon).setImageLevel(level);
                ((ImageView) activity.binding.errorIcon).setVisibility(level != 3 ? 0 : 8);
                return;
            }
            case 25: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Integer speed = (Integer) action;
                ((MaterialButton) activity.binding.fanAutoButton).setSelected(speed == 0);
                return;
            }
            case 26: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Integer speed = (Integer) action;
                activity.binding.fanLowButton.setSelected(speed == 1);
                return;
            }
            case 27: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean selected = (Boolean) action;
                activity.binding.sleepButton.setSelected(selected);
                return;
            }
            case 28: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean selected = (Boolean) action;
                // Selected state of lockButton; its enabled state comes from id 16.
                activity.binding.lockButton.setSelected(selected);
                return;
            }
            default: {
                final ActivityDeviceThermostatKD05P6032 activity = this.activity;
                final Boolean selected = (Boolean) action;
                // Ids 29 and above, and any negative id, land here and set extraButton's selected
                // state.
                activity.binding.extraButton.setSelected(selected);
            }
        }
    }

    public final ActivityDeviceThermostatKD05P6032 activity;

    /**
     * Stores both values without checks; a null activity fails only when accept first uses it.
     */
    public ThermostatActionConsumer(ActivityDeviceThermostatKD05P6032 activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }
}
