/*
 * Holds two compile-time int constants, both zero; being abstract, the class can't be
 * instantiated.
 */
package app.library.support;

public abstract class IntConstants {
    public static final int FIRST_ZERO = 0;
    public static final int SECOND_ZERO = 0;
}
