/*
 * Tells the app's device-type layer how to present one thermostat model, and builds its one-line
 * status summary from the device's JSON state. getStatusText gets a status code from getStatus,
 * which defers to DeviceTypeUtils.computeStatus. It then joins words with single spaces in a fixed
 * order: the sw reading and a "|" separator, followed by either the off or antifreeze text, or the
 * mode name, temp_status reading and heating word. Apart from that text, the type code, title,
 * icon, main activity and floor-temperature flag, each query is passed to DeviceTypeUtils with
 * this object.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P1V3;
import com.fenmedex.uehome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.choose.DeviceEntry;
import presenter.DevicePresenter;

public class ThermostatKD5P1V3Device implements DeviceType {

    @Override
    public int getType() {
        return 29;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_thermostat);
    }

    @Override
    public String getStatusText(Context context, JsonNode state) {

        // Status 0 returns only the offline label and status 2 is handled below; any other value
        // gets the full summary.
        int status = getStatus(state);

        if (status == 0) {
            return context.getString(R.string.label_status_offline);
        }

        List<String> words = new ArrayList<>();

        if (state.has("sw")) {
            int sw = state.path("sw").asInt();
            // Only the low byte is tested: 383 (0x17F) shows "N" and 382 (0x17E) shows "F". Any
            // other value prints whole, so 22 gives "22℃".
            char low = (char) (sw & 0xFF);
            words.add(low == 0x7F ? "N" : (low == 0x7E ? "F" : String.format(Locale.getDefault(), "%d℃", sw)));
            words.add("|");
        }

        String textMode = "";
        String textHeating = state.path("is_heat").asBoolean(false) ? context.getString(R.string.text_heating) : "";

        String textKeepWarm;

        if (state.path("is_fd").asBoolean()) {
            // Element 6 of the bg_cfg array. If bg_cfg or that element is absent, path() gives a
            // missing node and asInt() returns 0, shown as "0℃".
            int fdTemp = state.path("bg_cfg").path(6).asInt();
            textKeepWarm = String.format(Locale.getDefault(), "%s %d℃", context.getString(R.string.text_antifreeze), fdTemp);
        } else {
            textKeepWarm = "";
        }

        // Status 2 shows only the antifreeze text or the off label after the sw part; mode,
        // temp_status and heating are never added here.
        if (status == 2) {
            if (state.path("is_fd").asBoolean()) {
                words.add(textKeepWarm);
            } else {
                words.add(context.getString(R.string.label_status_off));
            }
            return TextUtils.join(" ", words);
        }

        // While is_fd is set, mode and temp_status are skipped. With bg_cfg[6] = 5 and heating on,
        // the result after any sw part is the antifreeze text, "5℃", then the heating word.
        if (state.path("is_fd").asBoolean()) {
            words.add(textKeepWarm);
            if (!TextUtils.isEmpty(textHeating)) {
                words.add(textHeating);
            }
            return TextUtils.join(" ", words);
        }


        if (state.has("mode")) {
            int mode = state.path("mode").asInt();
            if (mode == 0) {
                textMode = context.getString(R.string.mode_constant_temperature);
            } else if (mode == 1) {
                textMode = context.getString(R.string.mode_smart);
            } else if (mode == 2) {
                textMode = context.getString(R.string.mode_vacation);
            }
            words.add(textMode);
        }


        if (state.has("temp_status")) {
            int tempStatus = state.path("temp_status").asInt();
            // Low byte 0x9D, for example 157 or 413, shows the close text; other values print
            // whole, so 25 gives "25℃".
            char low = (char) (tempStatus & 0xFF);
            words.add(low == 0x9D ? context.getString(R.string.text_close) : String.format(Locale.getDefault(), "%d℃", tempStatus));
        }

        if (!TextUtils.isEmpty(textHeating)) {
            words.add(textHeating);
        }

        return TextUtils.join(" ", words);

    }

    @Override
    public DevicePresenter createPresenter(DeviceEntry deviceEntry) {
        return DeviceTypeUtils.createPresenter(this, deviceEntry);
    }

    @Override
    public boolean isCommandSupported() {
        return DeviceTypeUtils.isCommandSupported(this);
    }


    @Override
    public int getIconRes() {
        return R.drawable.device_icon_thermostat;
    }

    @Override
    public boolean isTimerSupported() {
        return DeviceTypeUtils.isTimerSupported(this);
    }


    @Override
    public boolean isStatusSupported() {
        return DeviceTypeUtils.isStatusSupported(this);
    }

    @Override
    public Intent getMainIntent(Context context) {
        return new Intent(context, ActivityDeviceThermostatKD5P1V3.class);
    }

    @Override
    public String getModeName(Context context, int mode) {
        return DeviceTypeUtils.getModeName(this, context, mode);
    }

    @Override
    public int getStatus(JsonNode state) {
        return DeviceTypeUtils.computeStatus(this, state);
    }

    @Override
    public Intent getParamIntent(Context context) {
        return DeviceTypeUtils.getParamIntent(this, context);
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        return DeviceTypeUtils.getSubdevIntent(this, context);
    }

    @Override
    public boolean hasSubdev(JsonNode state) {
        return DeviceTypeUtils.hasSubdev(this, state);
    }

    /**
     * This model reports "temp_floor".
     */
    @Override
    public boolean hasFloorTemp() {
        // Models in this package that omit this override fall back to the default in DeviceType.
        return true;
    }
}
