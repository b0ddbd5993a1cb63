package app.timer.detail;

/**
 * A mode a timer can switch to: the code the device is sent and the text shown for it.
 */
public class TimerModeOption {

    public final int value;

    public final String label;

    public TimerModeOption(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
