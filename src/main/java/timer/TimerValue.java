package timer;

/**
 * One timer as the device stores it, in a single int: bits 16-31 the minute of the day in device
 * (UTC) time, bit 15 the enabled flag, bits 8-14 the weekdays (bit 8 Sunday ... bit 14 Saturday)
 * and bit 0 the action (0 powers on, 1 powers off).
 */
public final class TimerValue {
    public int value;
    /** The TimerTime type the stored time is read with; 1 marks device time. */
    public final int type;

    public TimerValue(int value, int type) {
        this.value = value;
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        value = enabled ? value | 0x8000 : value & ~0x8000;
    }

    public boolean isOnOffType() {
        return (value & 1) == 1;
    }

    public int getHour() {
        return (value >>> 16) / 60 % 24;
    }

    public int getMinute() {
        return (value >>> 16) % 60;
    }

    /** The weekday flags, bit 0 Sunday ... bit 6 Saturday. */
    public int getRepeatMask() {
        return (value >> 8) & 0x7f;
    }

    /** Sets (state 1) or clears (state 0) the flag of weekday day, 0 being Sunday. */
    public void setItemState(int day, int state) {
        int mask = 1 << (day + 8);
        value = state == 1 ? value | mask : value & ~mask;
    }

    public int encode() {
        return value;
    }
}
