package app.feedback

/** The feedback form's texts: its [title] (the question it asks) and [messagePart2] (the send action's text). */
data class FeedbackViewState(val title: String, val messagePart2: String)
