/*
 * Lookup table that turns each StatusSeverity ordinal into a switch case number: CRITICAL is 1,
 * NEUTRAL 2, SUCCESS 3, and any other constant 0.
 */
package app.dialog;

import ui.StatusSeverity;

public abstract class StatusSeverityMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StatusSeverity.values().length];
        // Each entry is guarded on its own, so a NoSuchFieldError for one constant leaves its slot
        // at 0 without stopping the others.
        try {
            mapping[StatusSeverity.CRITICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusSeverity.NEUTRAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusSeverity.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
