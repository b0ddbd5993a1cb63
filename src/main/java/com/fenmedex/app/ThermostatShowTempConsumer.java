/*
 * Consumes results and errors of temperature requests for the show-temperature screen, with the
 * role fixed by type. Type 0 shows the two values of a "T" array, and type 2 shows a single
 * reading in the header view. Type 1 and every other type show the error message in a snackbar.
 */
package com.fenmedex.app;

import android.widget.TextView;

import app.dialog.SnackbarHelper;
import io.reactivex.rxjava3.functions.Consumer;
import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThermostatShowTempConsumer implements Consumer {
    public final int type;
    public final ActivityDeviceThermostatShowTemp target;

    public ThermostatShowTempConsumer(ActivityDeviceThermostatShowTemp activityDeviceThermostatShowTemp, int type) {
        this.type = type;
        this.target = activityDeviceThermostatShowTemp;
    }

    @Override
    public final void accept(Object object) {
        switch (type) {
            case 0: {
                ActivityDeviceThermostatShowTemp activity = target;
                JSONObject jsonObject = (JSONObject) object;
                int n = ActivityDeviceThermostatShowTemp.DEFAULT_TAB;
                // A missing "T" array leaves both views unchanged. A missing or non-numeric
                // element shows 0, so [21] displays 21 and 0.
                JSONArray jsonArray = jsonObject.optJSONArray("T");
                if (jsonArray == null) return;
                ((TextView) activity.binding.tertiaryView).setText(String.valueOf(jsonArray.optInt(0, 0)));
                ((TextView) activity.binding.quaternaryView).setText(String.valueOf(jsonArray.optInt(1, 0)));
                return;
            }
            case 1: {
                ActivityDeviceThermostatShowTemp activity = target;
                // Case 1 and the default do the same thing: they show the error's localized
                // message in a snackbar over the activity.
                Throwable throwable = (Throwable) object;
                int n = ActivityDeviceThermostatShowTemp.DEFAULT_TAB;
                SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
                return;
            }
            case 2: {
                ActivityDeviceThermostatShowTemp activity = target;
                JsonNode jsonNode = (JsonNode) object;
                int n = ActivityDeviceThermostatShowTemp.DEFAULT_TAB;
                // Without "temp", KD5P601 (76, 84) and KD5P602 (93) read "sw" and the others "temp_status".
                // Values print as doubles, so 22 shows "22.0"; 126
                // and 127 are shown as letters instead.
                double temp = jsonNode.path(jsonNode.has("temp") ? "temp" : activity.device.type == 76 || activity.device.type == 84 || activity.device.type == 93 ? "sw" : "temp_status").asDouble();
                String text = temp == 126.0 ? "F" : temp == 127.0 ? "N" : String.valueOf(temp);
                ((TextView) activity.binding.headerView).setText(text);
                return;
            }
            default: {
                ActivityDeviceThermostatShowTemp activity = target;
                Throwable throwable = (Throwable) object;
                int n = ActivityDeviceThermostatShowTemp.DEFAULT_TAB;
                SnackbarHelper.showInActivity(activity, throwable.getLocalizedMessage());
            }
        }
    }
}
