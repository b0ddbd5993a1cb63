/*
 * Records one matched pattern: its value, its element counts, and the start and end positions on a
 * given row as two points. Equality and hashing look only at value.
 */
package barcode.rss;

import point.ResultPoint2;

public final class PatternValue {

    public final int value;
    public final int[] counts;
    public final ResultPoint2[] points;

    public PatternValue(int value, int[] counts, int start, int end, int rowNumber) {
        this.value = value;
        // This stores the caller's array reference itself, so later writes to that array show
        // through here.
        this.counts = counts;
        this.points = new ResultPoint2[]{
                new ResultPoint2(start, rowNumber),
                new ResultPoint2(end, rowNumber),
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PatternValue)) return false;
        PatternValue other = (PatternValue) o;
        // Counts and points play no part here. Two finds of the same value at different places on
        // the row compare equal and hash the same.
        return value == other.value;
    }


    @Override
    public int hashCode() {
        return value;
    }
}
