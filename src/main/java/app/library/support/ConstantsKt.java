/*
 * Holds one public int constant, stable, whose value is zero.
 */
package app.library.support;

public abstract class ConstantsKt {
    public static final int stable = 0;
}
