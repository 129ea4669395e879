/*
 * Summarises the shelves as name and count pairs, and maps each shelf name to the string key of
 * its title.
 */
package com.selsanex.core.datamodels

import app.strings2.ShelfStrings

/** The patron's shelves, each with its count of titles. */
data class ShelvesSummary(val shelves: List<ShelfSummary>)

/** A shelf by its [name] (for_later, in_progress, completed) with the [count] of titles on it. */
data class ShelfSummary(val name: String, val count: Int) {
    /** The key of the shelf's title; null for a shelf the app has no title for. */
    fun nameKey(): ShelfStrings? = when (name) {
        // for_later and completed come from ShelfType; in_progress has no constant there, so it is
        // matched by its literal string.
        ShelfType.FOR_LATER.identifier -> ShelfStrings.FOR_LATER_SHELVES_TITLE
        "in_progress" -> ShelfStrings.IN_PROGRESS_SHELVES_TITLE
        ShelfType.COMPLETED.identifier -> ShelfStrings.COMPLETED_SHELVES_TITLE
        else -> null
    }
}
