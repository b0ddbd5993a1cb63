/*
 * One Rx consumer class serves several callbacks of the air-conditioner control-type screen, and
 * the kind given at construction picks the branch. Kind 0 takes a JSON result, keeps its "mode"
 * object on the activity and caches the whole JSON in the "RemoteControl" preferences under the
 * device name. Kind 2 takes a JSON result and fills the four custom buttons from
 * "ir_selfdef_info". Kind 1 and every other kind take a Throwable and show its localized message
 * in a snackbar. The result is cast per kind, so a consumer built with the wrong kind for its
 * stream throws ClassCastException.
 */
package com.fenmedex.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AirConditionerStateConsumer implements Consumer {

    /**
     * Kinds 0 and 2 expect a JSONObject result; any other value expects a Throwable.
     */
    public final int kind;
    public final ActivityDeviceAirConditionerSocketSelectControlType activity;

    public AirConditionerStateConsumer(ActivityDeviceAirConditionerSocketSelectControlType activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                ActivityDeviceAirConditionerSocketSelectControlType t = activity;
                JSONObject data = (JSONObject) result;

                Logger.d("getFunctionSuccess:%s", data);
                // When the key is missing, modeData is left as it was, so a value from an earlier
                // call stays in place.
                if (data.has("mode")) {
                    t.modeData = data.optJSONObject("mode");
                }
                SharedPreferences settings = t.getSharedPreferences("RemoteControl", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // The device name is the key, so a later success for the same device replaces the
                // cached JSON; apply writes to disk asynchronously.
                editor.putString(t.device.name, data.toString());
                editor.apply();
                break;
            }
            case 1: {
                ActivityDeviceAirConditionerSocketSelectControlType t = activity;
                Throwable error = (Throwable) result;

                SnackbarHelper.showInActivity(t, error.getLocalizedMessage());
                break;
            }
            case 2: {
                ActivityDeviceAirConditionerSocketSelectControlType t = activity;
                JSONObject data = (JSONObject) result;

                if (data.has("ir_selfdef_info")) {
                    // loaded becomes true whenever the key is present, even if its array is empty
                    // or not an array.
                    t.loaded = true;
                    // optJSONArray gives null when the value is missing or not an array; an empty
                    // array lets the four blocks below still run and reset every button.
                    JSONArray ir_infos = data.optJSONArray("ir_selfdef_info") != null ? data.optJSONArray("ir_selfdef_info") : new JSONArray();

                    {
                        // Array slot i drives button i+1. A missing or non-object slot becomes an
                        // empty object, so that button shows its numbered label and is not
                        // selected; for example, an array of length 2 leaves buttons 3 and 4
                        // showing "03" and "04", unselected.
                        JSONObject ir_info = ir_infos.optJSONObject(0) != null ? ir_infos.optJSONObject(0) : new JSONObject();
                        String name = ir_info.optString("name");
                        t.binding.customButton1.setText(TextUtils.isEmpty(name) ? "01" : name);
                        t.binding.customButton1.setSelected(ir_info.optBoolean("studied", false));
                    }

                    {
                        JSONObject ir_info = ir_infos.optJSONObject(1) != null ? ir_infos.optJSONObject(1) : new JSONObject();
                        // The fallback covers a missing key, and the isEmpty check below covers a
                        // name that is present but empty.
                        String name = ir_info.optString("name", "02");
                        t.binding.customButton2.setText(TextUtils.isEmpty(name) ? "02" : name);
                        t.binding.customButton2.setSelected(ir_info.optBoolean("studied", false));
                    }

                    {
                        JSONObject ir_info = ir_infos.optJSONObject(2) != null ? ir_infos.optJSONObject(2) : new JSONObject();
                        String name = ir_info.optString("name", "03");
                        t.binding.customButton3.setText(TextUtils.isEmpty(name) ? "03" : name);
                        t.binding.customButton3.setSelected(ir_info.optBoolean("studied", false));
                    }

                    {
                        JSONObject ir_info = ir_infos.optJSONObject(3) != null ? ir_infos.optJSONObject(3) : new JSONObject();
                        String name = ir_info.optString("name", "04");
                        t.binding.customButton4.setText(TextUtils.isEmpty(name) ? "04" : name);
                        t.binding.customButton4.setSelected(ir_info.optBoolean("studied", false));
                    }
                }
                break;
            }
            // Same handling as kind 1.
            default: {
                ActivityDeviceAirConditionerSocketSelectControlType t = activity;
                Throwable error = (Throwable) result;

                SnackbarHelper.showInActivity(t, error.getLocalizedMessage());
                break;
            }
        }

    }
}
