/*
 * Supplies string keys for checkout texts covering scan, manual and RFID entry modes, NFC dialogs,
 * security deactivation, progress states, errors and the finish summary. Each constant stores one
 * key, and getKey returns it unchanged. Several constants store the same key string. The mapping
 * from constant to key is therefore not one to one, and a key cannot be turned back into a single
 * constant.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum CheckoutStringKey {
    /**
     * BarcodeStringKey has a constant with this same name, but this one returns checkoutScanHint
     * rather than barcodeScanHint.
     */
    BARCODE_SCAN_HINT("checkoutScanHint"),
    /**
     * CHECKOUT and CHECKOUT_TITLE both return checkout; each constant holds its own copy, so
     * editing one key string leaves the other unchanged.
     */
    CHECKOUT("checkout"),
    NO_ITEMS("noItems"),
    CHECKOUT_BARCODE_ERROR("checkoutScanErrorEntryNotFound"),
    CHECKOUT_BIB("checkoutBib"),
    CHECKOUT_ITEM("checkoutItem"),
    /**
     * Three constants return checkoutManualEntryTitle: this one, CHECKOUT_KEYBOARD_ICON_TEXT and
     * CHECKOUT_MANUAL_ENTRY_TITLE.
     */
    MANUAL_ENTRY_TITLE("checkoutManualEntryTitle"),
    MANUAL_ENTRY_HINT("checkoutManualEntryHint"),
    MANUAL_ENTRY_PLACEHOLDER_TEXT("checkoutManualEntryPlaceholder"),
    CHECKOUT_SAVE_FOR_LATER_ACCESSIBILITY_KEY("checkoutSaveForLaterAccessibilityText"),
    CHECKOUT_SAVE_TO_COMPLETED_ACCESSIBILITY_KEY("checkoutSaveToCompletedAccessibilityText"),
    CHECKOUT_FOR_USER("forUser"),
    CHECKOUT_LEAVE_TITLE("checkoutLeaveTitle"),
    CHECKOUT_LEAVE_MESSAGE_PRIMARY_ONE("checkoutLeavePrimaryMessageOne"),
    CHECKOUT_LEAVE_MESSAGE_PRIMARY_MANY("checkoutLeavePrimaryMessageMany"),
    CHECKOUT_LEAVE_MESSAGE_SECONDARY("checkoutLeaveSecondaryMessage"),
    CHECKOUT_FINISH_HEADING("checkoutFinishHeading"),
    /**
     * Three separate keys cover zero, one and many items, and the enum does no plural selection.
     * The caller picks the constant that fits the count, for example CHECKOUT_ITEM_COUNT_ONE for
     * 1.
     */
    CHECKOUT_ITEM_COUNT_ZERO("checkoutItemCountZero"),
    CHECKOUT_ITEM_COUNT_ONE("checkoutItemCountOne"),
    CHECKOUT_ITEM_COUNT_MANY("checkoutItemCountMany"),
    CHECKOUT_VIEW_ITEMS("checkoutViewItems"),
    CHECKOUT_SUCCESS_MESSAGE("checkoutSuccessMessage"),
    CHECKOUT_ERROR_DETAIL_TITLE("checkoutErrorDetailTitle"),
    CHECKOUT_ERROR_TITLE("checkoutErrorTitle"),
    CHECKOUT_ERROR_MESSAGE("checkoutErrorMessage"),
    CHECKOUT_VIEW_ERROR_TEXT("checkoutViewErrorDetails"),
    /**
     * checkoutFinishTitle backs this constant, CHECKOUT_FINISH_TITLE and
     * CHECKOUT_COMPLETE_CHECKOUT alike.
     */
    CHECKOUT_FINISH_TEXT("checkoutFinishTitle"),
    CHECKOUT_ITEM_ONE("checkoutItemOne"),
    CHECKOUT_ITEM_MANY("checkoutItemMany"),
    /**
     * The number in each name is part of the identifier only; CHECKOUT_FORBIDDEN_403 returns
     * checkoutConflict403, a key with the same conflict prefix.
     */
    CHECKOUT_CONFLICT_409("checkoutConflict409"),
    CHECKOUT_FORBIDDEN_403("checkoutConflict403"),
    CHECKOUT_ITEM_CHECKED_OUT_TITLE("checkoutItemCheckedOutTitle"),
    CHECKOUT_KEYBOARD_ICON_TEXT("checkoutManualEntryTitle"),
    CHECKOUT_DUE_DATE("checkoutDueDate"),
    CHECKOUT_INVALID_CODE("checkoutScanErrorInvalidBarcode"),
    CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT("checkoutErrorAlreadyCheckedOut"),
    CHECKOUT_TAB_NOT_FOUND_TITLE("checkoutCannotFindTagButton"),
    CHECKOUT_TAG_HELP_NAVIGATION_TITLE("checkoutTagHelpNavigationTitle"),
    CHECKOUT_TAG_HELP_TITLE("checkoutTagHelpTitle"),
    CHECKOUT_TAG_HELP_DESCRIPTION("checkoutTagHelpDescription"),
    CHECKOUT_TAG_HELP_IMAGE_TEXT("checkoutHelpImageAccessibilityLabel"),
    CHECKOUT_DEFAULT_TITLE("checkoutDefaultTitle"),
    CHECKOUT_IN_PROGRESS_TITLE("checkoutInProgressTitle"),
    CHECKOUT_DEACTIVATE_SECURITY_TITLE("checkoutProgressDeactivateSecurityText"),
    CHECKOUT_SCAN_ITEM_TITLE("checkoutScanItemTitle"),
    CHECKOUT_DEFAULT_DESCRIPTION("checkoutDefaultDescription"),
    /**
     * CHECKOUT_ERROR_TRY_ANOTHER further down also returns checkoutCheckoutAnotherItemButton.
     */
    CHECKOUT_ANOTHER_ITEM("checkoutCheckoutAnotherItemButton"),
    CHECKOUT_DEACTIVATE_SECURITY("checkoutDeactivateSecurityButton"),
    CHECKOUT_PROGRESS_BAR("checkoutProgress"),
    /**
     * The three progress-bar state labels each have their own key; CHECKOUT_DIALOG_TITLE_TEXT
     * below reuses the initial-state key checkoutProgressInitialAccessibilityLabel.
     */
    CHECKOUT_PROGRESS_BAR_INITIAL_STATE("checkoutProgressInitialAccessibilityLabel"),
    CHECKOUT_PROGRESS_BAR_DEACTIVATE_STATE("checkoutProgressDeactivateAccessibilityLabel"),
    CHECKOUT_PROGRESS_BAR_COMPLETED_STATE("checkoutProgressCompleteAccessibilityLabel"),
    CHECKOUT_DIALOG_TITLE_TEXT("checkoutProgressInitialAccessibilityLabel"),
    /**
     * CHECKOUT_SECURITY_SCAN_TEXT and CHECKOUT_NO_SECURITY_SCAN_TEXT near the end return these two
     * NFC read-scan keys again.
     */
    CHECKOUT_SCAN_DIALOG_TEXT("checkoutNFCModalReadScanBeginText"),
    CHECKOUT_NO_SECURITY_SCAN_DIALOG_TEXT("checkoutNFCModalReadNoSecurityScanBeginText"),
    CHECKOUT_SCAN_ERROR_DIALOG_TEXT("checkoutScanErrorDialogText"),
    CHECKOUT_SECURITY_DIALOG_TEXT("checkoutNFCModalWriteScanBeginText"),
    CHECKOUT_HELP_TEXT("checkoutHelpButtonAccessibilityLabel"),
    CHECKOUT_IMAGE_LABEL("checkoutInitialImageLabel"),
    /**
     * These keys spell checkingout and checkedout as one lower-case word, unlike
     * checkoutCheckedOutLabel further down.
     */
    CHECKOUT_CHECKING_OUT_STATUS("checkingoutLabel"),
    CHECKOUT_CHECKED_OUT_STATUS("checkedoutLabel"),
    CHECKOUT_SECURITY_ERROR_TITLE("checkoutDeactivationErrorTitle"),
    CHECKOUT_SECURITY_ERROR_DESCRIPTION("checkoutDeactivationErrorMessage"),
    CHECKOUT_SET_ERROR("checkoutNFCModalItemSetError"),
    CHECKOUT_LIMIT_ERROR("checkoutBorrowLimitError"),
    CHECKOUT_DEACTIVATE_ERROR_TITLE("checkoutSecurityErrorTitle"),
    CHECKOUT_DEACTIVATE_ERROR_DESCRIPTION("checkoutNFCModalDefaultErrorText"),
    CHECKOUT_FINISH_TITLE("checkoutFinishTitle"),
    CHECKOUT_VIEW_ALL_ITEMS("checkedoutListSummaryButton"),
    CHECKOUT_BEGIN_TITLE("rfidCheckoutItemButton"),
    CHECKOUT_SCAN_AGAIN_DIALOG_TITLE("checkoutScanAgainDialogTitle"),
    CHECKOUT_TAG_NOT_MATCHED_TEXT("checkoutTagNotMatchedText"),
    CHECKOUT_NFC_TURN_ON_TITLE("checkoutTurnOnNFCTitle"),
    CHECKOUT_NFC_TURN_ON_MESSAGE("checkoutTurnOnNFCMessage"),
    CHECKOUT_NFC_TURN_ON_BUTTON_TITLE("checkoutTurnOnButtonTitle"),
    CHECKOUT_SCAN_HELP_TEXT("scanItemInformationMessage"),
    /**
     * From here several constants alias earlier keys. CHECKOUT_CARD_TITLE and CHECKOUT_MESSAGE
     * return the same strings as CHECKOUT_DEFAULT_TITLE and CHECKOUT_DEFAULT_DESCRIPTION.
     * BLS_WEBVIEW_CHECKOUT_LABEL returns checkoutItem, like CHECKOUT_ITEM.
     */
    CHECKOUT_TITLE("checkout"),
    CHECKOUT_CARD_TITLE("checkoutDefaultTitle"),
    CHECKOUT_MESSAGE("checkoutDefaultDescription"),
    BLS_WEBVIEW_CHECKOUT_LABEL("checkoutItem"),
    CHECKOUT_SCAN_MODE_LABEL("checkoutScanModeLabel"),
    CHECKOUT_RFID_MODE_LABEL("checkoutRfidModeLabel"),
    CHECKOUT_MANUAL_MODE_LABEL("checkoutManualModeLabel"),
    CHECKOUT_COMPLETE_CHECKOUT("checkoutFinishTitle"),
    CHECKOUT_ERROR_TRY_ANOTHER("checkoutCheckoutAnotherItemButton"),
    /**
     * Returns checkoutViewItems, the key of CHECKOUT_VIEW_ITEMS.
     */
    CHECKOUT_LIMIT_CTA("checkoutViewItems"),
    CHECKOUT_PRIVACY_DISCLAIMER_MESSAGE("checkoutPrivacyDisclaimer"),
    CHECKOUT_SMALLER_CHECKEDOUT_LABEL("checkoutCheckedOutLabel"),
    CHECKOUT_SMALLER_CHECKEDOUT_LABEL_MULTIPLE("checkoutCheckedOutLabelMany"),
    /**
     * Uses the shared navigation close-button key rather than a checkout-specific one.
     */
    CHECKOUT_SUCCESS_CLOSE_ACCESSIBILITY_TEXT("navigationCloseButtonAccessibilityLabel"),
    CHECKOUT_SCANNER_CAMERA_ACCESSIBILITY_TEXT("checkoutCameraAccessibilityLabel"),
    CHECKOUT_MANUAL_INPUT_ACCESSIBILITY_TEXT("checkoutManualInputAccessibilityLabel"),
    CHECKOUT_SCANNER_TITLE("checkoutScanItemTitle"),
    CHECKOUT_MANUAL_ENTRY_TITLE("checkoutManualEntryTitle"),
    CHECKOUT_ITEMS_ARE_SCANNED_TITLE_TEXT("checkoutItemsCheckedOutTitle"),
    CHECKOUT_ITEM_HAS_BEEN_SCANNED_TITLE_TEXT("checkoutItemCheckedOutTitle"),
    CHECKOUT_SECURITY_SCAN_TEXT("checkoutNFCModalReadScanBeginText"),
    CHECKOUT_NO_SECURITY_SCAN_TEXT("checkoutNFCModalReadNoSecurityScanBeginText"),
    VIEW_CHECKED_OUT_ITEM_DESCRIPTION("checkoutViewItemAccessibilityLabel"),
    VIEW_CHECKED_OUT_ITEMS_DESCRIPTION("checkoutViewItemsAccessibilityLabel");

    private final String key;
    /**
     * Lists all constants in declaration order, including those that share a key string, since
     * each constant is its own entry.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private CheckoutStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
