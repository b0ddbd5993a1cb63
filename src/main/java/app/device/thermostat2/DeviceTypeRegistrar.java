/*
 * Puts loaded objects into static lookup tables. With kind 0, each DeviceType goes into
 * DeviceTypeRegistry by id and by class; with any other kind, each BaseUser goes into UserRegistry
 * by user type and by class. The two shared instances are handed to forEachRemaining as consumers.
 */
package app.device.thermostat2;

import com.fenmedex.app.user.BaseUser;
import com.fenmedex.app.user.UserRegistry;

import java.util.function.Consumer;

public final class DeviceTypeRegistrar implements Consumer {

    public static final DeviceTypeRegistrar DEVICE_TYPE_REGISTRAR = new DeviceTypeRegistrar(0);
    public static final DeviceTypeRegistrar USER_TYPE_REGISTRAR = new DeviceTypeRegistrar(1);

    public DeviceTypeRegistrar(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if anything other than a DeviceType reaches
                // the device registrar.
                DeviceType deviceType = (DeviceType) obj;
                DeviceTypeRegistry.typesById.put(deviceType.getType(), deviceType);
                DeviceTypeRegistry.typesByClass.put(deviceType.getClass(), deviceType);
                return;
            }
            default: {
                BaseUser user = (BaseUser) obj;
                UserRegistry.userByType.put(user.getUserType(), user);
                UserRegistry.userByClass.put(user.getClass(), user);
                return;
            }
        }
    }

    // 0 registers device types, any other value registers users
    public final int kind;
}
