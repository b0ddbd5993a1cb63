/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenmedex.app;

public final class EmptyMarker {
}
