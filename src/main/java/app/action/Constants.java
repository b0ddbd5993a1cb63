/*
 * Holds one shared integer constant, DEFAULT, set to 0 at class initialization.
 */
package app.action;

public final class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
