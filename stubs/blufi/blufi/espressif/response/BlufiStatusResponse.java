package blufi.espressif.response;

/**
 * Stand-in for BlufiStatusResponse of Espressif's BluFi client library for Android (blufi.espressif, not
 * served by Maven Central): a device's Wi-Fi state report, read from the device's report frame.
 */
public class BlufiStatusResponse {
    private int opMode;
    private int staConnectionStatus = -1;
    private int staConnectionEndReason;

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    /** 0 = connected to the router with an address; anything else = not connected. */
    public void setStaConnectionStatus(int staConnectionStatus) {
        this.staConnectionStatus = staConnectionStatus;
    }

    /** The device runs as a station (op mode 1 or 3) and is connected to the router. */
    public boolean isStaConnectWifi() {
        return (opMode == 1 || opMode == 3) && staConnectionStatus == 0;
    }

    /**
     * Why the last connection attempt ended, as the device's Wi-Fi stack names it (ESP-IDF reasons:
     * 201 = no such network found, 202 = authentication failed); 0 when it did not end.
     */
    public void setStaConnectionEndReason(int staConnectionEndReason) {
        this.staConnectionEndReason = staConnectionEndReason;
    }

    public int getStaConnectionEndReason() {
        return staConnectionEndReason;
    }
}
