/*
 * Holds a timer's hour and minute plus a Calendar converted by the default zone's whole-hour
 * offset. Type 1 turns the given time from UTC to local, and any other type turns it from local to
 * UTC. getHour, getMinute and getMinutesOfDay read the converted calendar. getDayShift reports
 * whether the offset carries the time past midnight, and shiftWeekMask rotates a seven-bit weekday
 * mask by that one day.
 */
package app.error;

import java.util.Calendar;
import java.util.TimeZone;

public class TimerTime {
    public final int type;
    public final int hour;
    public final int minute;
    public final Calendar calendar;

    public final int wrapModulo(int value, int radix) {
        switch (this.type) {
        }
        // Wraps small negatives upward, e.g. (-1, 7) gives 6. Here it is only called with values
        // from -1 to 5.
        return value >= 0 ? value % radix : radix + (value % radix);
    }

    public TimerTime(int hour, int minute, int type) {
        this.type = type;
        if (type != 1) {
            this.hour = hour;
            this.minute = minute;
            // getInstance starts at the current instant, so the date, seconds and milliseconds
            // come from now.
            Calendar calendar = Calendar.getInstance();
            int timezoneOffsetHours = getTimezoneOffsetHours();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            // add rolls the date across midnight, e.g. hour 3 with offset +8 becomes 19:00 UTC on
            // the previous day.
            calendar.add(Calendar.HOUR_OF_DAY, -timezoneOffsetHours);
            this.calendar = calendar;
        } else {
            this.hour = hour;
            this.minute = minute;
            this.calendar = createLocalCalendar();
        }
    }


    public Calendar createLocalCalendar() {
        Calendar calendar = Calendar.getInstance();
        int timezoneOffsetHours = getTimezoneOffsetHours();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        calendar.add(Calendar.HOUR_OF_DAY, timezoneOffsetHours);
        return calendar;
    }


    public final int getDayShift() {
        switch (this.type) {
            case 0:
                int calendarHour = this.calendar.get(Calendar.HOUR_OF_DAY);
                int timezoneOffsetHours = getTimezoneOffsetHours();
                // Returns 1 if the hour plus the offset reaches 24, -1 if it falls below 0, and
                // otherwise 0. Type 0 starts from the converted calendar's hour and other types
                // from the stored hour, e.g. 18 + 8 = 26 gives 1.
                return (calendarHour + timezoneOffsetHours >= 24 ? 1 : 0) | (calendarHour + timezoneOffsetHours < 0 ? -1 : 0);
            default:
                int hour = this.hour;
                int timezoneOffsetHours2 = getTimezoneOffsetHours();
                return (hour + timezoneOffsetHours2 >= 24 ? 1 : 0) | (hour + timezoneOffsetHours2 < 0 ? -1 : 0);
        }
    }

    public boolean[] shiftWeekMask(int weekMask) {
        boolean[] days = new boolean[7];
        for (int i = 0; i < 7; i++) {
            if ((weekMask & (1 << i)) != 0) {
                days[i] = true;
            }
        }
        boolean[] shifted = new boolean[7];
        // A shift of 1 moves each set day one index later, with index 6 wrapping to 0; a shift of
        // -1 moves each set day one index earlier.
        if (getDayShift() != 0) {
            if (getDayShift() == 1) {
                for (int i2 = 0; i2 < 7; i2++) {
                    shifted[i2] = days[wrapModulo(i2 - 1, 7)];
                }
            } else {
                for (int i3 = 0; i3 < 7; i3++) {
                    shifted[i3] = days[(i3 + 1) % 7];
                }
            }
            return shifted;
        }
        return days;
    }

    public int getHour() {
        return this.calendar.get(Calendar.HOUR_OF_DAY);
    }

    public final int getTimezoneOffsetHours() {
        switch (this.type) {
            case 0:
                // Uses the offset in force now, cut to whole hours toward zero, e.g. +5:30 gives
                // 5.
                return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;
            default:
                return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60 / 60 / 1000;
        }
    }


    public int getMinute() {
        return this.calendar.get(Calendar.MINUTE);
    }

    public int getMinutesOfDay() {
        return (this.calendar.get(Calendar.HOUR_OF_DAY) * 60) + this.calendar.get(Calendar.MINUTE);
    }
}
