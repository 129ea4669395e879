package app.search

/** The search bar's state while the bar is hidden and the empty text shows instead. */
object DashboardManagerImpl : SearchInputState()
