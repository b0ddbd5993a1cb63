/*
 * Maps each item of a source through mapper to a further source and forwards only the value
 * produced by the newest one, replacing any older inner as items arrive. When the source is a k_2,
 * its one value is read with get and mapped on the spot; otherwise a FlatMapMaybeObserver
 * subscribes. That observer keeps the single live InnerObserver in an AtomicReference. Signals
 * from both sides funnel into drain, which its AtomicInteger counter lets only one thread run at a
 * time. With delayErrors false the first collected error stops emission; with true, drain waits
 * until the source is done and no inner is held.
 */
package app.rx.flatmap;

import rx.disposable.b_2;

import b9.i_2;
import b9.k_2;

import c9.c_2;

import z8.j_2;
import z8.l_2;
import z8.q_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapMaybe<T, R> extends l_2<R> {

    public final l_2<T> source;

    public final i_2<? super T, ? extends j_2<? extends R>> mapper;

    public final boolean delayErrors;

    public FlatMapMaybe(l_2<T> source, i_2<? super T, ? extends j_2<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void E(q_2<? super R> observer) {
        l_2<T> src = source;
        i_2<? super T, ? extends j_2<? extends R>> mapper = this.mapper;

        boolean handled = false;
        // A scalar source is mapped right away instead of being subscribed to
        if (src instanceof k_2) {
            j_2<? extends R> result;
            k_2 sup = (k_2) source;
            Object v = null;
            try {
                v = sup.get();
                // A null value from get leaves nothing to map, so the observer gets c and then a
                // with no source subscribed.
                if (v == null) {
                    result = null;
                } else {
                    result = mapper.apply((T) v);
                    Objects.requireNonNull(result, "The mapper returned a null MaybeSource");
                }
            } catch (Throwable ex) {
                // Failures from get, from the mapper, or from a null mapper result all end here:
                // ex goes to b8.k_2.o, then to the observer after its c call, and nothing is
                // subscribed.
                b8.k_2.o(ex);
                observer.c(c_2.INSTANCE);
                observer.b(ex);
                return;
            }

            handled = true;
            if (result == null) {
                observer.c(c_2.INSTANCE);
                observer.a();
            } else {
                i9.q_2<R> observerWrapper = new i9.q_2<>(observer);
                result.a(observerWrapper);
            }
        }

        if (!handled) {
            source.h(new FlatMapMaybe.FlatMapMaybeObserver<>(observer, mapper, delayErrors));
        }
    }

    public static final class FlatMapMaybeObserver<T, R> extends AtomicInteger implements q_2<T>, b_2 {

        public final q_2<? super R> downstream;

        public final i_2<? super T, ? extends j_2<? extends R>> mapper;

        public final boolean delayErrors;

        public b_2 upstream;

        public volatile boolean cancelled;

        public volatile boolean done;

        public final n9.b_2 errors;

        /**
         * Holds null when no inner is pending, the live InnerObserver otherwise, or SENTINEL once
         * no new inner may be accepted.
         */
        public final AtomicReference<FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<R>> current;

        // Marks the current inner observer as terminated
        public static final FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<Object> SENTINEL = new FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<>(null);

        public FlatMapMaybeObserver(q_2<? super R> actual, i_2<? super T, ? extends j_2<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new n9.b_2();
            this.current = new AtomicReference<>();
        }

        @Override
        public void c(b_2 d) {
            if (c9.b_2.f(this.upstream, d)) {
                this.upstream = d;
                this.downstream.c(this);
            }
        }

        @Override
        public void f(T value) {
            // Any existing inner is handed to c9.b_2.a before mapping, since only the newest
            // mapped source's value may reach downstream.
            FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<R> current = this.current.get();
            if (current != null) {
                c9.b_2.a(current);
            }

            j_2<? extends R> ms;

            try {
                ms = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                b8.k_2.o(ex);
                this.upstream.d();
                // Storing SENTINEL after a mapper failure makes the loop below, and any later f
                // call, skip subscribing a new inner.
                this.current.getAndSet((FlatMapMaybe.FlatMapMaybeObserver.InnerObserver) SENTINEL);
                b(ex);
                return;
            }

            FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<R> inner = new FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<>(this);
            // The compare-and-set loop retries if another thread changed current in between, and
            // never subscribes ms if SENTINEL arrived first.
            for (; ; ) {
                current = this.current.get();
                if (current == SENTINEL) {
                    break;
                }
                if (this.current.compareAndSet(current, inner)) {
                    ms.a(inner);
                    break;
                }
            }
        }

        @Override
        public void b(Throwable e) {
            // When errors.b accepts e, the inner is cleared at once unless delayErrors is set;
            // with delayErrors, the pending inner may still deliver before drain reaches its
            // done-and-empty check.
            if (this.errors.b(e)) {
                if (!delayErrors) {
                    clearCurrent();
                }
                done = true;
                drain();
            }
        }

        @Override
        public void a() {
            done = true;
            drain();
        }

        @Override
        public void d() {
            cancelled = true;
            upstream.d();
            clearCurrent();
            errors.c();
        }

        public void clearCurrent() {
            FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<R> inner = current.getAndSet((FlatMapMaybe.FlatMapMaybeObserver.InnerObserver) SENTINEL);
            if (inner != null && inner != SENTINEL) {
                c9.b_2.a(inner);
            }
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; others just increment
            // and leave. Example: the counter is 1 while draining, and two more calls raise it to
            // 3. addAndGet(-1) then yields 2, so the loop runs again with missed 2, and
            // addAndGet(-2) reaches 0 and exits.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            q_2<? super R> actual = this.downstream;
            n9.b_2 errors = this.errors;
            AtomicReference<FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<R>> current = this.current;

            for (; ; ) {

                for (; ; ) {
                    if (cancelled) {
                        return;
                    }

                    if (errors.get() != null) {
                        if (!delayErrors) {
                            errors.d(actual);
                            return;
                        }
                    }

                    boolean d = done;
                    FlatMapMaybe.FlatMapMaybeObserver.InnerObserver<R> inner = current.get();
                    boolean empty = inner == null;

                    // Termination happens only once the source is done and no inner is held, and
                    // errors.d(actual) is called here whether or not any error was collected.
                    if (d && empty) {
                        errors.d(actual);
                        return;
                    }

                    if (empty || inner.item == null) {
                        break;
                    } else {
                        // Clearing the slot before emitting keeps the next pass from emitting the
                        // same item again; if a newer inner replaced it meanwhile, the
                        // compare-and-set simply fails.
                        current.compareAndSet(inner, null);
                        actual.f(inner.item);
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public static final class InnerObserver<R> extends AtomicReference<b_2> implements z8.i_2<R> {

            public final FlatMapMaybe.FlatMapMaybeObserver<?, R> parent;

            public volatile R item;

            public InnerObserver(FlatMapMaybe.FlatMapMaybeObserver<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void c(b_2 d) {
                c9.b_2.e(this, d);
            }

            @Override
            public void e(R value) {
                // The item is stored before drain runs so drain finds it through current; an inner
                // already replaced is no longer current, so its item is never emitted.
                this.item = value;
                parent.drain();
            }

            @Override
            public void b(Throwable e) {
                FlatMapMaybe.FlatMapMaybeObserver<?, R> p = parent;
                // Only the inner still held in current reports its error to the parent; a stale
                // inner's error goes to q9.a_2.a instead.
                if (p.current.compareAndSet(this, null)) {
                    if (p.errors.b(e)) {
                        if (!p.delayErrors) {
                            p.upstream.d();
                            p.clearCurrent();
                        }
                        p.drain();
                    }
                } else {
                    q9.a_2.a(e);
                }
            }

            @Override
            public void a() {
                FlatMapMaybe.FlatMapMaybeObserver<?, R> p = parent;
                // A completion without a value frees the slot, so drain can finish once the source
                // is done.
                if (p.current.compareAndSet(this, null)) {
                    p.drain();
                }
            }
        }
    }

}
