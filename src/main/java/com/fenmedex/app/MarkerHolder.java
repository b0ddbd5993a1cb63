/*
 * Declares an empty final class with no members at all.
 */
package com.fenmedex.app;

public final class MarkerHolder {
}
