/*
 * Holds int identifiers as public static final fields on an abstract class, which cannot be
 * instantiated directly; nothing here computes anything, and callers can only read the values.
 */
package app.res.constants;

public abstract class AttrIds {
    public static final int alpha = 2130968627;
    public static final int fastScrollEnabled = 2130969075;
    public static final int fastScrollHorizontalThumbDrawable = 2130969076;
    public static final int fastScrollHorizontalTrackDrawable = 2130969077;
    public static final int fastScrollVerticalThumbDrawable = 2130969078;
    public static final int fastScrollVerticalTrackDrawable = 2130969079;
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
    public static final int layoutManager = 2130969256;
    /**
     * Left blank here and assigned in the static block, so unlike its neighbours it is not a
     * compile-time constant: callers read it at run time, which first initializes this class,
     * instead of having the value copied into their own code.
     */
    public static final int recyclerViewStyle;
    public static final int reverseLayout = 2130969603;
    public static final int spanCount = 2130969688;
    public static final int stackFromEnd = 2130969704;
    public static final int ttcIndex = 2130969927;

    static {
        recyclerViewStyle = 2130969596;
    }
}
