/*
 * Describes the plain air-conditioner socket, type id 27, for the device list and the registry.
 * Everything except the title, main screen, icon and id comes from DeviceTypeUtils. Status is
 * derived by computeStatus and turned into text by getStatusText, and the timer, command and
 * status flags are all false.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.ActivityDeviceAirConditionerSocketSelectControlType;
import app.choose.DeviceEntry;
import com.fenmedex.uehome.R;

import presenter.DevicePresenter;

public class AirConditionerSocketType implements DeviceType {
    @Override
    public boolean hasSubdev(JsonNode data) {
        return DeviceTypeUtils.hasSubdev(this, data);
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        // Returns null, so a caller that follows hasSubdev with this intent must handle a missing
        // sub-device screen, even when the data carries subdev_num1.
        return DeviceTypeUtils.getSubdevIntent(this, context);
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
        // Both socket types share this control-selection screen, and it is the only intent this
        // type returns that is not null.
        return new Intent(context, ActivityDeviceAirConditionerSocketSelectControlType.class);
    }

    @Override
    public int getType() {
        // Registry key; a second type returning 27 would overwrite this one in typesById.
        return 27;
    }

    @DrawableRes
    @Override
    public int getIconRes() {
        return R.drawable.device_icon_air_conditioner_socket;
    }
}
