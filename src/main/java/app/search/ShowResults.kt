package app.search

/** The search screen's state while it shows the results of a request. */
object ShowResults
