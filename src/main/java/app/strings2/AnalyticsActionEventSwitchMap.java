/*
 * Builds a fixed table from each AnalyticsActionEventOn ordinal to a branch number from 1 to 7,
 * for code that switches on those constants by looking up their ordinal here.
 */
package app.strings2;

import com.selsanex.core.datamodels.AnalyticsActionEventOn;

/**
 * Maps each AnalyticsActionEventOn ordinal to the branch number used by switches over it.
 */
public abstract class AnalyticsActionEventSwitchMap {
    /**
     * Indexed by ordinal; any ordinal given no entry keeps 0, the array default, which matches
     * none of the numbered branches.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AnalyticsActionEventOn.values().length];
        // Each assignment is wrapped on its own, so a constant missing at runtime throws
        // NoSuchFieldError, leaves its slot at 0 and still lets the rest be mapped.
        try {
            mapping[AnalyticsActionEventOn.PROMOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticsActionEventOn.BIB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticsActionEventOn.EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticsActionEventOn.LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticsActionEventOn.WEB_CONTENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticsActionEventOn.FOR_LATER_SAVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AnalyticsActionEventOn.SEARCH_AND_BROWSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
