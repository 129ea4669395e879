/*
 * Id-keyed lookup tables of dashboard entities; mapping links each event to its series definition
 * and registration info in place and returns the same object.
 */
package com.selsanex.core.datamodels

data class DashboardEntities(
    val eventAudiences: Map<String, EventAudienceData>?,
    val eventTypes: Map<String, EventTypesData>?,
    val eventSeries: Map<String, EventSeriesData>?,
    var events: Map<String, EventEntityDataModel>?,
    val lists: Map<Long, StaffListData>,
    val locations: Map<String, LocationData>,
    val places: Map<String, Place>?,
    val systemMessages: Map<Long, SystemMessageData>?,
    val bibs: Map<String, BibsData>?
) : Mappable<DashboardEntities> {

    override fun isValid(): Boolean {
        return true
    }

    override fun mapToData(): DashboardEntities {
        // When eventSeries is null or lacks the event's seriesId, both fields are set to null,
        // replacing earlier values.
        events?.forEach { (_, event) ->
            event.seriesDefinition =
                eventSeries?.get(event.seriesId)?.definition
            event.seriesRegistrationInfo =
                eventSeries?.get(event.seriesId)?.definition?.registrationInfo
        }

        events = this.events
        return this
    }
}
