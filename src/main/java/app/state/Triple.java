/*
 * Groups two IntPair values and a PatternValue into one immutable value. Its equality, hashing and
 * text output all tolerate null members through the two static helpers.
 */
package app.state;

import barcode.rss.IntPair;
import barcode.rss.PatternValue;

public final class Triple {
    public final IntPair first;
    public final IntPair second;
    public final PatternValue third;

    public Triple(IntPair first, IntPair second, PatternValue third, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static boolean safeEquals(Object left, Object right) {
        // Two nulls count as equal; a null never equals a non-null value.
        return left == null ? right == null : left.equals(right);
    }

    public static int safeHashCode(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Triple)) {
            return false;
        } else {
            Triple triple = (Triple) other;
            return safeEquals(this.first, triple.first) && safeEquals(this.second, triple.second) && safeEquals(this.third, triple.third);
        }
    }

    @Override
    public int hashCode() {
        // XOR of the member hashes means swapping first and second gives the same hash, though
        // equals still tells the two apart.
        return safeHashCode(this.first) ^ safeHashCode(this.second) ^ safeHashCode(this.third);
    }

    @Override
    public String toString() {
        // A null third prints as the text null; otherwise its value field is shown after the
        // colon.
        StringBuilder builder = new StringBuilder("[ ").append(this.first).append(" , ").append(this.second).append(" : ");
        Object value;
        PatternValue pattern = this.third;
        if (pattern == null) {
            value = "null";
        } else {
            value = pattern.value;
        }

        return builder.append(value).append(" ]").toString();
    }
}
