/*
 * Holds a reference to the shared field instance built with 929 and 3.
 */
package app.galois;

public final class GaloisFieldHolder {
    public final DEFAULT_FIELD field = DEFAULT_FIELD.INSTANCE;
}
