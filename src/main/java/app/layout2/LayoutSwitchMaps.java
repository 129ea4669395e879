/*
 * Builds two lookup tables that turn LayoutState and UsageState ordinals into the case numbers 1
 * and 2 used by switches; any constant not listed keeps the default 0.
 */
package app.layout2;

public abstract class LayoutSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each entry is set in its own guard, so a constant missing at run time leaves the rest of
        // the table filled.
        int[] layoutStates = new int[LayoutState.values().length];
        try {
            layoutStates[LayoutState.Measuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutStates[LayoutState.LayingOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = layoutStates;
        int[] usageStates = new int[UsageState.values().length];
        try {
            usageStates[UsageState.InMeasureBlock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            usageStates[UsageState.InLayoutBlock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = usageStates;
    }
}
