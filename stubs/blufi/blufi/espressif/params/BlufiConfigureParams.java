package blufi.espressif.params;

/**
 * Stand-in for BlufiConfigureParams of Espressif's BluFi client library for Android (blufi.espressif, not
 * served by Maven Central): the Wi-Fi settings that {@link blufi.espressif.BlufiClient#configure} hands to a
 * device. Only the station settings the app sets are held.
 */
public class BlufiConfigureParams {
    private int opMode;
    private byte[] staSSIDBytes = new byte[0];
    private String staPassword = "";

    /** 1 = station, 2 = soft AP, 3 = both. */
    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public int getOpMode() {
        return opMode;
    }

    public void setStaSSIDBytes(byte[] staSSIDBytes) {
        this.staSSIDBytes = staSSIDBytes;
    }

    public byte[] getStaSSIDBytes() {
        return staSSIDBytes;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }

    public String getStaPassword() {
        return staPassword;
    }
}
