/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.fenmedex.app;

public final class ReservedHolderA {
}
