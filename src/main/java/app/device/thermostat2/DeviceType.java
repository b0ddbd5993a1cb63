/*
 * Contract that each device model implements, so lists and screens can fetch its id, texts, icon,
 * screens, presenter and feature flags from one object. Implementations are found through
 * ServiceLoader and indexed by DeviceTypeRegistry.
 */
package app.device.thermostat2;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;
import app.choose.DeviceEntry;

import presenter.DevicePresenter;

public interface DeviceType {

    /**
     * Key in DeviceTypeRegistry.typesById; a duplicate id replaces the entry that was loaded
     * before it.
     */
    int getType();

    String getTitle(Context context);

    String getStatusText(Context context, JsonNode data);

    int getIconRes();

    @Nullable Intent getParamIntent(Context context);

    boolean isStatusSupported();

    @Nullable Intent getMainIntent(Context context);

    String getModeName(Context context, int mode);

    DevicePresenter createPresenter(DeviceEntry entry);

    boolean hasSubdev(JsonNode data);

    @Nullable Intent getSubdevIntent(Context context);

    int getStatus(JsonNode data);

    boolean isCommandSupported();

    boolean isTimerSupported();

    /**
     * Whether the model reports a floor temperature ("temp_floor") beside the room temperature.
     */
    default boolean hasFloorTemp() {
        return false;
    }
}
