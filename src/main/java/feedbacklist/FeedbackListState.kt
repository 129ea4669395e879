package feedbacklist

/** What the feedback list shows: its rows once the library's feedback sections are loaded, or nothing. */
sealed class FeedbackListState {
    /** The section headers and their rows, in list order. */
    class Success(val items: List<Any?>) : FeedbackListState()

    /** The library gives no feedback categories or links. */
    object Empty : FeedbackListState()
}
