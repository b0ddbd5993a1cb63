/*
 * Describes the floor-heating thermostat with type id 113. Status code and status text come from
 * DeviceTypeUtils, so the list shows only offline, on or off. The main, parameter and sub-device
 * screens belong to the model, and the sub-device screen is shared with the KD05P0631 model. Timer
 * and status support are on, while command support stays off.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.databind.JsonNode;
import app.choose.DeviceEntry;
import com.fenmedex.app.device.kd05p0631.ActivityDeviceThermostatKD05P0631Subdev;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032;
import com.fenmedex.app.device.kd05p6032.ActivityDeviceThermostatKD05P6032Param;
import com.fenmedex.uehome.R;

import presenter.DevicePresenter;

public class ThermostatFloorHeatKd05p6032Type implements DeviceType {
    @Override
    public int getType() {
        return 113;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_thermostat_floor_heat);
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
            // Mode 4 uses a fixed literal rather than a string resource, so it is not localized.
            // Modes 1 to 3 and the fallback match DeviceTypeUtils.getModeName.
            modeStr = "内控外限";
        } else {
            modeStr = context.getString(R.string.common_unknown);
        }
        return modeStr;
    }

    @Override
    public String getStatusText(Context context, JsonNode status) {
        return DeviceTypeUtils.getStatusText(this, context, status);
    }

    @Override
    public int getStatus(JsonNode data) {
        return DeviceTypeUtils.computeStatus(this, data);
    }

    @Override
    public DevicePresenter createPresenter(DeviceEntry entry) {
        return DeviceTypeUtils.createPresenter(this, entry);
    }

    @Override
    public Intent getMainIntent(Context context) {
        return new Intent(context, ActivityDeviceThermostatKD05P6032.class);
    }

    @Override
    public Intent getParamIntent(Context context) {
        return new Intent(context, ActivityDeviceThermostatKD05P6032Param.class);
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        // Opens the KD05P0631 sub-device screen, the same one used by the KD05P0631 and KD05P6036
        // types.
        return new Intent(context, ActivityDeviceThermostatKD05P0631Subdev.class);
    }

    @Override
    public boolean hasSubdev(JsonNode data) {
        // Needs a positive count: a missing key reads as 0 and gives false, and asInt also parses
        // numeric text such as "2" to 2.
        return data.path("subdev_num1").asInt() > 0;
    }

    @Override
    public boolean isTimerSupported() {
        // Overrides the DeviceTypeUtils default of false, as isStatusSupported below also does.
        return true;
    }

    @Override
    public boolean isCommandSupported() {
        return DeviceTypeUtils.isCommandSupported(this);
    }

    @Override
    public boolean isStatusSupported() {
        return true;
    }

    @DrawableRes
    @Override
    public int getIconRes() {
        return R.drawable.device_icon_thermostat;
    }
}
