/*
 * A single-method check that reports whether some condition currently holds.
 */
package app.base;

public interface Condition {
    boolean isSatisfied();
}
