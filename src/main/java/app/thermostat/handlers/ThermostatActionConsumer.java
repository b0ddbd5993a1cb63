/*
 * Runs one numbered reaction for each item a subscribed stream emits, chosen by the action fixed
 * at construction. Actions 0 to 7 ignore the item and act on a tap: they send a JSON command
 * through the activity with its click sound, toggle the bottom sheet or open the message screen.
 * The higher actions treat the item as a new state value and push it into one view of the
 * activity's binding. The consumer holds only the activity and the action number, and all live
 * state is read from the activity at the moment of each emission.
 */
package app.thermostat.handlers;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Pair;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601Msg;
import com.fenmedex.app.device.kd05p6036.ActivityDeviceThermostatKD05P6036;
import com.fenmedex.app.utils.JsonUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * ThermostatActionBinder creates one instance per action number and subscribes it to a chain.
 */
public final class ThermostatActionConsumer implements Consumer {

    public final ActivityDeviceThermostatKD05P6036 activity;
    /**
     * Selects the branch in accept, and 25, any larger number and any negative number fall to the
     * default branch that enables the smart button.
     */
    public final int action;

    @Override
    public final void accept(Object obj) {
        switch (action) {
            case 0:
                activity.sendCommand(JsonUtils.newObjectNode().put("mode", 0), activity.clickSoundId);
                break;
            case 1:
                activity.sendCommand(JsonUtils.newObjectNode().put("mode", 1), activity.clickSoundId);
                break;
            case 2:
                // Sends the inverse of the current key lock value, so each tap flips the lock, and
                // keyLock must hold a non-null Boolean.
                activity.sendCommand(JsonUtils.newObjectNode().put("is_key_lock", !(boolean) activity.keyLock.getValue()), activity.clickSoundId);
                break;
            case 3:
                // Toggle the bottom sheet between expanded (3) and collapsed (4)
                BottomSheetBehavior behaviorLayout = BottomSheetBehavior.from(activity.binding.bottomSheet);
                if (behaviorLayout.getState() != 3) {
                    behaviorLayout.setState(3);
                } else {
                    behaviorLayout.setState(4);
                }
                break;
            case 4:
                // isPowerOff negates powerOn and k_close negates it again, so k_close carries the
                // current powerOn value: with powerOn true the command sends k_close true.
                boolean isPowerOff = !(boolean) activity.powerOn.getValue();
                activity.sendCommand(JsonUtils.newObjectNode().put("k_close", !isPowerOff), activity.clickSoundId);
                break;
            case 5:
                // Opens the message screen for this device without sending any command.
                Intent intent = new Intent(activity, ActivityDeviceThermostatKD5P601Msg.class);
                intent.putExtra("device", activity.device);
                activity.startActivity(intent);
                break;
            case 6:
                // Steps the setpoint down by one, and a result below tempSetBottom or above the
                // bgCfg limit is replaced by tempSetBottom: with bottom 5 and temp 5 the value 4
                // is sent as 5.
                int tempValue = (int)activity.temp.getValue();
                tempValue--;
                if (tempValue > (int)activity.bgCfg.getValue() || tempValue < activity.tempSetBottom) {
                    tempValue = activity.tempSetBottom;
                }
                activity.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", tempValue), activity.clickSoundId);
                break;
            case 7:
                // Steps the setpoint up by one with the same range check, so above the limit it
                // also falls back to tempSetBottom: with limit 35 and temp 35 the value 36 is sent
                // as tempSetBottom.
                tempValue = (int)activity.temp.getValue();
                tempValue++;
                if (tempValue > (int)activity.bgCfg.getValue() || tempValue < activity.tempSetBottom) {
                    tempValue = activity.tempSetBottom;
                }
                activity.sendCommand(JsonUtils.newObjectNode().put("hw_temp_set", tempValue), activity.clickSoundId);
                break;
            case 8:
                boolean canAdjust = (boolean)obj;
                activity.binding.buttonLock.setEnabled(canAdjust);
                break;
            case 9:
                ColorStateList colorStateList = (ColorStateList)obj;
                activity.binding.imageState.setImageTintList(colorStateList);
                break;
            case 10:
                String dataLabel = (String)obj;
                activity.binding.textDataLabel.setText(dataLabel);
                break;
            case 11:
                boolean loop = (boolean)obj;
                activity.binding.imageLoop.setVisibility(loop ? View.VISIBLE : View.GONE);
                break;
            case 12:
                int imgLevel = (int)obj;
                activity.binding.imageSignal.setImageLevel(imgLevel);
                break;
            case 13:
                boolean loop2 = (boolean)obj;
                activity.binding.imageHeating.setVisibility(loop2 ? View.VISIBLE : View.GONE);
                break;
            case 14:
                int conValue = (int)obj;
                // Manual is shown selected only for the value 0, the same mode value that action 0
                // sends.
                activity.binding.buttonManual.setSelected(conValue == 0);
                break;
            case 15:
                canAdjust = (boolean)obj;
                activity.binding.buttonPower.setEnabled(canAdjust);
                break;
            case 16:
                conValue = (int)obj;
                // Smart is shown selected only for the value 1, matching the mode that action 1
                // sends.
                activity.binding.buttonSmart.setSelected(conValue == 1);
                break;
            case 17:
                boolean selected = (boolean)obj;
                activity.binding.buttonLock.setSelected(selected);
                break;
            case 18:
                Pair<String, String> pairData = (Pair<String, String>)obj;
                activity.binding.textTargetLabel.setText(pairData.first);
                activity.binding.textTargetValue.setText(pairData.second);
                break;
            case 19:
                int value = (int)obj;
                // INVISIBLE rather than GONE keeps the error icon's space in the layout when the
                // value is 0.
                activity.binding.imageError.setVisibility(value == 0 ? View.INVISIBLE : View.VISIBLE);
                break;
            case 20:
                String time = (String)obj;
                activity.binding.textTime.setText(time);
                break;
            case 21:
                final boolean rotate = (boolean)obj;
                // Checking isStarted before start and before end means repeated equal emissions
                // neither restart nor re-end the animator.
                if (rotate && !activity.rotateAnimator.isStarted()) {
                    activity.rotateAnimator.start();
                }
                if (!rotate && activity.rotateAnimator.isStarted()) {
                    activity.rotateAnimator.end();
                }
                break;
            case 22:
                canAdjust = (boolean)obj;
                activity.binding.buttonTempUp.setEnabled(canAdjust);
                break;
            case 23:
                canAdjust = (boolean)obj;
                activity.binding.buttonTempDown.setEnabled(canAdjust);
                break;
            case 24:
                canAdjust = (boolean) obj;
                activity.binding.buttonManual.setEnabled(canAdjust);
                break;
            default:
                // Reached for 25 and for every action number not listed above.
                canAdjust = (boolean)obj;
                activity.binding.buttonSmart.setEnabled(canAdjust);
                break;
        }
    }

    /**
     * The switch has only a default branch, so it always runs and both fields are set for every
     * action number.
     */
    public ThermostatActionConsumer(ActivityDeviceThermostatKD05P6036 activity, int action) {
        this.action = action;
        switch (action) {
            default:
                this.activity = activity;
        }
    }
}
