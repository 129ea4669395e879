/*
 * Integer ids of attribute resources, one constant per attribute name, for code that needs an
 * attribute id.
 */
package app.resources;

public abstract class AttrIds {
    public static final int alpha = 2130968627;
    /**
     * This one is assigned in the static block rather than inline, so it is not a compile-time
     * constant: readers load the field at run time instead of copying the number in.
     */
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969119;
    public static final int fontProviderAuthority = 2130969121;
    public static final int fontProviderCerts = 2130969122;
    public static final int fontProviderFetchStrategy = 2130969124;
    public static final int fontProviderFetchTimeout = 2130969125;
    public static final int fontProviderPackage = 2130969126;
    public static final int fontProviderQuery = 2130969127;
    public static final int fontStyle = 2130969129;
    public static final int fontVariationSettings = 2130969130;
    public static final int fontWeight = 2130969131;
    public static final int keylines = 2130969240;
    public static final int layout_anchor = 2130969258;
    public static final int layout_anchorGravity = 2130969259;
    public static final int layout_behavior = 2130969260;
    public static final int layout_dodgeInsetEdges = 2130969309;
    public static final int layout_insetEdge = 2130969322;
    public static final int layout_keyline = 2130969323;
    public static final int statusBarBackground = 2130969724;
    public static final int ttcIndex = 2130969927;

    static {
        // Runs when the class is first initialized, before any read of the field completes.
        coordinatorLayoutStyle = 2130968929;
    }
}
