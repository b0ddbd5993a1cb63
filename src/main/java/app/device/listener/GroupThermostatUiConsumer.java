/*
 * Pushes values from an RxJava stream onto the group thermostat screen's views. The kind code
 * given at construction decides which view is updated and what type each value must have: Boolean
 * for selected or enabled states, String for labels, a Drawable for the fan icon and an int index
 * for the temperature picker. A value of the wrong type makes the cast in accept throw.
 */
package app.device.listener;

import android.graphics.drawable.Drawable;

import com.fenmedex.app.device.kd5p4130.ActivityDeviceGroupThermostatKD5P4130;

import io.reactivex.rxjava3.functions.Consumer;

public final class GroupThermostatUiConsumer implements Consumer {
    public final int kind;
    public final ActivityDeviceGroupThermostatKD5P4130 activity;

    public GroupThermostatUiConsumer(ActivityDeviceGroupThermostatKD5P4130 activity, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the activity is stored for every kind and kind
        // matters only in accept.
        switch (kind) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void accept(Object s) {
        switch (kind) {
            case 0 -> {
                activity.binding.buttonPower.setSelected((Boolean) s);
            }

            case 1 -> {
                activity.binding.buttonFanSpeed.setText((String) s);
            }

            case 2 -> {
                activity.binding.buttonFanSpeed.setCompoundDrawablesWithIntrinsicBounds(null, (Drawable) s, null, null);
            }

            case 3 -> {
                // The value is an index into the picker's items, not a temperature.
                activity.binding.temperaturePicker.setCurrentIndex((int) s);
            }

            case 4 -> {
                // Kinds 4 and 5 tie enabled and selected together, so a disabled button is also
                // shown as unselected.
                activity.binding.buttonMode.setEnabled((Boolean) s);
                activity.binding.buttonMode.setSelected((Boolean) s);
            }

            case 5 -> {
                activity.binding.buttonFanSpeed.setEnabled((Boolean) s);
                activity.binding.buttonFanSpeed.setSelected((Boolean) s);
            }

            case 6 -> {
                // Key lock's enabled state (kind 6) and selected state (kind 7) come as separate
                // values, unlike mode and fan speed.
                activity.binding.buttonKeyLock.setEnabled((Boolean) s);
            }

            case 7 -> {
                activity.binding.buttonKeyLock.setSelected((Boolean) s);
            }

            case 8 -> {
                // Both the layout and the picker inside it are toggled, so the picker's own
                // setEnable call is needed besides the layout's.
                activity.binding.temperatureLayout.setEnabled((Boolean) s);
                activity.binding.temperaturePicker.setEnable((Boolean) s);
            }

            // Every kind of 9 or above sets the mode text.
            default -> {
                activity.binding.buttonMode.setText((String) s);
            }
        }
    }
}
