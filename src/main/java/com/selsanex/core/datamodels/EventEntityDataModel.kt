/*
 * Turns an event entity, with its optional definition, dates and series registration details, into
 * an EventsData. mapToData builds a new EventsData keyed by id and copies or formats fields into
 * it. The mutable seriesDefinition and seriesRegistrationInfo are read when mapToData runs, so set
 * them before mapping.
 */
package com.selsanex.core.datamodels

import app.library.support.DateFormats
import java.util.Date

data class EventEntityDataModel(
    val definition: Definition?,
    val id: String?,
    val indexEnd: Date?,
    val indexStart: Date?,
    val numberRegistered: Int?,
    val seriesId: String?,
    var seriesDefinition: Definition?,
    var seriesRegistrationInfo: RegistrationInfo?
) : Mappable<EventsData> {
    override fun mapToData(): EventsData {
        // A null id becomes an empty string, so the result's id is never null.
        val data = EventsData(id.orEmpty())
        with(data) {
            title = definition?.title
            isCancelled = definition?.isCancelled
            isFeatured = definition?.isFeatured
            // The branch location wins, and the non-branch location is used only when the branch
            // one is null.
            branchId = definition?.branchLocationId ?: definition?.nonBranchLocationId
            // startDate stays null without indexStart, which the same-day comparison below relies
            // on.
            var startDate: String? = null
            if (indexStart != null) {
                day = DateFormats.create("dd").format(indexStart)
                month = DateFormats.create("MMM").format(indexStart)
                startDate = DateFormats.create("yyyy-MM-dd").format(indexStart)
            }
            // Single-day events (or events with no dates) show only the start
            if (startDate == indexEnd?.let { DateFormats.create("yyyy-MM-dd").format(it) }) {
                eventDuration =
                    indexStart?.let { DateFormats.create("MMM dd, yyyy h:mma").format(it) }
            } else {
                // For a multi-day event, the start and end strings are joined by an en dash and a
                // line break.
                eventDuration =
                    listOf(
                        indexStart?.let {
                            DateFormats.create("MMM dd, yyyy h:mma").format(it)
                        },
                        indexEnd?.let {
                            DateFormats.create("MMM dd, yyyy h:mma").format(it)
                        }
                    ).joinToString(" –\n")
            }
            isVirtual = definition?.isVirtual
            // The qualified receiver reads the entity's values, not EventsData's properties of the
            // same name.
            this.seriesId = this@EventEntityDataModel.seriesId
            cap = seriesRegistrationInfo?.cap
            maxSeats = definition?.maxSeats
            numberRegistered = this@EventEntityDataModel.numberRegistered
            seriesTitle = seriesDefinition?.title
            // Both cap and this field come from the same series cap.
            seriesRegistrationCap = seriesRegistrationInfo?.cap
            seriesWaitlistEnabled = seriesRegistrationInfo?.waitlistEnabled
            seriesRegistrationProvider = seriesRegistrationInfo?.provider
        }
        return data
    }

    override fun isValid(): Boolean {
        return true
    }
}
