/*
 * Generator that creates a String array of the requested length, usable wherever an IntFunction
 * array factory is expected, such as Stream.toArray.
 */
package app.device.listener;

import com.fenmedex.app.device.kd5p4130.ActivityKD5P4130;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    /**
     * Shared instance; the class has no state, so one instance serves all callers.
     */
    public static final StringArrayFactory STRING_ARRAY_FACTORY = new StringArrayFactory();

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        int code = ActivityKD5P4130.defaultCode;
        // A negative size throws NegativeArraySizeException, and zero gives an empty array.
        return new String[i];
    }
}
