/*
 * Holds two int constants, PRIMARY and SECONDARY, both set to 0.
 */
package app.library.support;

public abstract class LayoutDefaults {
    public static final int PRIMARY = 0;
    public static final int SECONDARY = 0;
}
