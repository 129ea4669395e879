/*
 * Builds the "my upcoming events" dashboard section from a page of registered event ids and the
 * shared entity maps. Each id is resolved in the entities, given its series data, mapped to
 * EventsData and given a branch name; the result is wrapped in one DashboardData inside the
 * section. Ids with no matching entity are dropped rather than failing, and isValid reports
 * whether every id resolves.
 */
package com.selsanex.core.datamodels.events

import app.strings2.EventsStringKey
import app.strings2.HomeStringKey
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.Mappable

data class RegisteredEventsDataModel(
    val events: MyEventsDataModel,
    val entities: EventsEntities
) : Mappable<DashboardSection> {
    override fun mapToData(): DashboardSection = createMyUpcomingEventSection()

    private fun createMyEventsSection(): DashboardData {
        val eventListItems = mutableListOf<EventsData>()
        // Keeps the order of results; the series fields are set on the event objects held in the
        // map, so the change stays on the shared entities.
        events.results.mapNotNull { id -> entities.events.entries.firstOrNull { it.key == id } }.forEach { event ->
            event.value.seriesDefinition = entities.eventSeries?.get(event.value.seriesId)?.definition
            event.value.seriesRegistrationInfo = entities.eventSeries?.get(event.value.seriesId)?.definition?.registrationInfo
            val eventData = event.value.mapToData()
            eventData.analyticsTitleAccessibilityLabel = EventsStringKey.MY_UPCOMING_EVENTS.getKey()
            eventListItems.add(eventData)
        }

        // Only the first three events are shown on the dashboard
        val eventList = eventListItems.take(3)
        // Virtual events get the online label; otherwise locations is tried before places, and the
        // name stays null without a branch id or a match.
        eventList.forEach { eventsData ->
            eventsData.branchName = when (eventsData.isVirtual) {
                true -> HomeStringKey.ONLINE_EVENT.getKey()
                else -> eventsData.branchId?.let { branchId ->
                    entities.locations[branchId]?.name
                        ?: entities.places[branchId]?.name
                }
            }
        }
        val pagination = events.pagination
        // hasMore uses the total count, not the list size: a count of 5 with three shown gives
        // true, and a count of 3 gives false.
        return DashboardData(null, list = eventList, hasMore = pagination.count > 3)
    }

    /**
     * The unnamed arguments after hasSeeAll fill the following constructor parameters in order,
     * ending with the section type's ordinal.
     */
    private fun createMyUpcomingEventSection(): DashboardSection = DashboardSection(
        type = DashboardSectionType.MY_UPCOMING_EVENTS,
        title = HomeStringKey.REGISTERED_EVENTS_TITLE.getKey(),
        list = listOf(createMyEventsSection()),
        hasSeeAll = true,
        null,
        DashboardSectionType.MY_UPCOMING_EVENTS.ordinal
    )

    /**
     * True for an empty results list; a single id missing from the events map makes it false.
     */
    override fun isValid(): Boolean =
        events.results.all { result -> entities.events.containsKey(result) }
}
