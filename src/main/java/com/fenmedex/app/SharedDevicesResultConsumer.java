/*
 * Handles the RxJava events of the screen that accepts devices shared by another account, the
 * actionId picking one handler per stream event. Ids 0 and 3 show loading when a request is
 * subscribed. Id 1 fills the device list and sets the title from the share details. Id 4 closes
 * the screen with a success result. Id 2 and any other id show the error text in a snackbar.
 */
package com.fenmedex.app;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fenmedex.uehome.R;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import app.dialog.SnackbarHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SharedDevicesResultConsumer implements Consumer {
    /**
     * Fixed at construction; an instance wired to the wrong stream fails on its cast, since each
     * branch casts obj to the type it expects.
     */
    public final int actionId;
    public final ActivityAddSharedDevices activity;

    public SharedDevicesResultConsumer(ActivityAddSharedDevices activityAddSharedDevices, int i) {
        this.actionId = i;
        this.activity = activityAddSharedDevices;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0:
                ActivityAddSharedDevices activityAddSharedDevices = this.activity;
                Disposable apiResponse = (Disposable) obj;
                int i = ActivityAddSharedDevices.DEFAULT_INT;
                // Actions 0 and 3 only show the loading indicator.
                activityAddSharedDevices.showLoading();
                return;
            case 1:
                ActivityAddSharedDevices activityAddSharedDevices2 = this.activity;
                JSONObject jSONObject = (JSONObject) obj;
                int i2 = ActivityAddSharedDevices.DEFAULT_INT;
                activityAddSharedDevices2.getClass();
                // optString yields "" when "phone" is missing, which leads to the tourist title
                // below.
                String optString = jSONObject.optString("phone");
                JSONArray optJSONArray = jSONObject.optJSONArray("detail");
                ArrayList arrayList = new ArrayList();
                // Each entry of "detail" becomes one list row from its "sn" and "nickname"; a
                // missing field gives an empty string.
                for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i3);
                    String optString2 = optJSONObject.optString("sn");
                    String optString3 = optJSONObject.optString("nickname");
                    arrayList.add(new ActivityAddSharedDevices.ShareParams(activityAddSharedDevices2, optString2, optString3));
                }
                // SimpleAdapter reads each row as a Map and looks up the keys "name" and "sn" for
                // the deviceName and deviceSn views, so ShareParams rows must carry those two
                // keys.
                SimpleAdapter simpleAdapter = new SimpleAdapter(activityAddSharedDevices2, arrayList, R.layout.activity_share_device_scan_result, new String[]{"name", "sn"}, new int[]{R.id.deviceName, R.id.deviceSn});
                ((ListView) activityAddSharedDevices2.binding.listView).setAdapter(simpleAdapter);
                // An empty or null phone selects the fixed tourist title; otherwise the phone
                // number is put into the sharing_from_s format string.
                if (TextUtils.isEmpty(optString)) {
                    activityAddSharedDevices2.setTitle(activityAddSharedDevices2.getString(R.string.sharing_from_tourists));
                    return;
                } else {
                    activityAddSharedDevices2.setTitle(String.format(activityAddSharedDevices2.getString(R.string.sharing_from_s), new Object[]{optString}));
                    return;
                }
            case 2:
                ActivityAddSharedDevices activityAddSharedDevices3 = this.activity;
                Throwable th = (Throwable) obj;
                int i4 = ActivityAddSharedDevices.DEFAULT_INT;
                activityAddSharedDevices3.getClass();
                SnackbarHelper.showInActivity(activityAddSharedDevices3, ((Throwable) obj).getLocalizedMessage());
                return;
            case 3:
                ActivityAddSharedDevices activityAddSharedDevices4 = this.activity;
                Disposable apiResponse2 = (Disposable) obj;
                int i5 = ActivityAddSharedDevices.DEFAULT_INT;
                activityAddSharedDevices4.showLoading();
                return;
            // Closes the screen with RESULT_OK (-1), so the caller sees success in its activity
            // result; the JSON body is not read.
            case 4:
                ActivityAddSharedDevices activityAddSharedDevices5 = this.activity;
                JSONObject jSONObject2 = (JSONObject) obj;
                int i6 = ActivityAddSharedDevices.DEFAULT_INT;
                activityAddSharedDevices5.setResult(-1);
                activityAddSharedDevices5.finish();
                return;
            // Same as id 2: the error's localized message is shown in a snackbar on the activity.
            default:
                ActivityAddSharedDevices activityAddSharedDevices6 = this.activity;
                Throwable th2 = (Throwable) obj;
                int i7 = ActivityAddSharedDevices.DEFAULT_INT;
                activityAddSharedDevices6.getClass();
                SnackbarHelper.showInActivity(activityAddSharedDevices6, ((Throwable) obj).getLocalizedMessage());
                return;
        }
    }
}
