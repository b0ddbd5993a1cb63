/*
 * Declares a final class with an empty body, holding no state and no behaviour.
 */
package com.fenmedex.app;

public final class EmptyPlaceholder2 {

}
