package converter;

import com.fenmedex.app.application.App;
import com.fenmedex.uehome.R;

/**
 * The fan speeds of the group thermostats ("fan_speed"), with the label and icon the group screens
 * show for each: 0 low, 1 middle, 2 high, 3 auto.
 */
public final class TemperatureConverter {

    public enum FanSpeed {
        LOW(0, R.string.text_low_wind, R.drawable.low_wind),
        MIDDLE(1, R.string.text_middle_wind, R.drawable.middle_wind),
        HIGH(2, R.string.text_high_wind, R.drawable.high_wind),
        AUTO(3, R.string.common_text_auto, R.drawable.auto_wind);

        public final int value;
        public final int labelRes;
        public final int iconRes;

        FanSpeed(int value, int labelRes, int iconRes) {
            this.value = value;
            this.labelRes = labelRes;
            this.iconRes = iconRes;
        }
    }

    private TemperatureConverter() {
    }

    /**
     * The speed for a "fan_speed" value, or null for a value outside 0 to 3.
     */
    public static FanSpeed fromValue(Integer value) {
        for (FanSpeed speed : FanSpeed.values()) {
            if (value != null && speed.value == value) {
                return speed;
            }
        }
        return null;
    }

    public static FanSpeed convert(Integer value) {
        return fromValue(value);
    }

    /**
     * The icon of a speed; 0 (no icon) for an unknown one.
     */
    public static int toResource(FanSpeed speed) {
        return speed == null ? 0 : speed.iconRes;
    }

    /**
     * The label of a speed; an empty text for an unknown one.
     */
    public static Object format(FanSpeed speed) {
        return speed == null ? "" : App.instance.getString(speed.labelRes);
    }
}
