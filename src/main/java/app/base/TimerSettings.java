/*
 * Decodes a packed timer integer into hour, minute, weekday flags and two booleans.
 */
package app.base;

import app.error.TimerTime;
import app.error.WeekLabels;
import com.orhanobut.logger.Logger;

public class TimerSettings {
    public int hour;
    public int minute;
    public boolean active;
    public int rawValue;

    public boolean[] weekDays = new boolean[7];
    public boolean onOffFlag;

    /**
     * Layout: bits 16–31 hold minutes of the day, bits 8–15 a weekday mask, bit 15 onOffFlag, and
     * a nonzero bits 0–7 means active. Example 0x01FE3F01: 510 minutes gives 8:30, mask 0x3F,
     * active. Zero leaves every field as it was, and the final hour, minute and weekDays come from
     * TimerTime.
     */
    public void applyRawValue() {
        if (rawValue == 0) {
            return;
        }
        String text = "";
        int hour = ((rawValue & 0xffff0000) >> 16) / 60 % 24;
        int minute = ((rawValue & 0xffff0000) >> 16) % 60;
        int week = (rawValue & 0xff00) >> 8;
        onOffFlag = (((rawValue >> 15) & 0x1) == 1);
        active = (rawValue & 0xff) != 0;

        TimerTime t = new TimerTime(hour, minute, 1);

        this.hour = t.getHour();
        this.minute = t.getMinute();
        weekDays = t.shiftWeekMask(week);

        text = "onSuccess setValues hour=" + this.hour + "\tminute=" + this.minute + "\tonOfOff=" + this.active + "\tweek=" + WeekLabels.formatShortDays(weekDays);
        Logger.d(text);
    }
}
