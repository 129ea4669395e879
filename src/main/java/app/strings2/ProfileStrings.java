/*
 * Maps settings, help, legal, account-switching and home-customization texts to localization keys
 * returned by getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum ProfileStrings {
    MY_SETTINGS_TITLE("mySettings"),
    /**
     * Shares the key mySettings with MY_SETTINGS_TITLE; several other pairs here also share keys,
     * so mapping a key back to a single constant is ambiguous.
     */
    SETTINGS_TITLE("mySettings"),
    ACCOUNT_HEADER("account"),
    ACCOUNT_SETTINGS("accountSettings"),
    PREFERRED_LOCATIONS("preferredLocations"),
    GENERAL("general"),
    HELP("help"),
    HELP_COPY("helpCopy"),
    TERMS_OF_SERVICE("termsOfService"),
    PRIVACY("privacy"),
    ACCESSIBILITY_STATEMENT("profileAccessibility"),
    PROFILE_FEEDBACK("profileFeedback"),
    PROFILE_LOGOUT("profileLogOut"),
    LOGOUT_PROMPT("logoutPrompt"),
    CANCEL("cancel"),
    /**
     * BACK resolves to an accessibility label key, not a text named back.
     */
    BACK("navigationUpButtonAccessibilityLabel"),
    /**
     * The URL-suffixed constants hold key strings; PRIVACY_URL and ACCOUNT_SETTINGS_URL reuse the
     * keys of PRIVACY and ACCOUNT_HEADER.
     */
    TERMS_OF_SERVICE_URL("termsOfUse"),
    PRIVACY_URL("privacy"),
    ACCESSIBILITY_STATEMENT_URL("accessibility"),
    ACCOUNT_SETTINGS_URL("account"),
    ABOUT_THIS_APP("aboutThisApp"),
    /**
     * Same key as UnregisterStrings.TITLE; each enum stores its own literal.
     */
    UNREGISTER_ACCOUNT("unregisterMyAccount"),
    SUGGESTED_PURCHASES("borrowingSuggestedPurchases"),
    MANAGE_CARDS("settingsLibraryCardButtonTitle"),
    SIGNED_IN_ACCESSIBILITY_TEXT("signedInAsAccessibility"),
    USER_CARD_ACCESSIBILITY_TEXT("manageCardsAccessibility"),
    CHANGE_ACCOUNT_ACCESSIBILITY_TEXT("changeActiveAccountAccessibility"),
    USE_ACCOUNT_ACCESSIBILITY_TEXT("useAccountAccessibility"),
    RETRY("retry"),
    CUSTOMIZE_HOME_SCREEN("customizeScreen"),
    SAVE_CHANGES("saveChanges"),
    EXIT_WITHOUT_SAVING_TITLE("saveChangesOnExit"),
    EXIT_WITHOUT_SAVING_MESSAGE("saveChangesOnExitMessage"),
    CUSTOMIZE_HOME_SUCCESS_MESSAGE("homeCustomizationSuccess"),
    APP_VERSION("appVersion"),
    VERSION("version"),
    POWERED_BY("poweredBy"),
    FROM("from"),
    HIDDEN_SECTION("sectionHidden"),
    SHOWN_SECTION("sectionShown"),
    /**
     * Move down and move up share the accessibilityLabelCustomizeRow key prefix.
     */
    MOVE_DOWN_SECTION("accessibilityLabelCustomizeRowMoveDown"),
    MOVE_UP_SECTION("accessibilityLabelCustomizeRowMoveUp"),
    SWITCH_LIBRARY("switchLibrary");

    /**
     * Filled in the static block from values(), in declaration order.
     */
    private static final EnumEntries entries;
    private final String key;
    
    private ProfileStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
