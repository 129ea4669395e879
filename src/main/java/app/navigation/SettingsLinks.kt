package app.navigation

/** The settings pages that open a link of the library's. */
enum class SettingsLinks { TELL_US_WHAT_YOU_THINK, SUGGEST_FOR_PURCHASE }
