package app.strings2;

/**
 * Holds the lookup keys for the forgot-password screens, one string per constant returned by
 * getKey.
 */
public enum ForgotPasswordStringKey {
    /**
     * Several keys embed the literal (passwordType), which getKey returns exactly as written.
     */
    INSTRUCTIONS("forgot(passwordType)Instructions"),
    TITLE("forgot(passwordType)NoQuestionMark"),
    FORM_INPUT_LABEL_BARCODE("barcode"),
    SUCCESS_MESSAGE_TITLE("forgot(passwordType)Success"),
    SUCCESS_MESSAGE_INSTRUCTIONS("forgot(passwordType)SuccessInstructions"),
    RESET_BUTTON_TEXT("reset(passwordType)ButtonText"),
    BUTTON_SECONDARY_KEY("backToLogin"),
    FOOTNOTE_FORGOT_PIN("forgot(passwordType)Footnote");
    private final String key;

    ForgotPasswordStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
