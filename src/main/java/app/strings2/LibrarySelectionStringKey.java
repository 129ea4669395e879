package app.strings2;

/**
 * Holds the lookup keys for choosing a library and for the two switch-library tips; each constant
 * stores one key string and getKey returns it.
 */
public enum LibrarySelectionStringKey {
    SELECT_LIBRARY("selectYourLibrary"),
    SEARCH_LIBRARY("searchForYourLibrary"),
    SELECT_ANOTHER_LIBRARY("selectAnotherLibrary"),
    SELECT_ANOTHER_LIBRARY_MESSAGE("errorMessageAppNotMember"),
    SELECT_ANOTHER_LIBRARY_ACCESSIBILITY_LABEL("homeLogoButtonAccessibilityLabel"),
    SELECTED_LIBRARY_ACCESSIBILITY_LABEL("memberLibrarySelectedAccessibilityLabel"),
    /**
     * Tip 1 keys describe switching via the logo, tip 2 via settings; each tip has title, message
     * and accessibility label constants.
     */
    TOOLTIP_1_TITLE("tipSwitchViaLogoTitle"),
    TOOLTIP_2_TITLE("tipSwitchViaSettingsTitle"),
    TOOLTIP_1_MESSAGE("tipSwitchViaLogoDescription"),
    TOOLTIP_2_MESSAGE("tipSwitchViaSettingsDescription"),
    TOOLTIP_1_ACCESSIBILITY_LABEL("tipSwitchViaLogoAccessibilityLabel"),
    TOOLTIP_2_ACCESSIBILITY_LABEL("tipSwitchViaSettingsAccessibilityLabel");
    private final String key;

    LibrarySelectionStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
