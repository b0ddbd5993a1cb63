/*
 * Each get() call returns a new IOException; the two shared instances differ only in their kind
 * value.
 */
package app.network;

import java.io.IOException;
import java.util.function.Supplier;

public final class IoExceptionSupplier implements Supplier {

    public static final IoExceptionSupplier IO_FIRST = new IoExceptionSupplier(0);

    public static final IoExceptionSupplier IO_SECOND = new IoExceptionSupplier(1);

    public final int kind;

    public IoExceptionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new IOException();
            default:
                return new IOException();
        }
    }
}
