/*
 * Holds two ordinal-to-case lookup tables for switch statements. $EnumSwitchMapping$0 covers
 * NavigationFlow and gives BORROWING_OVERDUE, BORROWING_FEE_OWED, BORROWING_DUE_SOON and
 * BORROWING_READY the cases 1 to 4. $EnumSwitchMapping$1 covers RatingState and gives POSTED,
 * UPDATED, DELETED and NONE the cases 1 to 4.
 */
package app.home;

import com.selsanex.core.datamodels.RatingState;
import com.selsanex.ui.viewhelpers.NavigationFlow;

public abstract class NavigationFlowMapping {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Unlisted NavigationFlow constants stay 0. A listed constant absent at run time is
        // skipped through the caught NoSuchFieldError instead of failing class initialisation.
        int[] iArr = new int[NavigationFlow.values().length];
        try {
            iArr[NavigationFlow.BORROWING_OVERDUE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavigationFlow.BORROWING_FEE_OWED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[NavigationFlow.BORROWING_DUE_SOON.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[NavigationFlow.BORROWING_READY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
        // Sized by RatingState's own values(), so its indices are independent of the
        // NavigationFlow table above.
        int[] iArr2 = new int[RatingState.values().length];
        try {
            iArr2[RatingState.POSTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[RatingState.UPDATED.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[RatingState.DELETED.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[RatingState.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
