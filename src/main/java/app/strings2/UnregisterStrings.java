/*
 * Maps the unregister flow's title, question, message, confirmation and success texts to
 * localization keys returned by getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum UnregisterStrings {
    /**
     * Same key as ProfileStrings.UNREGISTER_ACCOUNT; each enum keeps its own literal.
     */
    TITLE("unregisterMyAccount"),
    QUESTION("unregisterQuestionTitle"),
    MESSAGE("unregisterMessage"),
    /**
     * The button text uses the unregisterTitle key, while TITLE uses unregisterMyAccount.
     */
    BUTTON_TEXT("unregisterTitle"),
    CONFIRMATION_TITLE("unregisterConfirmationTitle"),
    CONFIRMATION_MESSAGE("unregisterConfirmationMessage"),
    SUCCESS_MESSAGE("unregisterSuccessMessage"),
    CONFIRM_BUTTON("confirm");

    private static final EnumEntries entries;
    private final String key;
    
    private UnregisterStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
