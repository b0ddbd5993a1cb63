/*
 * A final class with no members, fields or methods.
 */
package com.fenmedex.app;

public final class EmptyPlaceholder {
}
