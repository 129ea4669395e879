/*
 * Maps BranchStatus ordinals to case numbers, OPEN 1 and CLOSED 2; any other constant stays 0.
 */
package app.ui.webview;

import com.selsanex.core.datamodels.BranchStatus;

public abstract class BranchStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] statuses = new int[BranchStatus.values().length];
        try {
            statuses[BranchStatus.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statuses[BranchStatus.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = statuses;
    }
}
