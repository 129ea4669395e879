/*
 * Names twenty shared interface texts as enum constants, each carrying the fixed lookup key string
 * that getKey hands back.
 */
package app.strings2;

public enum CommonStringKey {
    /**
     * Constant names and keys can differ, as with CONTINUE and REFINE_SEARCH_TITLE; callers get
     * the key string, not the name.
     */
    CONTINUE("continueText"),
    DONE("done"),
    LEARN_MORE("learnMore"),
    VISIT_WEBSITE("visitWebsite"),
    ERROR("error"),
    VIEW_ALL("viewAll"),
    FILTER("filterDefaultTitle"),
    DATE_FORMAT("dateFormat"),
    PLATFORM_ANDROID("platformAndroid"),
    NAVIGATE_CLOSE("navigationCloseButtonAccessibilityLabel"),
    NAVIGATE_UP("navigationUpButtonAccessibilityLabel"),
    CONFIRM("confirm"),
    LOADING_ACCESSIBILITY_LABEL("loadingAccessibilityLabel"),
    REFINE_SEARCH_TITLE("searchFilterButtonDisplayLabel"),
    HEADING_ROLE("headingRole"),
    PRIVACY_LINK_TEXT("privacyLinkText"),
    TERMS_AND_CONDITIONS_TITLE("termsAndConditionsTitle"),
    TERMS_AND_CONDITIONS_BODY("termsAndConditionsBody"),
    TERMS_AND_CONDITIONS_FOOTER("termsAndConditionsFooter"),
    AGREE("agree");
    /**
     * Set once in the constructor and never changed, so a constant's key stays the same for the
     * life of the program.
     */
    private final String key;

    CommonStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
