/*
 * Dashboard list state: items, paging flag, filter count, empty-state and search data, and explore
 * filters, all defaulting to empty or null.
 */
package com.selsanex.core.datamodels

data class DashboardData(
    var subsection: String? = null,
    val list: List<Any> = emptyList(),
    val hasMore: Boolean = false,
    val filterCount: Int? = null,
    val emptyStateData: EmptyStateData? = null,
    val searchAction: DashboardSearchAction? = null,
    val exploreFilters: List<Field> = emptyList(),
)
