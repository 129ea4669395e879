/*
 * Maps rating and comment texts, request results and count forms to localization keys returned by
 * getKey.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum RatingStrings {
    RATING_COMMENT_HINT("ratingCommentHint"),
    RATING_COMMENT_SUBMIT_SUCCESS_MESSAGE("ratingCommentSubmitSuccessMessage"),
    /**
     * Four count forms (many, one, zero and zero-half) have separate keys; the enum holds no count
     * logic, so the caller selects the form.
     */
    RATING_COUNT_MANY("ratingCountMany"),
    RATING_COUNT_ONE("ratingCountOne"),
    RATING_COUNT_ZERO("ratingCountZero"),
    RATING_COUNT_ZERO_HALF("ratingCountZeroHalf"),
    RATING_ADD_COMMENT("addComment"),
    RATING_YOURS("ratingYours"),
    RATING_SAVE_COMMENT("saveComment"),
    RATING_COMMENT_DISCLAIMER("ratingCommentDisclaimer"),
    RATING_COMMENT_TOGGLE_TEXT("ratingCommentToggleText"),
    RATING_REMOVED_TEXT("ratingRemovedText"),
    RATING_POST_REQUEST_SUCCESS_MESSAGE("ratingPostRequestSuccessMessage"),
    RATING_UPDATE_REQUEST_SUCCESS_MESSAGE("ratingUpdateRequestSuccessMessage"),
    /**
     * Uses the same key as RATING_REMOVED_TEXT, so the deletion success message and the removed
     * text read the same.
     */
    RATING_DELETE_REQUEST_SUCCESS_MESSAGE("ratingRemovedText"),
    RATING_REQUEST_ERROR_MESSAGE("ratingRequestErrorMessage"),
    RATING_TITLE_DELETE_SUCCESS_MESSAGE("ratingTitleDeleteSuccessMessage"),
    /**
     * The constant and the key differ in wording; lookups use rateItemYourRatingButtonTitle.
     */
    RATE_THIS_BUTTON_TITLE("rateItemYourRatingButtonTitle");

    private static final EnumEntries entries;
    private final String key;
    
    private RatingStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
