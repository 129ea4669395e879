/*
 * Maps login-screen texts and the invalid-credentials error to localization keys exposed through
 * getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum LoginStrings {
    LOGIN("login"),
    BACK_TO_LOGIN("backToLogin"),
    NO_LIBRARY_CARD("noLibraryCard"),
    FORM_INPUT_LABEL_USERNAME("usernameOrBarcode"),
    /**
     * This key and the next embed the literal segment (passwordType), unlike the plain keys around
     * them; getKey returns that text unchanged, so keep it byte-for-byte.
     */
    FORM_INPUT_LABEL_PASSWORD("(passwordType)"),
    FORGOT_PASSWORD("forgot(passwordType)WithQuestionMark"),
    REMOVE_CARD_MESSAGE("libraryCardDialogTitle"),
    ERROR_INVALID_CREDENTIALS("errorMessageInvalidUsernameOrPin"),
    REGISTRATION_TITLE("completeRegistration");

    private static final EnumEntries entries;
    private final String key;
    
    private LoginStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
