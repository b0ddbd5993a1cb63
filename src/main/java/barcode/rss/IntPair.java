/*
 * An immutable pair of ints. Two pairs are equal only when both fields match, and toString prints
 * first and then second in parentheses, e.g. 3(5).
 */
package barcode.rss;

public class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPair)) return false;
        IntPair other = (IntPair) o;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        // Equal pairs always hash alike, but the XOR makes swapped pairs collide: (3,5) and (5,3)
        // both hash to 6.
        return first ^ second;
    }

    @Override
    public final String toString() {
        return first + "(" + second + ')';
    }
}
