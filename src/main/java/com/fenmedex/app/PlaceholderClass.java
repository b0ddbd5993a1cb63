/*
 * Declares a final class with no state and only a no-argument constructor.
 */
package com.fenmedex.app;

public final class PlaceholderClass {

    public PlaceholderClass() {
    }

}
