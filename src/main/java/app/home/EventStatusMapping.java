/*
 * Maps EventStatus ordinals to switch case numbers, CANCELLED to 1 and FEATURED to 2, and leaves
 * every other status at 0.
 */
package app.home;

import com.selsanex.core.datamodels.EventStatus;

public abstract class EventStatusMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[EventStatus.values().length];
        try {
            iArr[EventStatus.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EventStatus.FEATURED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
