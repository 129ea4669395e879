/*
 * Turns a checkout event, or an item count, into what the checkout screen shows, with each
 * instance fixed to one output by the variant number given at construction. apply() switches on
 * that number. Variants 0, 1 and the default map an event to a progress-bar accessibility text, a
 * status line or a title. Variant 2 picks a DismissAction from the owner's dismiss state, and
 * variant 3 formats an item count. Every string is looked up through the owner by
 * CheckoutStringKey, so the owner supplies the localized text as well as the state read by variant
 * 2.
 */
package app.checkout2;

import kotlin.collections.MapsKt;
import java.util.HashMap;

import app.checkout.CheckoutScannerViewModel;
import app.library.support.AccessibilityTextKt;
import app.strings2.CheckoutStringKey;
import app.util.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import app.ui.navigation.DismissAction;

public final class CheckoutFunction implements Callback {
    // Selects which value apply() produces.
    public final int variant;
    /**
     * Supplies localized strings through getStringForKey and the dismissState value read by
     * variant 2, and is passed as the first argument to AccessibilityTextKt.format.
     */
    public final CheckoutViewModel owner;

    public CheckoutFunction(CheckoutViewModel checkoutViewModel, int i) {
        this.variant = i;
        this.owner = checkoutViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        CheckoutScannerViewModel checkoutScannerViewModel;
        // Any variant outside 0 to 3, including a negative one, falls to the default branch; each
        // branch casts obj to the type it expects, so a mismatched argument throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                CheckoutEvent checkoutAction = (CheckoutEvent) obj;
                boolean isClearScan = checkoutAction instanceof ClearScanEvent;
                checkoutScannerViewModel = this.owner;
                // ClearScanEvent is tested by type first and yields the initial state; other
                // events reach the checks below, and an event matching none of them gives an empty
                // string rather than a progress text.
                if (!isClearScan) {
                    if (checkoutAction instanceof ResetCheckoutEvent || Intrinsics.areEqual(checkoutAction, CancelCheckoutEvent.INSTANCE)) {
                        String key = CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey();
                        Pair[] pairArr = new Pair[1];
                        // The state word is localized on its own, then substituted into the
                        // CHECKOUT_PROGRESS_BAR template under the "state" placeholder; a
                        // CancelCheckoutEvent, for example, fills it with the deactivate-state
                        // string.
                        String stringForKey = checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_DEACTIVATE_STATE.getKey());
                        pairArr[0] = new Pair("state", stringForKey);
                        return AccessibilityTextKt.format(checkoutScannerViewModel, key, MapsKt.hashMapOf(pairArr));
                    }
                    if (checkoutAction instanceof ShowHelpEvent) {
                        String key2 = CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey();
                        Pair[] pairArr2 = new Pair[1];
                        String stringForKey2 = checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_COMPLETED_STATE.getKey());
                        pairArr2[0] = new Pair("state", stringForKey2);
                        return AccessibilityTextKt.format(checkoutScannerViewModel, key2, MapsKt.hashMapOf(pairArr2));
                    }
                    return "";
                }
                String key3 = CheckoutStringKey.CHECKOUT_PROGRESS_BAR.getKey();
                Pair[] pairArr3 = new Pair[1];
                String stringForKey3 = checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_PROGRESS_BAR_INITIAL_STATE.getKey());
                pairArr3[0] = new Pair("state", stringForKey3);
                return AccessibilityTextKt.format(checkoutScannerViewModel, key3, MapsKt.hashMapOf(pairArr3));
            case 1:
                CheckoutEvent checkoutAction2 = (CheckoutEvent) obj;
                boolean isCancel = checkoutAction2 instanceof CancelCheckoutEvent;
                checkoutScannerViewModel = this.owner;
                // Any CancelCheckoutEvent, matched by type, and the ResetCheckoutEvent singleton
                // both give the checking-out status; ShowHelpEvent gives the checked-out status,
                // and every other event an empty string.
                if (!isCancel) {
                    if (Intrinsics.areEqual(checkoutAction2, ResetCheckoutEvent.INSTANCE)) {
                        return checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_CHECKING_OUT_STATUS.getKey());
                    }
                    return checkoutAction2 instanceof ShowHelpEvent ? checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_CHECKED_OUT_STATUS.getKey()) : "";
                }
                return checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_CHECKING_OUT_STATUS.getKey());
            case 2:
                CheckoutEvent checkoutAction3 = (CheckoutEvent) obj;
                // The event argument is cast but not consulted: the result depends only on the
                // owner's current dismissState, giving NONE while it holds the cancel or reset
                // singleton and CLOSE for any other value, null included.
                Object value = this.owner.dismissState.getValue();
                if (Intrinsics.areEqual(value, CancelCheckoutEvent.INSTANCE) || Intrinsics.areEqual(value, ResetCheckoutEvent.INSTANCE)) {
                    return DismissAction.NONE;
                }
                return DismissAction.CLOSE;
            case 3:
                int intValue = ((Integer) obj).intValue();
                checkoutScannerViewModel = this.owner;
                String key4 = CheckoutStringKey.CHECKOUT_VIEW_ALL_ITEMS.getKey();
                Pair[] pairArr4 = new Pair[1];
                // The count is inserted as its decimal text, so 3 fills the "count" placeholder of
                // CHECKOUT_VIEW_ALL_ITEMS with "3".
                String count = String.valueOf(intValue);
                pairArr4[0] = new Pair("count", count);
                HashMap args = MapsKt.hashMapOf(pairArr4);
                return AccessibilityTextKt.format(checkoutScannerViewModel, key4, args);
            default:
                CheckoutEvent checkoutAction4 = (CheckoutEvent) obj;
                boolean isClearScanState = checkoutAction4 instanceof ClearScanEvent;
                checkoutScannerViewModel = this.owner;
                // Checks run in order and the first match picks the title; a clear-scan event and
                // the confirm singleton both give the default title.
                if (isClearScanState || Intrinsics.areEqual(checkoutAction4, ConfirmCheckoutEvent.INSTANCE)) {
                    return checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_DEFAULT_TITLE.getKey());
                }
                if (Intrinsics.areEqual(checkoutAction4, ReadModeEvent.INSTANCE)) {
                    return checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_SCAN_ITEM_TITLE.getKey());
                }
                if (Intrinsics.areEqual(checkoutAction4, RetryCheckoutEvent.INSTANCE)) {
                    return checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_IN_PROGRESS_TITLE.getKey());
                }
                if (Intrinsics.areEqual(checkoutAction4, CancelCheckoutEvent.INSTANCE) || Intrinsics.areEqual(checkoutAction4, ResetCheckoutEvent.INSTANCE)) {
                    return checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_DEACTIVATE_SECURITY_TITLE.getKey());
                }
                if (Intrinsics.areEqual(checkoutAction4, ShowHelpEvent.INSTANCE)) {
                    return checkoutScannerViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_SUCCESS_MESSAGE.getKey());
                }
                // Any other event throws NoWhenBranchMatchedException instead of returning a
                // title, unlike variants 0 and 1, which return an empty string for events they do
                // not handle.
                throw new NoWhenBranchMatchedException();
        }
    }
}
