/*
 * Holds every DeviceType found by ServiceLoader in two static maps, which are filled once when the
 * class initialises.
 */
package app.device.thermostat2;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public class DeviceTypeRegistry {

    public static final Map<Integer, DeviceType> typesById = new HashMap<>();
    public static final Map<Class<? extends DeviceType>, DeviceType> typesByClass = new HashMap<>();

    static {
        // Runs when the class is first initialised; when several types share an id, the one loaded
        // last is kept.
        ServiceLoader.load(DeviceType.class).iterator().forEachRemaining(DeviceTypeRegistrar.DEVICE_TYPE_REGISTRAR);
    }

    public static DeviceType getTypeById(int i) {
        // Unknown ids yield the entry keyed by UnknownDeviceType, or null.
        return typesById.getOrDefault(i, typesByClass.get(UnknownDeviceType.class));
    }
}
