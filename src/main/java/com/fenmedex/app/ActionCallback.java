/*
 * Runs one of three follow-up actions when a JSONObject result arrives, picked by which
 * constructor built the callback. Each constructor stores a screen, a fixed kind and an int.
 * accept casts the screen back by kind and uses the int in one of three ways: as a list row to
 * remove, as a group id returned in a result intent, or as a power value to set.
 */
package com.fenmedex.app;

import android.content.Intent;

import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032RealTimePower;

import java.util.Objects;

import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

public final class ActionCallback implements Consumer {
    /**
     * Set only by the constructors to 0, 1 or 2; kind 2 is handled by the default branch.
     */
    public final int kind;
    public final Object object;
    public final int position;

    @Override
    public final void accept(Object result) {
        switch (this.kind) {
            case 0: {
                ActivityDeviceAirConditionerSocketTVOrStbChannelList objThis = (ActivityDeviceAirConditionerSocketTVOrStbChannelList) this.object;
                int arg = this.position;
                JSONObject jSONObject = (JSONObject) result;
                // Removes the row at the stored position from the channel adapter.
                objThis.channelAdapter.remove(arg);
                break;
            }
            case 1: {
                ActivityDeviceThermostatSmartConfig3SetTimeV2 objThis = (ActivityDeviceThermostatSmartConfig3SetTimeV2) this.object;
                int arg = this.position;
                JSONObject jSONObject = (JSONObject) result;
                int defaultValue = ActivityDeviceThermostatSmartConfig3SetTimeV2.DEFAULT_VALUE;
                Objects.requireNonNull(objThis);
                Intent intent = new Intent();
                intent.putExtra("group_id", arg);
                intent.putExtra("value", objThis.collectTimerValues()[0]);
                // -1 is Activity.RESULT_OK; the caller receives group_id from the stored int and
                // value from the first collected timer value.
                objThis.setResult(-1, intent);
                objThis.finish();
                break;
            }
            default: {
                ActivityDeviceThermostatKD05P6032RealTimePower objThis = (ActivityDeviceThermostatKD05P6032RealTimePower) this.object;
                int position = this.position;
                JSONObject jSONObject = (JSONObject) result;
                objThis.manualPower.setValue(position);
                break;
            }
        }
    }

    public ActionCallback(ActivityDeviceAirConditionerSocketTVOrStbChannelList channelList, int position) {
        this.kind = 0;
        this.object = channelList;
        this.position = position;
    }

    public ActionCallback(ActivityDeviceThermostatSmartConfig3SetTimeV2 v2, int position) {
        this.kind = 1;
        this.object = v2;
        this.position = position;
    }

    public ActionCallback(ActivityDeviceThermostatKD05P6032RealTimePower view, int selected) {
        this.kind = 2;
        this.object = view;
        this.position = selected;
    }
}
