/*
 * Holds an optional list of filters for one event facet.
 */
package com.selsanex.core.datamodels

data class EventFacetField(
    val filters: List<EventFacetFieldFilter>?
)
