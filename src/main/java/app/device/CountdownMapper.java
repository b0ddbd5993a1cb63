/*
 * Turns each Long tick from an RxJava stream into a countdown label and a stop test, with elapsed
 * added to every tick against a sixty-second limit.
 */
package app.device;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class CountdownMapper implements Function, Predicate {
    public final long elapsed;

    public CountdownMapper(long elapsed, int i) {
        this.elapsed = elapsed;
    }

    @Override
    public Object apply(Object obj) {
        long elapsed = this.elapsed;
        Long tick = (Long) obj;
        int unused = CancelAccountFragment.NONE;
        // With elapsed 10 and tick 5 the label is 44s, and test keeps ticks only while tick plus
        // elapsed stays below 60.
        return (59 - tick - elapsed) + "s";
    }

    @Override
    public boolean test(Object obj) {
        long elapsed = this.elapsed;
        Long tick = (Long) obj;
        int unused = CancelAccountFragment.NONE;
        return tick + elapsed < 60;
    }
}
