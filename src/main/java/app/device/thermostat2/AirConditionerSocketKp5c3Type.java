/*
 * Describes the air-conditioner socket model with type id 0x43 to the shared device list. Nearly
 * every method forwards to DeviceTypeUtils, so its status code, status text, mode names, presenter
 * and feature flags match the plain socket type. Only the type id and the sub-device screen
 * differ. Callers look the type up through DeviceTypeRegistry by id, then ask it for intents and
 * texts.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketKP5C3;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketSelectControlType;
import app.choose.DeviceEntry;
import com.fenmedex.uehome.R;

import presenter.DevicePresenter;

public class AirConditionerSocketKp5c3Type implements DeviceType {
    @Override
    public boolean hasSubdev(JsonNode data) {
        // True when the data merely contains a subdev_num1 key, whatever its value, so a count of
        // 0 still reports a sub-device.
        return DeviceTypeUtils.hasSubdev(this, data);
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        // Unlike the plain socket type, which returns null here, this model opens its own screen
        // for sub-devices.
        return new Intent(context, ActivityDeviceAirConditionerSocketKP5C3.class);
    }

    @Override
    public Intent getParamIntent(Context context) {
        return DeviceTypeUtils.getParamIntent(this, context);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_air_conditioner_socket);
    }

    @Override
    public String getModeName(Context context, int mode) {
        return DeviceTypeUtils.getModeName(this, context, mode);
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
    public boolean isTimerSupported() {
        return DeviceTypeUtils.isTimerSupported(this);
    }

    @Override
    public boolean isCommandSupported() {
        return DeviceTypeUtils.isCommandSupported(this);
    }

    @Override
    public boolean isStatusSupported() {
        return DeviceTypeUtils.isStatusSupported(this);
    }

    @Override
    public Intent getMainIntent(Context context) {
        return new Intent(context, ActivityDeviceAirConditionerSocketSelectControlType.class);
    }

    @Override
    public int getType() {
        // DeviceTypeRegistry keys on this value, and a later type returning the same id replaces
        // this entry in typesById.
        return 0x43;
    }

    @DrawableRes
    @Override
    public int getIconRes() {
        return R.drawable.device_icon_air_conditioner_socket;
    }
}
