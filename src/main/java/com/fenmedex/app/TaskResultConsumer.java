/*
 * Bundles the callbacks of many screens into one class. Each constructor overload fixes a kind
 * from 0 to 11 together with the target object it receives. accept then casts the target and the
 * argument according to that kind. Kinds 0, 2, 5, 6 and 9 show a Throwable's message in the owning
 * activity. The others fill a list or adapter from JSON, show a dialog, refresh an adapter, save a
 * guest session or log a user out.
 */
package com.fenmedex.app;

import android.app.Dialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fenmedex.app.activity.ActivityAppSearchingDevice;
import com.fenmedex.app.application.App;
import com.fenmedex.app.smartConfigDecimal.ActivityDeviceSmartConfigDecimalList;
import com.fenmedex.app.user.BaseUser;
import com.fenmedex.app.user.GuestUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import com.orhanobut.logger.Logger;
import app.event.DeviceAddEvent;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class TaskResultConsumer implements Consumer {


    /**
     * Its real type depends on kind, and each cast in accept must match the constructor that set
     * it.
     */
    public final Object target;
    /**
     * Set only by the constructor overload, which also fixes the target's type.
     */
    public final int kind;

    public TaskResultConsumer(androidx.appcompat.app.AlertDialog dialog) {

        kind = 3;

        this.target = dialog;
    }

    public TaskResultConsumer(ActivityAPConfigDevice activity) {

        kind = 0;

        this.target = activity;
    }

    public TaskResultConsumer(ActivityAlarmPhone activity) {

        kind = 1;

        this.target = activity;
    }

    public TaskResultConsumer(ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter adapter) {

        kind = 2;

        this.target = adapter;
    }

    public TaskResultConsumer(ActivityDeviceThermostatKD5P2V3SmartConfig3 activity) {

        kind = 4;

        this.target = activity;
    }

    public TaskResultConsumer(ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter adapter) {

        kind = 6;

        this.target = adapter;
    }

    public TaskResultConsumer(ActivityKP5C3SubDeviceDoorSetTimer activity) {

        kind = 7;

        this.target = activity;
    }

    public TaskResultConsumer(ActivityAppSearchingDevice activity) {

        kind = 8;

        this.target = activity;
    }

    public TaskResultConsumer(SmartConfigSlipListener listener) {

        kind = 5;
        target = listener;
    }

    public TaskResultConsumer(ActivityDeviceSmartConfigDecimalList.GroupAdapter adapter) {

        kind = 9;

        this.target = adapter;
    }

    public TaskResultConsumer(GuestUser user) {

        kind = 10;

        this.target = user;
    }

    public TaskResultConsumer(BaseUser user) {

        kind = 11;

        this.target = user;
    }

    @Override
    public final void accept(Object o) {
        // A shared loop counter, used only by kinds 1 and 4.
        int i = 0;
        switch (kind) {
            case 0:
                ActivityAPConfigDevice activity = (ActivityAPConfigDevice) target;
                Throwable throwable = (Throwable) o;
                SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
                break;
            case 1:
                ActivityAlarmPhone activity1 = (ActivityAlarmPhone) target;
                JSONObject jsonObject = (JSONObject) o;
                Logger.e("alarm_phone data" + jsonObject.toString());
                // The response must carry a "sim_info" array; if it does not, optJSONArray returns
                // null and the length call throws.
                JSONArray simInfoJsonArray = jsonObject.optJSONArray("sim_info");
                // A new list replaces the old one, so each response shows only its own phones.
                activity1.alarmPhones = new ArrayList<>();
                while (i < simInfoJsonArray.length()) {
                    JSONObject jsonObject1 = simInfoJsonArray.optJSONObject(i);
                    // Each entry maps "phoneNum" and "type" from the JSON fields "num" and "type";
                    // optString gives "" when a field is missing.
                    HashMap<String, String> s1 = new HashMap<String, String>();
                    s1.put("phoneNum", jsonObject1.optString("num"));
                    s1.put("type", jsonObject1.optString("type"));
                    activity1.alarmPhones.add(s1);
                    i++;
                }

                // The adapter gets the same list reference as the activity, then redraws.
                activity1.adapter.alarmPhones = activity1.alarmPhones;
                activity1.adapter.notifyDataSetChanged();

                break;
            case 2:
                ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter smartConfigAdapter = (ActivityDeviceAirConditionerNewSmartConfig.SmartConfigAdapter) target;
                Throwable throwable2 = (Throwable) o;
                SnackbarHelper.showInActivity(smartConfigAdapter.outer,
                    throwable2.getLocalizedMessage());
                break;
            case 3:
                Dialog dialog = (androidx.appcompat.app.AlertDialog) target;
                // This kind expects a Disposable argument and shows the dialog when it runs; the
                // Disposable itself is not used.
                Disposable res = (Disposable) o;
                dialog.show();
                break;
            case 4:
                ActivityDeviceThermostatKD5P2V3SmartConfig3 smartConfig3Activity = (ActivityDeviceThermostatKD5P2V3SmartConfig3) this.target;
                JSONObject jsonObject3 = (JSONObject) o;
                
                // groups is static and shared by all instances of that activity; it is cleared
                // before refilling so repeated responses do not pile up.
                ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.clear();
                smartConfig3Activity.weekMask = 0;
                // The response must carry a "smart_cfg" array, or the length call below throws.
                JSONArray jsonArray = jsonObject3.optJSONArray("smart_cfg");

                // An empty "smart_cfg" array leaves groups cleared and weekMask at 0, and the
                // adapter shows no group.
                if (jsonArray.length() > 0) {
                    while (i < jsonArray.length()) {
                        int index = jsonArray.optInt(i);
                        ActivityDeviceThermostatKD5P2V3SmartConfig3.groups.add(index);
                        // weekMask is the OR of all entries, so 3 (binary 011) and 4 (binary 100)
                        // give 7.
                        smartConfig3Activity.weekMask |= index;
                        i++;
                    }
                }

                // The adapter holds the static list itself, so later changes to groups show up in
                // it.
                smartConfig3Activity.adapter.groups = ActivityDeviceThermostatKD5P2V3SmartConfig3.groups;
                smartConfig3Activity.adapter.notifyDataSetChanged();
                break;
            case 5:
                SmartConfigSlipListener smartConfigSlipListener = (SmartConfigSlipListener) target;
                Throwable throwable4 = (Throwable) o;
                SnackbarHelper.showInActivity(smartConfigSlipListener.config,
                    throwable4.getLocalizedMessage());
                break;
            case 6:
                ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter scheduleAdapter = (ActivityDeviceThermostatNewSmartConfig.ScheduleAdapter) target;
                Throwable throwable5 = (Throwable) o;
                SnackbarHelper.showInActivity(scheduleAdapter.outer,
                    throwable5.getLocalizedMessage());
                break;
            case 7:
                ActivityKP5C3SubDeviceDoorSetTimer activityKP5C3SubDeviceDoorSetTimer = (ActivityKP5C3SubDeviceDoorSetTimer) target;
                JSONObject jsonObject2 = (JSONObject) o;
                // Values in "ds" are appended to timerList, which is not cleared here.
                JSONArray ja = jsonObject2.optJSONArray("ds");

                for (int j = 0; j < ja.length(); j++) {

                    int ds = ja.optInt(j);

                    // Zero and negative values are skipped, so [0, 30, -1, 60] adds 30 and 60,
                    // with one notify after each add.
                    if (ds > 0) {
                        activityKP5C3SubDeviceDoorSetTimer.timerList.add(ds);
                        activityKP5C3SubDeviceDoorSetTimer.adapter.notifyDataSetChanged();
                    }
                }

                break;
            case 8:
                ActivityAppSearchingDevice activityAppSearchingDevice = (ActivityAppSearchingDevice) target;
                // The event's content is not read; the adapter is only redrawn.
                DeviceAddEvent result = (DeviceAddEvent) o;
                //更新数据或者说notify UI
                activityAppSearchingDevice.deviceAdapter.notifyDataSetChanged();
                break;
            case 9:
                ActivityDeviceSmartConfigDecimalList.GroupAdapter groupAdapter = (ActivityDeviceSmartConfigDecimalList.GroupAdapter) target;
                Throwable throwable3 = (Throwable) o;
                SnackbarHelper.showInActivity(groupAdapter.outer,
                    throwable3.getLocalizedMessage());
                break;
            case 10:
                GuestUser guestUser = (GuestUser) target;
                JsonNode json = (JsonNode) o;
                // asText("") gives an empty string when "user_id" or "session" is missing; "key"
                // is passed as a fixed second argument.
                guestUser.saveSession(json.path("user_id").asText(""), "key",
                    json.path("session").asText(""));
                ((ObjectNode) json).put("user_type", 0);

                App app = App.instance;

                // Mode 0 is MODE_PRIVATE; apply writes in the background, and the "guest" entry
                // holds the whole JSON text.
                app.getSharedPreferences("AccountManagement", 0)
                    .edit()
                    .putString("guest", json.toString())
                    .apply();
                break;
            default:
                // The default branch serves kind 11; the Boolean is cast but not read, so logout
                // runs whether it is true or false.
                BaseUser baseUser = (BaseUser) target;
                Boolean bool = (Boolean) o;
                baseUser.logout();
        }
    }

}
