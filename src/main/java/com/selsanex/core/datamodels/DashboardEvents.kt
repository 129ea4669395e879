/*
 * An events dashboard answer: event ids, the branch, audience and type facets, paging, and a
 * featured flag, all nullable.
 */
package com.selsanex.core.datamodels

data class DashboardEvents(
    val results: List<String>?,
    val facetFields: EventFacetFields?,
    val pagination: Pagination?,
    val hasFeaturedEvents: Boolean?
)

data class EventFacetFields(
    val branchLocations: EventFacetField?,
    val eventAudiences: EventFacetField?,
    val eventTypes: EventFacetField?
)
