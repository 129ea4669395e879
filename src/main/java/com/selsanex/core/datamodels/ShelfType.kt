/*
 * The two shelves the app names as constants; ShelvesSummary matches in_progress by its string
 * alone.
 */
package com.selsanex.core.datamodels

/** The patron's shelves an item can be put on; identifier is the shelf's name in the API paths. */
enum class ShelfType(val identifier: String) {
    FOR_LATER("for_later"),
    COMPLETED("completed")
}
