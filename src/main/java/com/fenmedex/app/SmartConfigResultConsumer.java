/*
 * Passes the RxJava events of the smart config time screen for the KD5P2 V3 thermostat back to
 * that activity, the actionId choosing the handler. Id 0 loads a weekday mask and time slots into
 * the checkboxes and the slot adapter. Id 1 schedules the shared progress dialog when a request is
 * subscribed. Id 2 either applies a stored config or starts a default one. Ids 3, 4 and any other
 * id show the error text in a snackbar.
 */
package com.fenmedex.app;

import android.os.Bundle;

import app.error.ProgressDialogFragment;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import app.dialog.SnackbarHelper;

import com.fenmedex.uehome.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SmartConfigResultConsumer implements Consumer {
    /**
     * Each branch casts obj to the type its stream emits: JSONObject for 0 and 2, Disposable for
     * 1, Throwable for the rest.
     */
    public final int actionId;
    public final ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activity;

    public SmartConfigResultConsumer(ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime, int i) {
        this.actionId = i;
        this.activity = activityDeviceThermostatKD5P2V3SmartConfig3SetTime;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime = this.activity;
                JSONObject jSONObject = (JSONObject) obj;
                int i = ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.DEFAULT_INT;
                activityDeviceThermostatKD5P2V3SmartConfig3SetTime.getClass();
                // The first element of "smart_cfg_dtl" is the weekday mask and the elements after
                // it are time slots. An empty array gives a mask of 0 and no slots.
                JSONArray optJSONArray = jSONObject.optJSONArray("smart_cfg_dtl");
                int optInt = optJSONArray.optInt(0);
                activityDeviceThermostatKD5P2V3SmartConfig3SetTime.weekMask = optInt;
                // One bit per weekday
                boolean[] zArr = new boolean[7];
                // Day i is on when bit i of the mask is set: a mask of 5 (binary 101) turns on
                // days 0 and 2 and leaves the other five off.
                for (int i2 = 0; i2 < 7; i2++) {
                    if (((optInt >> i2) & 1) != 0) {
                        zArr[i2] = true;
                    } else {
                        zArr[i2] = false;
                    }
                }
                activityDeviceThermostatKD5P2V3SmartConfig3SetTime.weekDays = zArr;
                // Checkbox i shows day i, so the activity's checkBoxes array is read against the
                // seven entries of weekDays.
                for (int i3 = 0; i3 < activityDeviceThermostatKD5P2V3SmartConfig3SetTime.checkBoxes.length; i3++) {
                    activityDeviceThermostatKD5P2V3SmartConfig3SetTime.checkBoxes[i3].setChecked(activityDeviceThermostatKD5P2V3SmartConfig3SetTime.weekDays[i3]);
                }
                // Slots are appended to the existing timeSlots list, not put in place of it, and
                // the adapter is pointed at that list and refreshed once per added slot.
                for (int i4 = 1; i4 < optJSONArray.length(); i4++) {
                    activityDeviceThermostatKD5P2V3SmartConfig3SetTime.timeSlots.add(Integer.valueOf(optJSONArray.optInt(i4)));
                    ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.ActivityDeviceThermostatKD5P2V3SmartConfig3SetTimeAdapter timeAdapter = activityDeviceThermostatKD5P2V3SmartConfig3SetTime.adapter;
                    timeAdapter.items = activityDeviceThermostatKD5P2V3SmartConfig3SetTime.timeSlots;
                    timeAdapter.notifyDataSetChanged();
                }
                return;
            case 1:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime2 = this.activity;
                Disposable apiResponse = (Disposable) obj;
                int i5 = ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.DEFAULT_INT;
                // Subscribe callback: shows a progress dialog with the "being configured" text
                // after a short delay.
                String string = activityDeviceThermostatKD5P2V3SmartConfig3SetTime2.getString(R.string.text_being_configured);
                androidx.fragment.app.FragmentManager fragmentManager = activityDeviceThermostatKD5P2V3SmartConfig3SetTime2.getSupportFragmentManager();
                ProgressDialogFragment progressDialog = ProgressDialogFragment.INSTANCE;
                // The arguments are set only while the shared dialog instance is not added, so a
                // dialog already on screen keeps its current message.
                if (!progressDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", string);
                    progressDialog.setArguments(bundle);
                }
                // Clearing every pending callback first means repeated subscribes leave only one
                // scheduled show, which runs SHOW_DELAY_MS after the latest call.
                progressDialog.handler.removeCallbacksAndMessages(null);
                progressDialog.handler.postDelayed(() -> ProgressDialogFragment.showNow(progressDialog, fragmentManager), ProgressDialogFragment.SHOW_DELAY_MS.longValue());
                return;
            case 2:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime3 = this.activity;
                JSONObject jSONObject2 = (JSONObject) obj;
                int i6 = ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.DEFAULT_INT;
                activityDeviceThermostatKD5P2V3SmartConfig3SetTime3.getClass();
                // A missing "smart_cfg" array calls updateSmartConfig with a count of 0 and no
                // data.
                JSONArray optJSONArray2 = jSONObject2.optJSONArray("smart_cfg");
                if (optJSONArray2 != null) {
                    int length = optJSONArray2.length();
                    int i7 = activityDeviceThermostatKD5P2V3SmartConfig3SetTime3.configCount;
                    // A stored config is used only when its length equals configCount; any other
                    // length takes the day masks the group list shows.
                    if (i7 == length) {
                        // For example, with configCount 4 a stored array of 4 is applied as it is,
                        // while an array of 3 takes the initSmartConfig path.
                        activityDeviceThermostatKD5P2V3SmartConfig3SetTime3.updateSmartConfig(i7, optJSONArray2);
                        return;
                    } else {
                        activityDeviceThermostatKD5P2V3SmartConfig3SetTime3.initSmartConfig(i7);
                        return;
                    }
                } else {
                    activityDeviceThermostatKD5P2V3SmartConfig3SetTime3.updateSmartConfig(0, null);
                    return;
                }
            // Ids 3, 4 and any other id all show the error's localized message in a snackbar on
            // the activity.
            case 3:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime4 = this.activity;
                Throwable th = (Throwable) obj;
                int i8 = ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.DEFAULT_INT;
                activityDeviceThermostatKD5P2V3SmartConfig3SetTime4.getClass();
                SnackbarHelper.showInActivity(activityDeviceThermostatKD5P2V3SmartConfig3SetTime4, ((Throwable) obj).getLocalizedMessage());
                return;
            case 4:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime5 = this.activity;
                Throwable th2 = (Throwable) obj;
                int i9 = ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.DEFAULT_INT;
                activityDeviceThermostatKD5P2V3SmartConfig3SetTime5.getClass();
                SnackbarHelper.showInActivity(activityDeviceThermostatKD5P2V3SmartConfig3SetTime5, ((Throwable) obj).getLocalizedMessage());
                return;
            default:
                ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime activityDeviceThermostatKD5P2V3SmartConfig3SetTime6 = this.activity;
                Throwable th3 = (Throwable) obj;
                int i10 = ActivityDeviceThermostatKD5P2V3SmartConfig3SetTime.DEFAULT_INT;
                activityDeviceThermostatKD5P2V3SmartConfig3SetTime6.getClass();
                SnackbarHelper.showInActivity(activityDeviceThermostatKD5P2V3SmartConfig3SetTime6, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}
