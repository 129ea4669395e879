/*
 * Turns the shelves response into home sections. Each of a shelf's title ids is looked up in the
 * bundled bibs and mapped, and the chosen shelf decides the section's type and title. summary also
 * reports the size of each shelf.
 */
package com.selsanex.core.datamodels

import app.credentials.SharedPreferenceStorage
import app.strings2.HomeStringKey

/** The patron's shelves (shelf name to title ids) with their titles, as v1/shelves answers. */
data class ShelvesInfo(
    val shelves: Map<String, List<String>>?,
    val entities: DashboardEntities?
) {
    /**
     * A null shelf means for later. Ids with no bib in the entities are dropped, so the list can
     * be shorter than the shelf.
     */
    private fun titles(shelf: ShelfType?): List<BibsData> =
        shelves?.get((shelf ?: ShelfType.FOR_LATER).identifier).orEmpty()
            .mapNotNull { entities?.bibs?.get(it)?.mapToData() }

    /** A shelf's section is shown when the shelf holds titles. */
    fun validToDisplay(preferences: SharedPreferenceStorage?, filter: Pair<ShelfType?, Boolean?>): Boolean =
        titles(filter.first).isNotEmpty()

    /** The home section of the filter's shelf: the completed shelf is the rating shelf. */
    fun createDashboardSection(preferences: SharedPreferenceStorage?, filter: Pair<ShelfType?, Boolean?>): DashboardSection {
        // Any shelf other than completed, null included, gives the for-later section.
        val type = if (filter.first == ShelfType.COMPLETED) DashboardSectionType.RATING_SHELF else DashboardSectionType.FOR_LATER_SHELF
        val title = if (filter.first == ShelfType.COMPLETED) HomeStringKey.RATING_SHELF.key else HomeStringKey.FOR_LATER_SHELF.key
        // The position is the type's ordinal, so reordering DashboardSectionType changes this
        // section's position value.
        return DashboardSection(type, title, listOf(DashboardData(title, titles(filter.first))), position = type.ordinal)
    }

    /** Each shelf with the number of titles on it. */
    val summary: ShelvesSummary
        get() = ShelvesSummary(shelves.orEmpty().map { (name, ids) -> ShelfSummary(name, ids.size) })

    /** The for-later shelf's section. */
    fun mapToData(): DashboardSection = createDashboardSection(null, Pair(ShelfType.FOR_LATER, null))
}
