/*
 * Maps DashboardSectionType ordinals to case numbers, EVENTS 1, FOR_LATER_SHELF 2 and BIBS 3.
 * Unlisted constants stay 0, and each lookup is guarded against a constant missing at run time.
 */
package app.ui.webview;

import com.selsanex.core.datamodels.DashboardSectionType;

public abstract class DashboardSectionMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] sectionTypes = new int[DashboardSectionType.values().length];
        try {
            sectionTypes[DashboardSectionType.EVENTS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sectionTypes[DashboardSectionType.FOR_LATER_SHELF.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            sectionTypes[DashboardSectionType.BIBS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = sectionTypes;
    }
}
