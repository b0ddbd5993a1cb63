/*
 * Describes the KD05P0631 thermostat, type id 0x68, and builds its one-line list summary from a
 * status JSON object. getStatusText asks computeStatus for a code, then collects text pieces in
 * order: the current temperature and a bar, then off or anti-freeze text, or heating with
 * dehumidification, or anti-freeze with heating, or mode, set temperature, heating and peak-valley
 * labels. It joins the pieces with spaces. Presenter and command flag come from DeviceTypeUtils.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.databind.JsonNode;
import app.choose.DeviceEntry;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Param;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;
import com.fenmedex.uehome.R;

import presenter.DevicePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ThermostatKd05p0631Type implements DeviceType {

    @Override
    public int getType() {
        return 0x68;
    }

    @Override
    public String getStatusText(Context context, JsonNode status) {
        List<String> items;
        // Code -1 (no data or no switch key) is not treated as offline, so it falls into the on
        // branch below. An empty object yields an empty string because no key matches.
        int order = getStatus(status);
        String statusText = "";
        if (order == 0) {
            statusText = context.getString(R.string.label_status_offline);
        } else {
            items = new ArrayList<>();
            if (status.has("temp")) {
                int temp = status.path("temp").asInt();
                // Only the low 8 bits are compared: low byte 126 shows F and 127 shows N. Any
                // other value prints the full temp, so temp 22 gives "22℃".
                int t = temp & 255;
                String tempStr = "";
                if (t == 126) {
                    tempStr = "F";
                } else if (t == 127) {
                    tempStr = "N";
                } else {
                    tempStr = String.format(Locale.getDefault(), "%d℃", temp);
                }
                items.add(tempStr);
                // The bar separates the measured temperature from the rest, even when nothing
                // follows it.
                items.add("|");
            }
            String heatText = "";
            if (status.path("is_heat").asBoolean(false)) {
                heatText = context.getString(R.string.text_heating);
            }
            boolean isFD = status.path("is_fd").asBoolean();
            String fdTemp = "";
            if (isFD) {
                // A missing is_fd reads as false. When is_fd is true, the anti-freeze temperature
                // is index 6 of the bg_cfg array, or 0 when absent; bg_cfg[6] = 5 gives the
                // anti-freeze label plus "5℃".
                int fdVal = status.path("bg_cfg").path(6).asInt();
                fdTemp = String.format(Locale.getDefault(), "%s %d℃", context.getString(R.string.text_antifreeze), fdVal);
            }
            // When the code is off, the anti-freeze text replaces the off label if is_fd is set.
            // For example, temp 18, k_close true, is_fd true and bg_cfg[6] 5 give "18℃ |", the
            // anti-freeze label and "5℃".
            if (order == 2) {
                if (isFD) {
                    items.add(fdTemp);
                } else {
                    items.add(context.getString(R.string.label_status_off));
                }
                statusText = TextUtils.join(" ", items);
            } else {
                // Dehumidification takes priority over anti-freeze and mode, so only heating (if
                // set) and the dehumidification label follow the temperature.
                if (status.path("hum_open").asBoolean()) {
                    if (!TextUtils.isEmpty(heatText)) {
                        items.add(heatText);
                    }
                    items.add(context.getString(R.string.text_dehumidification));
                    statusText = TextUtils.join(" ", items);
                } else {
                    // Anti-freeze without dehumidification leaves out the mode and the set
                    // temperature.
                    if (isFD) {
                        items.add(fdTemp);
                        if (!TextUtils.isEmpty(heatText)) {
                            items.add(heatText);
                        }
                        statusText = TextUtils.join(" ", items);
                    } else {
                        if (status.has("mode")) {
                            String modeStr = "";
                            int mode = status.path("mode").asInt();
                            // Modes 0 to 4 map to labels. Any other value adds an empty item,
                            // which the join still separates with a space.
                            if (mode == 0) {
                                modeStr = context.getString(R.string.text_manual);
                            } else if (mode == 1) {
                                modeStr = context.getString(R.string.mode_smart);
                            } else if (mode == 2) {
                                modeStr = context.getString(R.string.text_go_out);
                            } else if (mode == 3) {
                                modeStr = context.getString(R.string.text_energy_save);
                            } else if (mode == 4) {
                                modeStr = context.getString(R.string.text_comfortable);
                            }
                            items.add(modeStr);
                        }
                        if (status.has("temp_status")) {
                            int temp2 = status.path("temp_status").asInt();
                            // Low byte 157 shows the close label instead of a temperature;
                            // otherwise the full temp_status is printed with ℃.
                            if ((temp2 & 255) == 157) {
                                items.add(context.getString(R.string.text_close));
                            } else {
                                items.add(String.format(Locale.getDefault(), "%d℃", temp2));
                            }
                        }
                        if (!TextUtils.isEmpty(heatText)) {
                            items.add(heatText);
                        }
                        // The peak-valley label appears only in this mode-and-temperature branch.
                        if (status.path("fg_open").asBoolean()) {
                            items.add(context.getString(R.string.text_peak_valley));
                        }
                        // For example,
                        // {"temp":22,"mode":1,"temp_status":24,"is_heat":true,"k_close":false}
                        // gives code 1 and joins "22℃", "|", the smart label, "24℃" and the
                        // heating label.
                        statusText = TextUtils.join(" ", items);
                    }
                }
            }
        }
        return statusText;
    }

    @Override
    public String getModeName(Context activity, int mode) {
        String modeStr;
        if (mode == 1) {
            modeStr = activity.getString(R.string.text_single_control_external_probe);
        } else if (mode == 2) {
            modeStr = activity.getString(R.string.text_dual_temp_dual_control);
        } else if (mode == 3) {
            modeStr = activity.getString(R.string.text_single_control_internal_probe);
        } else if (mode == 4) {
            // Mode 4 is a fixed literal, not a string resource; the other modes match
            // DeviceTypeUtils.getModeName.
            modeStr = "内控外限";
        } else {
            modeStr = activity.getString(R.string.common_unknown);
        }
        return modeStr;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_thermostat);
    }

    @Override
    public int getStatus(JsonNode data) {
        return DeviceTypeUtils.computeStatus(this, data);
    }

    @Override
    public boolean hasSubdev(JsonNode data) {
        // Requires a positive subdev_num1, and a missing key reads as 0.
        return data.path("subdev_num1").asInt() > 0;
    }

    @Override
    public Intent getMainIntent(Context context) {
        return new Intent(context, ActivityDeviceThermostatKD05P0631.class);
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        return new Intent(context, ActivityDeviceThermostatKD05P0631Subdev.class);
    }

    @Override
    public Intent getParamIntent(Context context) {
        return new Intent(context, ActivityDeviceThermostatKD05P0631Param.class);
    }

    @Override
    public boolean isStatusSupported() {
        return true;
    }

    @Override
    public DevicePresenter createPresenter(DeviceEntry entry) {
        return DeviceTypeUtils.createPresenter(this, entry);
    }

    @Override
    public boolean isTimerSupported() {
        // Timer and status support are on for this model, unlike the DeviceTypeUtils defaults.
        return true;
    }

    @Override
    public boolean isCommandSupported() {
        return DeviceTypeUtils.isCommandSupported(this);
    }

    @DrawableRes
    @Override
    public int getIconRes() {
        return R.drawable.device_icon_thermostat;
    }
}
