package app.timer.detail;

/**
 * A fan speed a timer can set: the code the device is sent and the text shown for it.
 */
public class FanOption {

    public final int value;

    public final String label;

    public FanOption(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
