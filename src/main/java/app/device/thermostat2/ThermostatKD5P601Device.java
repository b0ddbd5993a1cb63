/*
 * Registers one thermostat model with the app's device-type layer and marks it as reporting a
 * floor temperature. Type code, title, icon, main activity and the floor flag are fixed here.
 * Status, status text, modes, presenter, timer, command, parameter and sub-device queries each
 * pass this object to DeviceTypeUtils.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.ActivityDeviceThermostatKD5P601;
import com.fenmedex.uehome.R;

import app.choose.DeviceEntry;
import presenter.DevicePresenter;

public class ThermostatKD5P601Device implements DeviceType {

    @Override
    public int getType() {
        // Type code 76; the simple variant of this model uses 84, so the two carry different
        // codes.
        return 76;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_thermostat);
    }

    @Override
    public String getStatusText(Context context, JsonNode state) {
        // Status text comes from the shared helper rather than a model-specific builder.
        return DeviceTypeUtils.getStatusText(this, context, state);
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
        // Opens the full KD5P601 screen; ThermostatKD5P601SimpleDevice opens
        // ActivityDeviceThermostatKD5P601Simple instead.
        return new Intent(context, ActivityDeviceThermostatKD5P601.class);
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
        // Always true for this model; classes here that omit this method take the DeviceType
        // default.
        return true;
    }
}
