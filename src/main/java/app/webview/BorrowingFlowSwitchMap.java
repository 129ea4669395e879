/*
 * Builds a static lookup table that turns a NavigationFlow constant's ordinal into a small case
 * number, so a switch over the borrowing flows can branch on an int. The fourteen borrowing
 * constants listed get 1 to 14 in the order written, and every other constant's slot stays 0.
 */
package app.webview;

import com.selsanex.ui.viewhelpers.NavigationFlow;

public abstract class BorrowingFlowSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the current constant count, so any ordinal indexes in range, and a new int
        // array starts at all zeros.
        int[] mapping = new int[NavigationFlow.values().length];
        // Each entry sits in its own try, so a constant absent at run time raises
        // NoSuchFieldError, leaves only that slot at 0, and the rest of the table is still filled.
        try {
            mapping[NavigationFlow.BORROWING_CHECKED_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_HISTORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_OVERDUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_DUE_SOON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_READY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_FEE_OWED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_HOLDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_IN_TRANSIT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_NOT_YET_AVAILABLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_OUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_SUSPENDED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_INTERLIBRARY_LOANS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_MESSAGES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavigationFlow.BORROWING_SUGGESTED_PURCHASES.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
