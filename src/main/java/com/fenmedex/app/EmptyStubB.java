/*
 * Declares an empty final class in this package with no members.
 */
package com.fenmedex.app;

public final class EmptyStubB {
}
