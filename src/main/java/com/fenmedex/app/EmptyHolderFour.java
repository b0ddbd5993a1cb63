/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.fenmedex.app;

public final class EmptyHolderFour {}
