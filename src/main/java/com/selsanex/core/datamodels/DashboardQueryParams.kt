/*
 * facets may be null, while each facet's value is a non-null string.
 */
package com.selsanex.core.datamodels

/** The query a dashboard answer was made for, as the events filter reads it: its facets' values. */
data class DashboardQueryParams(val facets: List<DashboardQueryFacet>?)

data class DashboardQueryFacet(val value: String)
