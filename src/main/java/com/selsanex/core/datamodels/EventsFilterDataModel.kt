/*
 * Builds the events filter model from dashboard data. EventsFilterGroup.from makes the location,
 * audience and event-type groups from the event facet fields, and this file builds an
 * event-options group from the dashboard's options. Saved EventsFilterPreferences only decide
 * which option filters start selected. Filters are changed in place, so toggleFilter and
 * selectedFilterCount work on the same shared filter objects.
 */
package com.selsanex.core.datamodels

import app.config.StringProvider
import app.library.support.StringFormatter

data class EventsFilterDataModel(
    val groups: List<EventsFilterGroup>,
    val resultCount: Int
) {
    /**
     * Counts selected filters by reading each filter's isSelected flag, so the result includes
     * toggles; the groups' selectedFilters fields are not read.
     */
    fun selectedFilterCount() = groups.sumOf { it.selectedFilterIdentifiers().count() }

    /**
     * Acts on the first group of that category; returns false when there is no such group or it
     * has no filter with that id.
     */
    fun toggleFilter(filterId: String, category: EventsFilterCategory): Boolean =
        groups.find { it.category == category }?.toggleFilter(filterId) ?: false

    companion object {
        /**
         * Option filters get count 0 and boost false; the title is the option's name resource with
         * the localized word put in its "option" placeholder, or empty without a string provider.
         */
        private fun createEventFilter(
            stringsDataSource: StringProvider?,
            id: String,
            eventOption: EventOption,
            localizedString: String,
            selected: Boolean = false
        ) = EventsFilter(
            id,
            stringsDataSource?.let {
                StringFormatter.formatStringResource(it, eventOption.name.key, hashMapOf("option" to localizedString))
            }.orEmpty(),
            0,
            false,
            selected
        )

        /**
         * The selected count comes from the saved options list, not from the built filters; a null
         * options map gives an empty filter list.
         */
        private fun createEventOptionsGroup(
            dashboardDataModel: DashboardDataModel,
            eventsFilterPreferences: EventsFilterPreferences?,
            stringsDataSource: StringProvider?,
            localizedMessages: Map<String, String>?
        ) = EventsFilterGroup(
            category = EventsFilterCategory.EVENT_OPTIONS,
            selectedFilters = eventsFilterPreferences?.options?.count() ?: 0,
            filters = dashboardDataModel.mapToData().options?.mapNotNull {
                getEventOptionFilter(
                    eventsFilterPreferences,
                    stringsDataSource,
                    localizedMessages,
                    it.key,
                    it.value
                )
            }?.toList().orEmpty()
        )

        private fun getEventOptionFilter(
            eventsFilterPreferences: EventsFilterPreferences?,
            stringsDataSource: StringProvider?,
            localizedMessages: Map<String, String>?,
            id: String,
            eventOption: EventOption
        ) = run {
            // getValue throws if a non-null localizedMessages lacks the key; a null map gives a
            // null label, which becomes empty below.
            val cancelled = localizedMessages?.getValue("cancelled")?.lowercase()
            val featured = localizedMessages?.getValue("featured")
            // Saved options ["a"] make the option stored under key "a" selected; null preferences
            // leave it unselected.
            val selected = eventsFilterPreferences?.options?.contains(id) ?: false

            // Only CANCELLED and FEATURED give a filter; any other id gives null, which mapNotNull
            // drops.
            when (eventOption.id) {
                EventOptionId.CANCELLED -> {
                    createEventFilter(
                        stringsDataSource,
                        id,
                        eventOption,
                        cancelled.orEmpty(),
                        selected
                    )
                }
                EventOptionId.FEATURED -> {
                    createEventFilter(stringsDataSource, id, eventOption, featured.orEmpty(), selected)
                }
                else -> null
            }
        }

        /**
         * Returns null when events or their facet fields are missing, or when all three facet
         * groups are null; groups are ordered location, audience, event types, options.
         */
        fun from(
            dashboardDataModel: DashboardDataModel,
            preferredLocationIdentifiers: Set<String>,
            eventsFilterPreferences: EventsFilterPreferences?,
            stringsDataSource: StringProvider?,
            localizedMessages: Map<String, String>?
        ): EventsFilterDataModel? {
            val eventsData = dashboardDataModel.events
            val eventFacetFields = eventsData?.facetFields

            return if (eventFacetFields != null && eventsData != null) {
                // Only location filters receive the preferred identifiers, so only they can be
                // boosted.
                val locationGroup = EventsFilterGroup.from(
                    category = EventsFilterCategory.LOCATION,
                    facetField = eventFacetFields.branchLocations,
                    filterNameMap = dashboardDataModel.entities?.locations?.mapValues { it.value?.name },
                    preferredFilterIdentifiers = preferredLocationIdentifiers
                )
                val audiencesGroup = EventsFilterGroup.from(
                    category = EventsFilterCategory.AUDIENCE,
                    facetField = eventFacetFields.eventAudiences,
                    filterNameMap = dashboardDataModel.entities?.eventAudiences?.mapValues { it.value.name }
                )
                val typesGroup = EventsFilterGroup.from(
                    category = EventsFilterCategory.EVENT_TYPES,
                    facetField = eventFacetFields.eventTypes,
                    filterNameMap = dashboardDataModel.entities?.eventTypes?.mapValues { it.value.name },
                )
                val groups = mutableListOf(locationGroup, audiencesGroup, typesGroup)

                // The options group is only added when at least one facet group exists
                if (groups.filterNotNull().isNotEmpty()) {
                    val optionsGroup = createEventOptionsGroup(
                        dashboardDataModel,
                        eventsFilterPreferences,
                        stringsDataSource,
                        localizedMessages
                    )
                    groups.add(optionsGroup)
                    EventsFilterDataModel(
                        groups = groups.filterNotNull().toList(),
                        resultCount = eventsData.pagination?.count ?: 0
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
