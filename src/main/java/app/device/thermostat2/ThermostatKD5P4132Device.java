/*
 * Registers one thermostat model with the app's device-type layer. Type code, title, icon, main
 * activity and presenter are fixed here, and every other query is handed to DeviceTypeUtils with
 * this object.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.device.kd5p4132.ActivityKD5P4132;
import com.fenmedex.app.device.kd5p4132.ModeOptionProvider;
import com.fenmedex.uehome.R;

import app.choose.DeviceEntry;
import presenter.DevicePresenter;

public class ThermostatKD5P4132Device implements DeviceType {

    @Override
    public int getType() {
        // Type code 139, distinct from every other model class in this package.
        return 139;
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        return DeviceTypeUtils.getSubdevIntent(this, context);
    }

    @Override
    public Intent getMainIntent(Context context) {
        return new Intent(context, ActivityKD5P4132.class);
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
    public DevicePresenter createPresenter(DeviceEntry deviceEntry) {
        // Builds the presenter directly as a ModeOptionProvider rather than through
        // DeviceTypeUtils.createPresenter, unlike the other models here, so changes to that helper
        // do not reach this model's presenter. A new provider is created on each call.
        return new ModeOptionProvider(deviceEntry);
    }

    @Override
    public int getIconRes() {
        return R.drawable.device_icon_thermostat;
    }

    @Override
    public boolean isStatusSupported() {
        return DeviceTypeUtils.isStatusSupported(this);
    }

    @Override
    public int getStatus(JsonNode state) {
        return DeviceTypeUtils.computeStatus(this, state);
    }

    @Override
    public String getStatusText(Context context, JsonNode state) {
        // Status text still comes from the shared helper, even though the presenter is
        // model-specific.
        return DeviceTypeUtils.getStatusText(this, context, state);
    }

    @Override
    public String getModeName(Context context, int mode) {
        return DeviceTypeUtils.getModeName(this, context, mode);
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
