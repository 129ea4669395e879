package app.strings2;

/**
 * Holds the lookup keys for the feedback flow's titles, hints, question and buttons; each constant
 * stores one key string, and getKey returns it unchanged.
 */
public enum FeedbackStringKey {
    CATEGORIES_TITLE("feedbackCategoriesTitle"),
    CATEGORIES_SUBTITLE("feedbackCategoriesSubtitle"),
    COMMENT_HINT("feedbackCommentHint"),
    FINISH_TITLE("feedbackFinishTitle"),
    FINISH_SUBTITLE("feedbackFinishSubtitle"),
    LINK_TITLE("feedbackLinkTitle"),
    QUESTION("feedbackQuestion"),
    SUBMIT_BUTTON("feedbackShareButtonText"),
    SUGGESTION_HINT("feedbackSuggestionHint");
    private final String key;

    FeedbackStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
