package app.search

/**
 * Receives the item action sheet's format action: the metadata id of the format the patron chose
 * (the search screen opens that title's availability by location).
 */
fun interface AnalyticsLogger {
    /** Called with the chosen format's metadata id. */
    fun trackDownload(metadataId: String)
}
