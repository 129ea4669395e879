package app.branch.location

/** The branch detail's hours part: its view model (no member is called yet). */
class HoursEngine(val viewModel: LocationViewModel)
