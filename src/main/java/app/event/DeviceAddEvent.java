package app.event;

import app.choose.DeviceEntry;

/**
 * Posted when a device was added to the account, so the device list takes it in.
 */
public class DeviceAddEvent {

    public final DeviceEntry device;

    public DeviceAddEvent(DeviceEntry device) {
        this.device = device;
    }
}
