/*
 * Maps each AvailabilityStatus constant's ordinal to a fixed case number (AVAILABLE 1, ON_ORDER 2,
 * UNAVAILABLE 3) so that a switch can branch on it.
 */
package app.ui.webview;

import app.library.AvailabilityStatus;

public abstract class AvailabilityMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] statuses = new int[AvailabilityStatus.values().length];
        // Each lookup is guarded so that a constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            statuses[AvailabilityStatus.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statuses[AvailabilityStatus.ON_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statuses[AvailabilityStatus.UNAVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = statuses;
    }
}
