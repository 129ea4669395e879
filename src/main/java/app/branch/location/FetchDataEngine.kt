package app.branch.location

import app.config.LibraryManager

/** The branch detail's events part: its library manager and view model (no member is called yet). */
class FetchDataEngine(val libraryManager: LibraryManager, val viewModel: LocationViewModel)
