/*
 * Handles three clicks on the smart-schedule time screen, and type selects which: 0 sends the
 * schedule to the device, 1 opens the time editor, and any other value goes back. Sending is
 * refused with a message when no weekday bit is set. Otherwise it posts smart_cfg_index 0 with the
 * device remark as p_w through setDeviceParams, bound until the activity is destroyed, and
 * SmartConfigResultConsumer types 1, 2 and 3 handle subscribe, success and error.
 */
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
                if ((activity.weekMask & 0x7f) == 0) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_week_no_set));
                } else {
                    try {
                        JSONObject body = new JSONObject();
                        body.put("smart_cfg_index", 0);
                        body.put("p_w", activity.device.remark);
                        Single postChain = activity.setDeviceParams(activity.device.name, body)
                                .doOnSubscribe(new SmartConfigResultConsumer(activity, 1));
                        Single source = postChain.doFinally(StreamHandlers.SINGLE_HANDLER);
                        AutoDisposeConverter client = (AutoDisposeConverter) activity.bindUntilDestroy();
                        SingleSubscribeProxy delayChain = (SingleSubscribeProxy) client.apply(source);
                        delayChain.subscribe(new SmartConfigResultConsumer(activity, 2), new SmartConfigResultConsumer(activity, 3));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A JSON error only prints the stack trace, and nothing is sent.
                        return;
                    }
                }
                break;
            case 1:
                int size = activity.timeSlots.size();
                // At most eight slots are allowed; at eight or more, a limit message is shown
                // instead of the editor.
                if (size >= 8) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_set_time_limit));
                } else if (size > 0 && (activity.timeSlots.get(size - 1) >> 16 & 0xff) == 48) {
                    SnackbarHelper.showInActivity(activity, activity.getString(R.string.msg_smart_no_time_frame));
                } else {
                    activity.showTimeEditor(-1);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
