/*
 * Builds a lookup table that turns a DashboardSectionType ordinal into a switch case number:
 * EVENTS 1, MY_UPCOMING_EVENTS 2, ONLINE_RESOURCES 3, BLOGS 4, NEWS 5.
 */
package app.home;

import com.selsanex.core.datamodels.DashboardSectionType;

public abstract class DashboardSectionTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by all the enum constants, so any ordinal can index it. Unlisted types, and any
        // listed constant missing at run time (the NoSuchFieldError is caught), keep 0.
        int[] iArr = new int[DashboardSectionType.values().length];
        try {
            iArr[DashboardSectionType.EVENTS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DashboardSectionType.MY_UPCOMING_EVENTS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DashboardSectionType.ONLINE_RESOURCES.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DashboardSectionType.BLOGS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DashboardSectionType.NEWS.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
