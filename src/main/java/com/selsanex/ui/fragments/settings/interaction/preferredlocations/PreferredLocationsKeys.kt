package com.selsanex.ui.fragments.settings.interaction.preferredlocations

/** The preferred locations screen's argument for the screen that picks locations: the preferred ones. */
const val KEY_PREF_LOCATIONS = "prefLocations"

/** The back stack entry's mark that the preferred locations changed, and the key of the result that changes them. */
const val PREFERRED_LOCATION_ACTION = "PREFERRED_LOCATION_ACTION"

/** Present in a "PREFERRED_LOCATION_ACTION" result when the list is to be saved anew. */
const val REFRESH_DATA_KEY = "refreshData"

/** The picked locations in a "PREFERRED_LOCATION_ACTION" result. */
const val KEY_SELECTED_PREF_LOCATIONS = "selectedPrefLocations"
