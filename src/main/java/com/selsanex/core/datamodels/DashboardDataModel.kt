/*
 * Parsed dashboard response whose mapping resolves system message ids into message objects and
 * sets the event filter options. mapToData mutates this instance's var fields and returns itself,
 * so each call overwrites systemMessagesList and options.
 */
package com.selsanex.core.datamodels

import app.strings2.EventsStringKey
import com.google.gson.annotations.SerializedName

data class DashboardDataModel(

    val entities: DashboardEntities?,
    val events: DashboardEvents?,
    val explore: Explore?,
    val exploreFilters: List<Field>?,
    val lists: Lists?,
    var options: Map<String, EventOption>?,
    @SerializedName(value = "systemMessages")
    val systemMessageItems: SystemMessageListModel?,
    var systemMessagesList: List<SystemMessageData>? = null,
    val queryParams: DashboardQueryParams? = null

) : Mappable<DashboardDataModel> {
    /**
     * Only the entities section decides validity; every other section may be absent.
     */
    override fun isValid(): Boolean {
        return entities != null
    }

    override fun mapToData(): DashboardDataModel {
        // The entities' mapToData mutates and returns the same object, so events inside
        // this.entities get their series fields even though the result is held only locally.
        val entities: DashboardEntities? = this.entities?.mapToData()

        // Stays null when there are no system message ids to resolve
        val systemMessageList: MutableList<SystemMessageData>? =
            this.systemMessageItems?.items?.let { mutableListOf() }
        // Ids with no matching entity are skipped and order follows the id list, so ids [1, 2]
        // with only 1 known give one message.
        this.systemMessageItems?.items?.forEach { id ->
            entities?.systemMessages?.get(id)?.let {
                systemMessageList?.add(it)
            }
        }
        systemMessagesList = systemMessageList

        // Any parsed options are replaced: CANCELLED is always present, and FEATURED is added only
        // when events report featured events.
        options =
            if (this.events?.hasFeaturedEvents == true) {
                mapOf(
                    "FEATURED" to
                        EventOption(
                            EventOptionId.FEATURED,
                            EventsStringKey.EVENT_FILTER_OPTION_FEATURED
                        ),
                    "CANCELLED" to
                        EventOption(
                            EventOptionId.CANCELLED,
                            EventsStringKey.EVENT_FILTER_OPTION_CANCELLED
                        ),
                )
            } else {
                mapOf(
                    "CANCELLED" to
                        EventOption(
                            EventOptionId.CANCELLED,
                            EventsStringKey.EVENT_FILTER_OPTION_CANCELLED
                        ),
                )
            }
        return this
    }
}
