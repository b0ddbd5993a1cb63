/*
 * Checks whether an option object holds one wanted integer value, so callers can find the entry
 * whose value field matches. The kind chosen at construction fixes the class that each tested
 * element is cast to.
 */
package app.timer.detail;

import java.util.function.Predicate;

/**
 * Kind picks the element type: 1 and 3 compare FanOption.value, 2 and 4 compare
 * ModeSelectListener.value, and any other value compares TimerModeOption.value.
 */
public final class ItemTypePredicate implements Predicate {
    public final int kind;
    public final int expectedValue;

    /**
     * The value comes first and the kind second, which is the reverse of the order in which the
     * fields are declared.
     */
    public ItemTypePredicate(int expectedValue, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.expectedValue = expectedValue;
                return;
            case 2:
                this.expectedValue = expectedValue;
                return;
            case 3:
                this.expectedValue = expectedValue;
                return;
            case 4:
                this.expectedValue = expectedValue;
                return;
            case 0:
                this.expectedValue = expectedValue;
                return;
            default:
                this.expectedValue = expectedValue;
        }
    }

    @Override
    public final boolean test(Object t) {
        // An element of the wrong class for the stored kind makes the cast throw
        // ClassCastException. Equality is a plain int comparison, so new ItemTypePredicate(3, 2)
        // accepts a ModeSelectListener whose value is 3.
        switch (this.kind) {
            case 1:
                return this.expectedValue == ((FanOption) t).value;
            case 2:
                return this.expectedValue == ((ModeSelectListener) t).value;
            case 3:
                FanOption it2 = (FanOption) t;
                return it2.value == this.expectedValue;
            case 4:
                ModeSelectListener it3 = (ModeSelectListener) t;
                return it3.value == this.expectedValue;
            default:
                TimerModeOption it = (TimerModeOption) t;
                return it.value == this.expectedValue;
        }
    }
}
