/*
 * Routes one result object to an air-conditioner socket screen, using a kind fixed at
 * construction. Kind 0 shows a text value, kind 1 toasts an error, kind 2 caches a function JSON,
 * and any other kind shows an error snackbar. The object is cast differently for each kind, so
 * passing the wrong type for a kind throws ClassCastException.
 */
package com.fenmedex.app;

import android.content.SharedPreferences;
import android.widget.Toast;

import org.json.JSONObject;

import app.dialog.SnackbarHelper;
import logging.AppLogger;

public final class AcSocketCallback implements b9.e_2 {
    
    /**
     * Selects the branch in accept. Every value other than 0, 1 and 2 falls to the snackbar
     * branch.
     */
    public final int kind;
    public final ActivityDeviceAirConditionerSocketKP5C1 activity;
    
    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                ActivityDeviceAirConditionerSocketKP5C1 activity = this.activity;
                String text = (String) object;
                activity.binding.textValue.setText(text);
                return;
            }
            case 1: {
                ActivityDeviceAirConditionerSocketKP5C1 activity = this.activity;
                Throwable rpcException = (Throwable) object;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C1.DEFAULT_VALUE;
                Toast.makeText(activity, rpcException.getLocalizedMessage(), 0).show();
                return;
            }
            case 2: {
                ActivityDeviceAirConditionerSocketKP5C1 activity = this.activity;
                JSONObject jsonObject = (JSONObject) object;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C1.DEFAULT_VALUE;
                AppLogger.Log2("getFunctionSuccess:%s", jsonObject);
                if (jsonObject.has("mode")) {
                    // modeJson keeps its previous value when the key is absent. optJSONObject
                    // yields null if "mode" is present but is not an object.
                    activity.modeJson = jsonObject.optJSONObject("mode");
                }
                // The whole JSON is stored under the device serial in the "RemoteControl"
                // preferences, so a later reply for the same device replaces it. apply writes
                // asynchronously.
                SharedPreferences.Editor editor = activity.getSharedPreferences("RemoteControl", 0).edit();
                editor.putString(activity.device.sn, jsonObject.toString());
                editor.apply();
                return;
            }
            default: {
                ActivityDeviceAirConditionerSocketKP5C1 activity = this.activity;
                Throwable rpcException = (Throwable) object;
                int defaultValue = ActivityDeviceAirConditionerSocketKP5C1.DEFAULT_VALUE;
                SnackbarHelper.showInActivity(activity, rpcException.getLocalizedMessage());
                return;
            }
        }
    }
    
    public AcSocketCallback(ActivityDeviceAirConditionerSocketKP5C1 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
