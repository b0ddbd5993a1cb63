package com.fenmedex.app;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import keyboard.KeyboardLayoutListener;
import com.fenmedex.app.exception.UnknownDeviceTypeException;

import app.choose.DeviceEntry;
import app.error.SupportedDevices;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceCreateTask implements Action, Function, KeyboardLayoutListener.VisibilityListener {
    public final int mode;
    public final ActivityAppDeviceAdd activity;

    public DeviceCreateTask(ActivityAppDeviceAdd activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The screen's header (binding.bottomPanel) gives its room to the input fields while the soft
     * keyboard is open.
     */
    @Override
    public void onVisibilityChanged(boolean open) {
        ((View) activity.binding.bottomPanel).setVisibility(open ? View.GONE : View.VISIBLE);
    }

    /**
     * Every mode runs the same completion action on the activity.
     */
    @Override
    public void run() {
        switch (mode) {
            default:
                activity.hideLoading();
                return;
        }
    }

    /**
     * Turns the device JSON into a DeviceEntry stored on the activity. Missing type or subtype fall
     * back to 0. Unsupported types stop the chain with UnknownDeviceTypeException before anything
     * is assigned.
     */
    @Override
    public Object apply(Object o) throws UnknownDeviceTypeException {
        JSONObject object = (JSONObject) o;
        int type = object.optInt("type", 0);
        int subtype = object.optInt("subtype", 0);
        if (!SupportedDevices.isSupportedDevice(activity.getApplicationContext(), type)) {
            throw new UnknownDeviceTypeException();
        }
        String deviceKey = activity.deviceKey;
        String nickname;
        // A non-empty deviceKey takes precedence over the nickname in the JSON. "Unknown" is used
        // only when both are absent.
        if (TextUtils.isEmpty(deviceKey)) {
            nickname = object.optString("nickname", "Unknown");
        } else {
            nickname = deviceKey;
        }

        activity.deviceInfo = new DeviceEntry(activity.deviceSn, nickname, type, subtype, activity.deviceId);
        activity.deviceInfo.level = type;

        // If building the extra JSON fails, the error is only logged, and extra stays as the
        // constructor left it.
        try {
            JSONObject extra = new JSONObject();
            extra.put("k_close", true);
            activity.deviceInfo.extra = extra.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return activity.deviceInfo;
    }
}
