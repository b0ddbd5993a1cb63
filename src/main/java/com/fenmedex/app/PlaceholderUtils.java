/*
 * Declares an empty final class with no members.
 */
package com.fenmedex.app;

public final class PlaceholderUtils {
}
