/*
 * Drives three request chains of ActivityAddDeviceGroupList, each through a start, a success and
 * an error handler chosen by kind. The first chain loads serial numbers from a devices array into
 * the selection. The second stores a returned group_id and then calls saveGroupDevices, and the
 * third closes the screen with an OK result. The kind is fixed by the caller, and the handlers
 * share the activity's selectedNames, adapter and groupId.
 */
package com.fenmedex.app;

import android.app.Activity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result handlers for ActivityAddDeviceGroupList, chosen by kind. Kinds 0, 3 and 6 get an
 * ApiResponse and show the loading view. Kinds 1, 4 and 7 handle JSON results. Kinds 2, 5 and
 * anything above 7 show the error message in a Snackbar.
 */
public final class DeviceGroupCallback implements Consumer<Object> {
    public final int kind;
    public final ActivityAddDeviceGroupList activity;

    @Override
    public final void accept(Object p1) {
        switch (this.kind) {
            case 0: {
                BaseActivity this_ = this.activity;
                // The value is the subscription Disposable, so this runs as the request starts.
                Disposable apiResp = (Disposable) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                this_.showLoading();
                break;
            }
            case 1: {
                ActivityAddDeviceGroupList this_ = this.activity;
                JSONObject result = (JSONObject) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                JSONArray jSONArray = result.optJSONArray("devices");
                // Expects a devices array in the result; each entry's sn is added to
                // selectedNames, and entries already there are kept.
                for (int i = 0; i < jSONArray.length(); i++) {
                    String sn = jSONArray.optJSONObject(i).optString("sn");
                    this_.selectedNames.add(sn);
                }

                ActivityAddDeviceGroupList.GroupDeviceAdapter deviceAdapter = this_.adapter;
                // The adapter is given the activity's own collection and is then redrawn, so its
                // rows show the new selection.
                deviceAdapter.selectedNames = this_.selectedNames;
                deviceAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                ActivityAddDeviceGroupList this_ = this.activity;
                Throwable throwable = (Throwable) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                // Errors from any chain only show the throwable's localized message; no state set
                // earlier is undone.
                SnackbarHelper.showInActivity(this_, throwable.getLocalizedMessage());
                break;
            }
            case 3: {
                BaseActivity this_ = this.activity;
                Disposable apiResp = (Disposable) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                this_.showLoading();
                break;
            }
            case 4: {
                ActivityAddDeviceGroupList this_ = this.activity;
                JSONObject result = (JSONObject) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                // optInt yields 0 when group_id is absent; the field is set first so it is in
                // place when saveGroupDevices runs.
                this_.groupId = result.optInt("group_id");
                this_.saveGroupDevices();
                break;
            }
            case 5: {
                ActivityAddDeviceGroupList this_ = this.activity;
                Throwable throwable = (Throwable) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                SnackbarHelper.showInActivity(this_, throwable.getLocalizedMessage());
                break;
            }
            case 6: {
                BaseActivity this_ = this.activity;
                Disposable apiResp = (Disposable) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                this_.showLoading();
                break;
            }
            case 7: {
                Activity this_ = this.activity;
                JSONObject result = (JSONObject) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                // -1 is Activity.RESULT_OK, telling the caller the request succeeded before this
                // screen closes.
                this_.setResult(-1);
                this_.finish();
                break;
            }
            default: {
                ActivityAddDeviceGroupList this_ = this.activity;
                Throwable throwable = (Throwable) p1;
                int arg = ActivityAddDeviceGroupList.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                SnackbarHelper.showInActivity(this_, throwable.getLocalizedMessage());
                break;
            }
        }
    }

    public DeviceGroupCallback(ActivityAddDeviceGroupList activityAddDeviceGroupList, int arg3) {
        this.kind = arg3;
        this.activity = activityAddDeviceGroupList;
    }
}
