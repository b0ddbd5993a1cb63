package week;

/**
 * Edits a smart-config week mask: bits 0-6 are the days (0 Sunday ... 6 Saturday); the bits above
 * them, such as the enabled bit 7, are kept as they are.
 */
public final class WeekMaskBuilder {
    public int mask;
    /** Tag given by the caller; it does not change how the mask is edited. */
    public final int kind;

    public WeekMaskBuilder(int mask, int kind) {
        this.mask = mask;
        this.kind = kind;
    }

    /** Sets (state 1) or clears (state 0) the bit of day. */
    public void setDay(int day, int state) {
        mask = state == 1 ? mask | (1 << day) : mask & ~(1 << day);
    }

    public int build() {
        return mask;
    }

    /** The seven day bits as flags, Sunday first. */
    public boolean[] toDayFlags() {
        boolean[] days = new boolean[7];
        for (int day = 0; day < 7; day++) {
            days[day] = ((mask >> day) & 1) != 0;
        }
        return days;
    }
}
