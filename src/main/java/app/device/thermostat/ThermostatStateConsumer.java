/*
 * One Consumer class that pushes values from the thermostat screen's streams into its views; the
 * kind, fixed at construction, chooses the target view and the expected value type. Most kinds set
 * enabled, selected, visibility, tint, image level or text on one view of the activity's binding,
 * and kind 23 starts or ends the activity's rotation animator. Kinds 27, 28 and 29 turn a Unit
 * event into a mode command sent through sendCommand with the activity's click sound id. A value
 * of the wrong type for a kind throws a ClassCastException, and a null Boolean or Integer throws a
 * NullPointerException when unboxed.
 */
package app.device.thermostat;

import android.content.res.ColorStateList;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.base.DeviceActivity2;
import kotlin.Unit;
import com.google.android.material.button.MaterialButton;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;
import com.fenmedex.app.utils.JsonUtils;
import io.reactivex.rxjava3.functions.Consumer;

public final class ThermostatStateConsumer implements Consumer {
    public final ActivityDeviceThermostatKD05P0631 activity;
    /**
     * Chooses the case in accept; kinds 0 to 28 have their own case, and all other kinds use the
     * default, which sends mode 3.
     */
    public final int kind;

    /**
     * The switch has only a default arm, so every kind stores the activity the same way.
     */
    public ThermostatStateConsumer(ActivityDeviceThermostatKD05P0631 device, int setting) {
        this.kind = setting;
        switch (setting) {
            default:
                this.activity = device;
        }
    }

