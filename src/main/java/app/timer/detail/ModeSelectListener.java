package app.timer.detail;

/**
 * A swing setting a timer can set: the code the device is sent ("bf") and the text shown for it.
 */
public class ModeSelectListener {

    public final int value;

    public final String label;

    public ModeSelectListener(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
