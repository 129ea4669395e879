/*
 * Stores the selected filter ids for each category. from copies the current selections out of a
 * filter model, and clear returns empty lists.
 */
package com.selsanex.core.datamodels

data class EventsFilterPreferences(
    val audiences: List<String> = emptyList(),
    val eventTypes: List<String> = emptyList(),
    val locations: List<String> = emptyList(),
    val options: List<String> = emptyList(),
) {
    companion object {
        fun clear() = EventsFilterPreferences()

        fun from(filterDataModel: EventsFilterDataModel) = EventsFilterPreferences(
            audiences = filterDataModel.selectedFilterIdentifiers(EventsFilterCategory.AUDIENCE),
            eventTypes = filterDataModel.selectedFilterIdentifiers(EventsFilterCategory.EVENT_TYPES),
            locations = filterDataModel.selectedFilterIdentifiers(EventsFilterCategory.LOCATION),
            options = filterDataModel.selectedFilterIdentifiers(EventsFilterCategory.EVENT_OPTIONS),
        )
    }
}

/**
 * Reads the first group of the category; a missing group gives an empty list.
 */
private fun EventsFilterDataModel.selectedFilterIdentifiers(category: EventsFilterCategory) = groups
    .find { it.category == category }
    ?.selectedFilterIdentifiers()
    .orEmpty()
