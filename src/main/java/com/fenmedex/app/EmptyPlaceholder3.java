/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenmedex.app;

public final class EmptyPlaceholder3 {}
