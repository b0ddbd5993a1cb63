/*
 * Handles a row's on/off switch in three different timer list adapters. It writes the new state
 * into the row's "enable" field and hands the updated item back to the adapter. The constructor
 * used fixes the kind, and the kind decides how the target is cast and which JSON type the row
 * holds: a Jackson ObjectNode for kinds 0 and 2, and an org.json JSONObject for kind 1.
 */
package app.timer.detail;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.activity.timerV2.ActivityDeviceTimerV2;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P602Timer;
import com.fenmedex.app.device.ActivityDeviceThermostatTimer;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimerSwitchListener  implements CompoundButton.OnCheckedChangeListener {
    // kind == 0 -> ActivityDeviceTimerV2, 1 -> ActivityDeviceThermostatKD5P602Timer, 其他 -> ActivityDeviceThermostatTimer
    public final int kind;
    /**
     * Holds one of three adapter types, cast back in onCheckedChanged according to the kind.
     */
    public final Object target;
    /**
     * The row's position is read from this holder at the moment of the change, not at
     * construction, so the listener keeps following its row after items move.
     */
    public final BaseViewHolder holder;
    public TimerSwitchListener(ActivityDeviceTimerV2.TimerListAdapter target, BaseViewHolder holder) {
        kind = 0;
        this.target = target;
        this.holder = holder;
    }

    public TimerSwitchListener(ActivityDeviceThermostatKD5P602Timer.KD5P602TimerAdapter target, BaseViewHolder holder) {
        this.kind = 1;
        this.target = target;
        this.holder = holder;
    }

    public TimerSwitchListener(ActivityDeviceThermostatTimer.TimerAdapter target, BaseViewHolder holder) {
        this.kind = 2;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (kind) {
            case 0:
                ActivityDeviceTimerV2.TimerListAdapter adapter = ((ActivityDeviceTimerV2.TimerListAdapter) target);
                RecyclerView.ViewHolder holder = this.holder;
                Objects.requireNonNull(adapter);
                // A switch set by code during binding is not pressed, so this check stops
                // rebinding from writing back into the data.
                if (compoundButton.isPressed()) {
                    int position = holder.getBindingAdapterPosition();

                    // The stored node is changed in place and passed back to setData at the same
                    // position so that the row redraws. The modified flag then marks the list as
                    // changed.
                    ObjectNode newNode = (ObjectNode) adapter.getData().get(position);
                    newNode.put("enable",  checked);
                    adapter.setData(position, newNode);

                    adapter.activity.modified = true;
                }
                return;
            case 1:
                ActivityDeviceThermostatKD5P602Timer.KD5P602TimerAdapter adapter2 = ((ActivityDeviceThermostatKD5P602Timer.KD5P602TimerAdapter) target);
                RecyclerView.ViewHolder holder2 = this.holder;
                Objects.requireNonNull(adapter2);
                // 只处理用户点击触发的切换
                if (compoundButton.isPressed()) {
                    int position = holder2.getAdapterPosition();
                    JSONObject timingObj = (JSONObject) adapter2.getData().get(position);
                    try {
                        // A JSONException from put is only logged, and setData still runs with the
                        // object as it stands.
                        timingObj.put("enable", checked);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapter2.setData(position, timingObj);
                }
                return;
            default:
                ActivityDeviceThermostatTimer.TimerAdapter adapter3 = ((ActivityDeviceThermostatTimer.TimerAdapter) target);
                RecyclerView.ViewHolder holder3 = this.holder;
                Objects.requireNonNull(adapter3);
                // 只处理用户点击触发的切换
                if (compoundButton.isPressed()) {
                    int position = holder3.getBindingAdapterPosition();
                    ObjectNode data = (ObjectNode)  adapter3.getData().get(position);
                    data.put("enable", checked);
                    adapter3.setData(position, data);

                    adapter3.activity.modified = true;
                }
        }
    }
}
