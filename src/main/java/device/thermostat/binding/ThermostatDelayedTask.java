/*
 * Finishes the background change that ThermostatViewConsumer starts with a fade animation. Posted
 * from a Handler with mode 0, it reposts itself with mode 1 through runOnUiThread. The mode 1 run
 * sets the background image to the given level and sets its alpha to 0.7.
 */
package device.thermostat.binding;

import com.fenmedex.app.device.KP01C5610.ActivityDeviceThermostatKP01C5610;

public final class ThermostatDelayedTask implements Runnable {
    public final ActivityDeviceThermostatKP01C5610 activity;
    /**
     * Drawable level for the background; it is unboxed only in the mode 1 run, so a null fails
     * there.
     */
    public final Integer level;
    /**
     * 0 means hop to the UI thread first; any other value applies the level at once.
     */
    public final int mode;

    public ThermostatDelayedTask(ActivityDeviceThermostatKP01C5610 activityDeviceThermostatKP01C5610, Integer num, int modeType) {
        this.mode = modeType;
        this.activity = activityDeviceThermostatKP01C5610;
        this.level = num;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        if (i != 0) {
            ActivityDeviceThermostatKP01C5610 activity = this.activity;
            Integer num = this.level;
            activity.binding.imageBackground.setImageLevel(num.intValue());
            activity.binding.imageBackground.setAlpha(0.7f);
            return;
        }
        ActivityDeviceThermostatKP01C5610 activity = this.activity;
        Integer num2 = this.level;
        int i2 = ActivityDeviceThermostatKP01C5610.ZERO;
        activity.runOnUiThread(new ThermostatDelayedTask(activity, num2, 1));
    }
}
