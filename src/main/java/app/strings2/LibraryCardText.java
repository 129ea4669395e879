/*
 * Maps each library card text constant to the string key used to look up its display text, read
 * through getKey. Constants with the same key, such as CARD_TITLE_PLURAL and TITLE_HEADER, or
 * ADD_CARD_BUTTON_TEXT and TITLE_ADD_CARD_POSITIVE, resolve to the same text. Changing one
 * constant's key therefore leaves its twin unchanged.
 */
package app.strings2;

public enum LibraryCardText {
    CARD_EXPIRATION_DATE_PREFIX("cardExpiryDate"),
    CARD_TITLE("myLibraryCardOne"),
    CARD_TITLE_PLURAL("myLibraryCardMany"),
    BARCODE_NUMBER_TITLE("barcodeNumberAccessibilityLabel"),
    LIBRARY_CARD_USERNAME("libraryCardUsernameAccessibilityLabel"),
    ADD_CARD("libraryAddCardTitleText"),
    ADD_CARD_BUTTON_TEXT("libraryAddCardButtonText"),
    USE_CARD("libraryCardInactiveToggleTitle"),
    IN_USE_CARD("libraryCardActiveToggleTitle"),
    ACTIVE_USER_CARD_LABEL("libraryCardActivatedStateBadge"),
    REMOVE_CARD("libraryCardRemove"),
    CARD_ACTIVATED_SUCCESSFULLY("libraryCardSwitchSuccessful"),
    BACK_TO_ADD_CARD("backToAddCard"),
    REMOVE_ACTIVATED_CARD("removeActiveLibraryCardErrorMessage"),
    MAX_CARD_ADDED("libraryCardMaxLimitReached"),
    REMOVE_CARD_TITLE("libraryCardDialogTitle"),
    REMOVE_CARD_MESSAGE("libraryCardDialogMessage"),
    REMOVE_CARD_SUCCESS_MESSAGE("libraryCardDeleteCardSuccessful"),
    SAME_CARD_ADDED_MESSAGE("addSameLibraryCardErrorMessage"),
    SWITCH_CARD_ERROR_MESSAGE("libraryCardSwitchErrorGeneral"),
    MORE_OPTION("libraryCardOptionButtonAccessibilityLabel"),
    LIBRARY_CARD_ACTIVE("libraryCardActiveText"),
    LIBRARY_CARD_INACTIVE("libraryCardInActiveText"),
    BARCODE_SCAN("libraryCardBarcodeAccessibilityLabel"),
    SWITCH_CARD_INVALID_CREDENTIALS_ERROR("libraryCardSwitchErrorLogin"),
    SWITCH_CARD_INVALID_CREDENTIALS_ERROR_TITLE("libraryCardSwitchErrorTitle"),
    LIBRARY_CARD_STATE_ACCESSIBILITY_TEXT("libraryCardContentAccessibilityLabel"),
    /**
     * These two keys are short plain words, unlike the library-prefixed keys around them, and are
     * looked up as given.
     */
    LIBRARY_CARD_ACTIVE_STATE("active"),
    LIBRARY_CARD_INACTIVE_STATE("inactive"),
    LIBRARY_CARD_FORCED_REMOVE_CARD("libraryCardDeleteSuccessful"),
    ADD_CARD_SUCCESS("libraryCardAddCardSuccessful"),
    TITLE_HEADER("myLibraryCardMany"),
    TITLE_SUBTITLE("libraryCardTitleSubtitle"),
    TITLE_ADD_CARD_POSITIVE("libraryAddCardButtonText"),
    TITLE_ADD_CARD_NEGATIVE("cancel"),
    TITLE_ADD_CARD_MESSAGE("libraryAddCardMessage"),
    TITLE_ADD_CARD_MESSAGE_EMAIL("libraryAddCardMessageEmail"),
    NO_SAVED_LIBRARY_CARDS("libraryCardNoSavedCards"),
    EMPTY_ICON_DESCRIPTION("libraryCardEmptyIconAccessibilityLabel");

    /**
     * Set once per constant at class initialization and never changed.
     */
    private final String key;

   
    private LibraryCardText(String str) {
        this.key = str;
    }
     /**
      * Returns the raw key, not the resolved text, so callers still need a string lookup to
      * display it.
      */
     public final String getKey() {
        return this.key;
    }
 }
