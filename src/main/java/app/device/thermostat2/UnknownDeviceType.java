/*
 * Implements DeviceType for devices whose type no other implementation claims. It supplies its own
 * fixed values only for the type id, the title and the icon, and returns null for the main screen.
 * Every other answer comes from the shared DeviceTypeUtils helpers, each called with this object
 * as the type.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.uehome.R;

import app.choose.DeviceEntry;
import presenter.DevicePresenter;

/**
 * Stands for a device whose type id no other DeviceType claims: the registry hands it out for
 * unknown ids, so such a device is listed with its status but opens no screen.
 */
public class UnknownDeviceType implements DeviceType {

    @Override
    public int getType() {
        // A fixed -1, so every device that falls back to this type reports the same type id.
        return -1;
    }

    @Override
    public String getTitle(Context context) {
        // Every unknown device gets the same localized title, taken from R.string.common_unknown.
        return context.getString(R.string.common_unknown);
    }

    @Override
    public String getStatusText(Context context, JsonNode state) {
        return DeviceTypeUtils.getStatusText(this, context, state);
    }

    @Override
    public int getIconRes() {
        return R.drawable.smart_unknown;
    }

    @Override
    public Intent getParamIntent(Context context) {
        return DeviceTypeUtils.getParamIntent(this, context);
    }

    @Override
    public boolean isStatusSupported() {
        return DeviceTypeUtils.isStatusSupported(this);
    }

    @Override
    public Intent getMainIntent(Context context) {
        // Callers must handle null here, since it means there is no screen to open for this
        // device.
        return null;
    }

    @Override
    public String getModeName(Context context, int mode) {
        return DeviceTypeUtils.getModeName(this, context, mode);
    }

    @Override
    public DevicePresenter createPresenter(DeviceEntry entry) {
        return DeviceTypeUtils.createPresenter(this, entry);
    }

    @Override
    public boolean hasSubdev(JsonNode state) {
        return DeviceTypeUtils.hasSubdev(this, state);
    }

    @Override
    public Intent getSubdevIntent(Context context) {
        return DeviceTypeUtils.getSubdevIntent(this, context);
    }

    @Override
    public int getStatus(JsonNode state) {
        return DeviceTypeUtils.computeStatus(this, state);
    }

    @Override
    public boolean isCommandSupported() {
        return DeviceTypeUtils.isCommandSupported(this);
    }

    @Override
    public boolean isTimerSupported() {
        return DeviceTypeUtils.isTimerSupported(this);
    }
}
