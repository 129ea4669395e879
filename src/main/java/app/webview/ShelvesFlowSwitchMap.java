/*
 * Holds a static table mapping NavigationFlow ordinals to case numbers for a switch over the
 * shelf, event, bib, staff and web flows. The fifteen constants listed are numbered 1 to 15 in
 * order, while unlisted constants keep the default 0, which matches no numbered case.
 */
package app.webview;

import com.selsanex.ui.viewhelpers.NavigationFlow;

public abstract class ShelvesFlowSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per constant known when the class loads; the array starts at all zeros.
        int[] mapping = new int[NavigationFlow.values().length];
        // A NoSuchFieldError from one missing constant is swallowed per entry, so the class still
        // initialises and only that constant maps to 0.
        try {
            mapping[NavigationFlow.SHELVES_DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.SHELVES_FOR_LATER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.SHELVES_IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.SHELVES_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.EVENTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.EVENTS_MORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BIBS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.STAFF_LIST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.LOCAL_EVENTS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BIB_AVAILABILITY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.LEARN_MORE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.EVENTS_SEARCH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.VISIT_WEBSITE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.WEB_CONTENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.MY_UPCOMING_EVENTS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been written.
        $EnumSwitchMapping$0 = mapping;
    }
}
