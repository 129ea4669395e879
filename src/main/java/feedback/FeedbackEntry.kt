package feedback

/** Where a feedback list row leads: the form of a category (FeedbackInput) or a web page (FeedbackUrl). */
abstract class FeedbackEntry
