package event;

/**
 * Posted when a device refused a request for a wrong device password; sn names the device.
 */
public class InvalidPasswordEvent {

    public final String sn;

    public InvalidPasswordEvent(String sn) {
        this.sn = sn;
    }
}
