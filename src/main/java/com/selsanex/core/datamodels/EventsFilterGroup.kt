/*
 * Turns one facet field into a group of selectable filters. A facet entry is kept only if it has a
 * value, that value has a name in the supplied map, and its count is positive. Toggling later
 * flips a filter's flag in place.
 */
package com.selsanex.core.datamodels

data class EventsFilterGroup(
    val category: EventsFilterCategory,
    var selectedFilters: Int,
    val filters: List<EventsFilter>
) {
    /**
     * Reads the current flags, so toggles are included.
     */
    fun selectedFilterIdentifiers() = filters.filter { it.isSelected }.mapNotNull { it.id }

    /**
     * Flips the first filter with a matching id and returns true, or returns false when no filter
     * has that id.
     */
    fun toggleFilter(id: String) = filters.find { it.id == id }?.let { filter ->
        filter.isSelected = !filter.isSelected
        true
    } ?: false

    companion object {
        fun from(
            category: EventsFilterCategory,
            facetField: EventFacetField?,
            filterNameMap: Map<String, String?>?,
            preferredFilterIdentifiers: Set<String> = emptySet()
        ): EventsFilterGroup? {
            val filters = facetField?.filters?.mapNotNull { filterDataModel ->
                val filter = filterDataModel.value?.let { value ->
                    val title = filterNameMap?.get(value)
                    val count = filterDataModel.count ?: 0
                    val selected = filterDataModel.isSelected ?: false
                    val boosted = preferredFilterIdentifiers.contains(value)

                    // For example, an entry with count 0 or with no name in the map is dropped.
                    if (title != null && count > 0) {
                        EventsFilter(value, title, count, boosted, selected)
                    } else {
                        null
                    }
                }

                filter
            }?.toList()

            // A null facet field or no kept entries gives null, so empty groups never appear.
            return if (filters?.isNotEmpty() == true) {
                EventsFilterGroup(
                    category,
                    filters.count { it.isSelected },
                    filters
                )
            } else {
                null
            }
        }
    }
}