    @Override
    public final void accept(Object paramObject) {
        switch (this.kind) {
            // Kinds 0 to 4 enable the five mode buttons, but not in button order: kind 2 drives
            // modeThreeButton, kind 3 modeFourButton and kind 4 modeTwoButton.
            case 0: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((MaterialButton) ac.binding.modeZeroButton).setEnabled(enable);
                return;

            }
            case 1: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((Button) ac.binding.modeOneButton).setEnabled(enable);
                return;

            }
            case 2: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((Button) ac.binding.modeThreeButton).setEnabled(enable);
                return;

            }
            case 3: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((Button) ac.binding.modeFourButton).setEnabled(enable);
                return;

            }
            case 4: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((Button) ac.binding.modeTwoButton).setEnabled(enable);
                return;

            }
            case 5: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ac.binding.optionView.setEnabled(enable);
                return;

            }
            case 6: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((Button) ac.binding.toggleButton).setEnabled(enable);
                return;

            }
            // Sets the image's tint list, so the color can differ per view state.
            case 7: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                ColorStateList color = (ColorStateList) paramObject;
                ((ImageView) ac.binding.tintedImage).setImageTintList(color);
                return;

            }
            case 8: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                String txt = (String) paramObject;
                ac.binding.statusText.setText(txt);
                return;
            }
            // Visibility kinds 9 and 11 use GONE, so the hidden view also gives up its space in
            // the layout.
            case 9: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean en = (Boolean) paramObject;
                ((ImageView) ac.binding.indicatorImage).setVisibility(en ? View.VISIBLE : View.GONE);
                return;

            }
            // Sets the drawable's level, which a level-list or clip drawable uses to choose what
            // it draws.
            case 10: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Integer level = (Integer) paramObject;
                ((ImageView) ac.binding.levelImage).setImageLevel(level);
                return;

            }
            case 11: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ac.binding.indicatorView.setVisibility(enable ? View.VISIBLE : View.GONE);
                return;

            }
            // Kinds 12, 13, 15, 16 and 17 each compare one shared mode index with their own
            // button's number, 0 to 4. Feeding all five the same index leaves at most one button
            // selected; index 3, for example, selects only modeThreeButton and clears the other
            // four.
            case 12: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Integer idx = (Integer) paramObject;
                ((MaterialButton) ac.binding.modeZeroButton).setSelected(idx == 0);
                return;
            }
            case 13: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Integer idx = (Integer) paramObject;
                ((Button) ac.binding.modeOneButton).setSelected(idx == 1);
                return;
            }
            // Inverted input: true disables secondaryButton and false enables it.
            case 14: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean disable = (Boolean) paramObject;
                ((MaterialButton) ac.binding.secondaryButton).setEnabled(!disable);
                return;

            }
            case 15: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Integer sel = (Integer) paramObject;
                ((Button) ac.binding.modeTwoButton).setSelected(sel == 2);
                return;
            }
            case 16: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Integer sel = (Integer) paramObject;
                ((Button) ac.binding.modeThreeButton).setSelected(sel == 3);
                return;
            }
            case 17: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Integer idx = (Integer) paramObject;
                ((Button) ac.binding.modeFourButton).setSelected(idx == 4);
                return;
            }
            // Kinds 18 and 19 set selected straight from the Boolean, unlike the index-based
            // kinds.
            case 18: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean sel = (Boolean) paramObject;
                ((Button) ac.binding.switchButton).setSelected(sel);
                return;

            }
            case 19: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean sel = (Boolean) paramObject;
                ((Button) ac.binding.toggleButton).setSelected(sel);
                return;

            }
            case 20: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                // The cast to Pair is unchecked, so elements of another type fail only when
                // setText reads them.
                Pair<CharSequence, CharSequence> mode = (Pair<CharSequence, CharSequence>) paramObject;
                ac.binding.pairFirstText.setText(mode.first);
                ac.binding.pairSecondText.setText(mode.second);
                return;
            }
            // Here 0 gives INVISIBLE rather than GONE, so the card keeps its space, and any other
            // number shows it.
            case 21: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Integer flag = (Integer) paramObject;
                ((CardView) ac.binding.infoCard).setVisibility(flag == 0 ? View.INVISIBLE : View.VISIBLE);
                return;

            }
            case 22: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                String name = (String) paramObject;
                ac.binding.labelText.setText(name);
                return;
            }
            case 23: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean running = (Boolean) paramObject;

                // The isStarted checks make a repeated true or false leave the animator as it is.
                if (running) {
                    if (!ac.rotateAnimator.isStarted()) {
                        ac.rotateAnimator.start();
                    }
                }
                if (!running) {
                    if (ac.rotateAnimator.isStarted()) {
                        ac.rotateAnimator.end();
                    }
                }

                return;
            }
            case 24: {
                // Kinds 24 to 26 continue the enable kinds for switchButton and the two image
                // buttons.
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((Button) ac.binding.switchButton).setEnabled(enable);
                return;

            }
            case 25: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((ImageButton) ac.binding.firstImageButton).setEnabled(enable);
                return;

            }
            case 26: {
                ActivityDeviceThermostatKD05P0631 ac = this.activity;
                Boolean enable = (Boolean) paramObject;
                ((ImageButton) ac.binding.secondImageButton).setEnabled(enable);
                return;

            }

            case 27: {
                // The activity is used through its DeviceActivity2 type, which owns sendCommand
                // and clickSoundId. The Unit click event carries no data and only triggers the
                // send.
                DeviceActivity2 device = this.activity;
                Unit event = (Unit) paramObject;
                // Kind 27 sends mode 0, kind 28 mode 1 and the default mode 3, so no kind here
                // sends mode 2.
                device.sendCommand(JsonUtils.newObjectNode().put("mode", 0),device.clickSoundId);
                return;

            }
            case 28: {
                DeviceActivity2 device = this.activity;
                Unit event = (Unit) paramObject;
                device.sendCommand(JsonUtils.newObjectNode().put("mode", 1),device.clickSoundId);
                return;

            }
            default: {
                // Reached by every kind not matched above, such as 29 or -1.
                DeviceActivity2 device = this.activity;
                Unit event = (Unit) paramObject;
                device.sendCommand(JsonUtils.newObjectNode().put("mode", 3),device.clickSoundId);
                return;

            }
        }
    }
}
