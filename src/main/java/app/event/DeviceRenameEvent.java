package app.event;

/**
 * Posted when a device got a new alias (remark); name is the device's name, its key in the list.
 */
public class DeviceRenameEvent {

    public final String name;

    public final String remark;

    public DeviceRenameEvent(String name, String remark) {
        this.name = name;
        this.remark = remark;
    }
}
