/*
 * Registers one thermostat model with the app's device-type layer. Only the type code, the shared
 * thermostat title and icon, and the activity that opens its main screen are decided here. Status,
 * status text, modes, presenter, timer, command, parameter and sub-device questions are each
 * answered by handing this object to DeviceTypeUtils, so any change to that helper changes this
 * model's behavior too.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;
import com.fenmedex.uehome.R;

import app.choose.DeviceEntry;
import presenter.DevicePresenter;

public class ThermostatKD5P4130Device implements DeviceType {

    @Override
    public int getType() {
        // Type code for this model; the codes used across this package (29, 46, 72, 73, 76, 84,
        // 93, 111, 131, 139) are all distinct.
        return 111;
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        return DeviceTypeUtils.getSubdevIntent(this, context);
    }

    @Override
    public Intent getMainIntent(Context context) {
        // The main screen is the only screen choice here that is not delegated.
        return new Intent(context, ActivityKD5P4130.class);
    }

    @Override
    public boolean isCommandSupported() {
        return DeviceTypeUtils.isCommandSupported(this);
    }

    @Override
    public boolean isTimerSupported() {
        return DeviceTypeUtils.isTimerSupported(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.title_thermostat);
    }

    @Override
    public String getModeName(Context context, int mode) {
        return DeviceTypeUtils.getModeName(this, context, mode);
    }

    @Override
    public DevicePresenter createPresenter(DeviceEntry deviceEntry) {
        return DeviceTypeUtils.createPresenter(this, deviceEntry);
    }

    @Override
    public int getIconRes() {
        return R.drawable.device_icon_thermostat;
    }

    @Override
    public int getStatus(JsonNode state) {
        return DeviceTypeUtils.computeStatus(this, state);
    }

    @Override
    public boolean isStatusSupported() {
        return DeviceTypeUtils.isStatusSupported(this);
    }

    @Override
    public String getStatusText(Context context, JsonNode state) {
        return DeviceTypeUtils.getStatusText(this, context, state);
    }

    @Override
    public Intent getParamIntent(Context context) {
        return DeviceTypeUtils.getParamIntent(this, context);
    }

    @Override
    public boolean hasSubdev(JsonNode state) {
        return DeviceTypeUtils.hasSubdev(this, state);
    }
}
