package com.fenmedex.app;

import android.view.View;

import com.fenmedex.uehome.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import stream.StreamHandlers;
import io.reactivex.rxjava3.core.Single;
import autodispose2.AutoDisposeConverter;
import autodispose2.SingleSubscribeProxy;

/**
 * Type 0 saves the schedule, type 1 adds a time frame, and any other value goes back.
 */
public final class SmartConfigClickListener2 implements View.OnClickListener {

    public final int type;
    public final ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity;

    public SmartConfigClickListener2(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // the lower seven bits hold the selected weekdays
                if ((activity.weekFlags & 0x7f) == 0) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_week_no_set));
                } else {
                    try {
                        JSONObject body = new JSONObject();
                        // Always saves slot 0 together with the device's p_w value.
                        body.put("smart_cfg_index", 0);
                        body.put("p_w", activity.deviceInfo.pw);
                        Single postChain = activity.setDeviceParams(activity.deviceInfo.sn, body)
                                .h(new SmartConfigResultConsumer(activity, 1));
                        i9.d_2 source = new i9.d_2<>(postChain, StreamHandlers.SINGLE_HANDLER);
                        AutoDisposeConverter client = (AutoDisposeConverter) activity.lifecycleConverter();
                        SingleSubscribeProxy delayChain = (SingleSubscribeProxy) client.a(source);
                        // Handler 1 runs on the request result. Handlers 2 and 3 take the final
                        // success and the error after the lifecycle binding.
                        delayChain.subscribe(new SmartConfigResultConsumer(activity, 2), new SmartConfigResultConsumer(activity, 3));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                break;
            case 1:
                int size = activity.timeFrames.size();
                // Allows at most 8 time frames, so an add is refused at 8.
                if (size >= 8) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_set_time_limit));
                } else if (size > 0 && (activity.timeFrames.get(size - 1) >> 16 & 0xff) == 48) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_no_time_frame));
                } else {
                    // -1 is not an index in the list, so no existing frame is picked.
                    activity.editTimeFrame(-1);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
