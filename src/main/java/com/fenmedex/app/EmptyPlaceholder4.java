/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.fenmedex.app;

public final class EmptyPlaceholder4 {}
