/*
 * Lists the saved-search screen's string keys and adds a StringProvider extension that resolves
 * one of them directly from the enum.
 */
package app.savedsearch

import app.config.StringProvider

/** The saved-search screen's string keys. */
enum class StringKey(val key: String) {
    SAVED_SEARCH_LABEL("savedSearchLabel"),
    KEYWORD_LABEL("keywordLabel"),
    AN_UNEXPECTED_ERROR_OCCURRED_TAP_TO_TRY_AGAIN("anUnexpectedErrorOccurredTapToTryAgain"),
    THIS_SAVED_SEARCH_DOES_NOT_EXIST("thisSavedSearchDoesNotExist"),
    ADD_SAVED_SEARCH_TO_HOMESCREEN_TITLE("addSavedSearchToHomescreenTitle"),
    ADD_SAVED_SEARCH_TO_HOMESCREEN_MESSAGE("addSavedSearchToHomescreenMessage"),
    NAVIGATION_CLOSE_BUTTON_ACCESSIBILITY_LABEL("navigationCloseButtonAccessibilityLabel"),
    REMOVE_SAVED_SEARCH("removeSavedSearch"),
    RUN_SAVED_SEARCH("runSavedSearch")
}

/**
 * Lets callers pass the enum constant instead of its raw key string.
 */
fun StringProvider.stringFrom(key: StringKey): String = getStringForKey(key.key)
