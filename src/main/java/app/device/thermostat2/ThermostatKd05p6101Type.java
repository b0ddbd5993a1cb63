/*
 * Describes the KD05P6101 thermostat, type id 134, and builds its one-line status summary from a
 * status JSON object the same way as the KD05P6036 type. One extra label is appended when
 * wisdom_open is true. Unlike the other thermostat types, it takes the sub-device check and the
 * null sub-device intent from DeviceTypeUtils and reports no timer support; status support is on.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.databind.JsonNode;
import app.choose.DeviceEntry;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101;
import com.fenmedex.app.device.kd05p6101.ActivityKD05P6101Param;
import com.fenmedex.uehome.R;

import presenter.DevicePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ThermostatKd05p6101Type implements DeviceType {
    @Override
    public int getType() {
        return 134;
    }

    @Override
    public String getStatusText(Context context, JsonNode status) {
        String summary;
        List<String> items;
        // Only code 0 gives the offline text. Code -1 is summarised like code 1, so {} yields an
        // empty string.
        int order = getStatus(status);
        if (order == 0) {
            summary = context.getString(R.string.label_status_offline);
        } else {
            items = new ArrayList<>();
            if (status.has("temp")) {
                int temp = status.path("temp").asInt();
                // Low byte 126 shows F and 127 shows N; other values print the full temp with ℃,
                // so 19 gives "19℃".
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
                items.add("|");
            }
            String heatText = "";
            if (status.path("is_heat").asBoolean(false)) {
                heatText = context.getString(R.string.text_heating);
            }
            boolean isFD = status.path("is_fd").asBoolean();
            String fdTemp = "";
            if (isFD) {
                // Index 6 of bg_cfg is the anti-freeze temperature, and absent values read as 0.
                int fdVal = status.path("bg_cfg").path(6).asInt();
                fdTemp = String.format(Locale.getDefault(), "%s %d℃", context.getString(R.string.text_antifreeze), fdVal);
            }
            // When the code is off, the anti-freeze text replaces the off label if is_fd is set,
            // and nothing else follows the temperature.
            if (order == 2) {
                if (isFD) {
                    items.add(fdTemp);
                } else {
                    items.add(context.getString(R.string.label_status_off));
                }
                summary = TextUtils.join(" ", items);
            } else {
                // When on with anti-freeze, only heating is added, so the mode, set temperature
                // and wisdom label are skipped.
                if (isFD) {
                    items.add(fdTemp);
                    if (!TextUtils.isEmpty(heatText)) {
                        items.add(heatText);
                    }
                    summary = TextUtils.join(" ", items);
                } else {
                    if (status.has("mode")) {
                        String modeStr = "";
                        int mode = status.path("mode").asInt();
                        // Only modes 0 and 1 are named, and other modes add an empty item.
                        if (mode == 0) {
                            modeStr = context.getString(R.string.text_manual);
                        } else if (mode == 1) {
                            modeStr = context.getString(R.string.mode_smart);
                        }
                        items.add(modeStr);
                    }
                    if (status.has("temp_status")) {
                        int temp2 = status.path("temp_status").asInt();
                        // Low byte 157 shows the close label instead of a set temperature.
                        if ((temp2 & 255) == 157) {
                            items.add(context.getString(R.string.text_close));
                        } else {
                            items.add(String.format(Locale.getDefault(), "%d℃", temp2));
                        }
                    }
                    if (!TextUtils.isEmpty(heatText)) {
                        items.add(heatText);
                    }
                    if (status.path("wisdom_open").asBoolean()) {
                        // A fixed literal, not a string resource, appended as the last item.
                        items.add("智慧");
                    }
                    // For example,
                    // {"temp":23,"mode":1,"temp_status":25,"wisdom_open":true,"k_close":false}
                    // gives code 1 and joins "23℃", "|", the smart label, "25℃" and the literal.
                    summary = TextUtils.join(" ", items);
                }
            }
        }
        return summary;
    }

    @Override
    public String getModeName(Context context, int mode) {
        String modeStr;
        if (mode == 1) {
            modeStr = context.getString(R.string.text_single_control_external_probe);
        } else if (mode == 2) {
            modeStr = context.getString(R.string.text_dual_temp_dual_control);
        } else if (mode == 3) {
            modeStr = context.getString(R.string.text_single_control_internal_probe);
        } else if (mode == 4) {
            // Mode 4 is a fixed literal; the other modes match DeviceTypeUtils.getModeName.
            modeStr = "内控外限";
        } else {
            modeStr = context.getString(R.string.common_unknown);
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
        // The presence of subdev_num1 is enough here, while the other thermostat types need a
        // positive count. The matching intent is null, so no sub-device screen opens.
        return DeviceTypeUtils.hasSubdev(this, data);
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        return DeviceTypeUtils.getSubdevIntent(this, context);
    }

    @Override
    public Intent getMainIntent(Context context) {
        return new Intent(context, ActivityKD05P6101.class);
    }

    @Override
    public Intent getParamIntent(Context context) {
        return new Intent(context, ActivityKD05P6101Param.class);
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
        return false;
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
