/*
 * Builds a filter group from FieldFilter input and keeps it in one of two shapes: a flat list of
 * SearchFilters, or a set of named subgroups that each hold a flat list. The from factory picks
 * the shape by category.hasSubgroups. Both shapes are then read through filters(). Selection state
 * lives in each SearchFilter's mutable isSelected, so toggleFilter changes the shared filter
 * objects in place. Later calls to selectedFilters() or selectedFilterIdentifiers() see that
 * change, and so does any holder of the same SearchFilter objects.
 */
package com.selsanex.core.datamodels

import app.config.StringProvider

sealed class SearchFilterGroup(
    val id: String,
    val name: String,
    val category: SearchFilterCategory,
    val totalApplied: Int
) {
    class FlattenedGroup(
        id: String,
        name: String,
        category: SearchFilterCategory,
        totalApplied: Int,
        val filters: List<SearchFilter>
    ) : SearchFilterGroup(id, name, category, totalApplied)

    class NestedGroup(
        id: String,
        name: String,
        category: SearchFilterCategory,
        totalApplied: Int,
        val subgroups: List<FlattenedGroup>
    ) : SearchFilterGroup(id, name, category, totalApplied)

    // MARK: - Accessing Filters

    fun filters(): List<SearchFilter> = when (this) {
        is FlattenedGroup -> filters
        is NestedGroup -> subgroups.flatMap { it.filters }
    }

    /**
     * In a NestedGroup, a filter placed in two subgroups appears twice in filters(), so its id can
     * be listed twice here.
     */
    fun selectedFilterIdentifiers(): List<String> =
        filters().mapNotNull { filter -> if (filter.isSelected) filter.id else null }

    fun selectedFilters(): List<SearchFilter> =
        filters().filter { filter -> filter.isSelected }

    fun toggleFilter(id: String): Boolean {
        // Sort options act as a single choice. The matching filter becomes selected and every
        // other one is cleared. The call returns true even when no id matches, which leaves all of
        // them cleared.
        if (category == SearchFilterCategory.SORT_BY) {
            filters().forEach { filter -> filter.isSelected = filter.id == id }
            return true
        }
        // find takes the first match; in nested groups that is the same object as any repeat in
        // another subgroup, so flipping it once updates every subgroup.
        filters().find { it.id == id }?.let { filter ->
            filter.isSelected = !filter.isSelected
            return true
        }
        return false
    }

    companion object {
        // MARK: - Building

        fun from(
            category: SearchFilterCategory,
            fieldFilters: List<FieldFilter?>,
            preferredFilterIdentifiers: Set<String>,
            gatewayMessages: Map<String, String>?,
            stringsDataSource: StringProvider?
        ): SearchFilterGroup {
            val id = category.key
            val localizationKey = category.groupLocalizationKey
            // Sort groups take their name from stringsDataSource by the category key. Other groups
            // look up the group localization key and fall back to the id. A null source gives a
            // null name, which becomes "" below.
            val name = when (category) {
                SearchFilterCategory.SORT_BY -> stringsDataSource?.getStringForKey(SearchFilterCategory.SORT_BY.key)
                else -> gatewayMessages?.getOrDefault(localizationKey, id)
            }

            // Counts only non-null field filters whose applied is true, so [applied=true, null,
            // applied=false] gives 1.
            val totalApplied = fieldFilters.count { it?.applied == true }
            return if (category.hasSubgroups) {
                val subgroups = subgroupsFrom(category, fieldFilters, preferredFilterIdentifiers, gatewayMessages)
                NestedGroup(id, name.orEmpty(), category, totalApplied, subgroups)
            } else {
                val filters = filtersFrom(category, fieldFilters, preferredFilterIdentifiers, gatewayMessages)
                FlattenedGroup(id, name.orEmpty(), category, totalApplied, filters)
            }
        }

        // MARK: - Building Filters and Subgroups

        private fun filtersFrom(
            category: SearchFilterCategory,
            fieldFilters: List<FieldFilter?>,
            preferredFilterIdentifiers: Set<String>,
            gatewayMessages: Map<String, String>?
        ): List<SearchFilter> {
            // Drops null field filters and any that SearchFilter.from turns into null, keeping
            // input order.
            return fieldFilters.mapNotNull { fieldFilter ->
                fieldFilter?.let { fieldFilter ->
                    SearchFilter.from(
                        category = category,
                        fieldFilter = fieldFilter,
                        preferredFilterIdentifiers = preferredFilterIdentifiers,
                        gatewayMessages = gatewayMessages
                    )
                }
            }
        }

        private fun subgroupsFrom(
            category: SearchFilterCategory,
            fieldFilters: List<FieldFilter?>,
            preferredFilterIdentifiers: Set<String>,
            gatewayMessages: Map<String, String>?
        ): List<FlattenedGroup> {
            val filtersBySubgroup = mutableMapOf<String, MutableList<SearchFilter>>()
            // Each built filter is added to every subgroup named in its groupIds, skipping null
            // ids. A field filter with null groupIds ends up in no subgroup.
            fieldFilters.forEach { fieldFilter ->
                fieldFilter?.let { fieldFilter ->
                    SearchFilter.from(
                        category = category,
                        fieldFilter = fieldFilter,
                        preferredFilterIdentifiers = preferredFilterIdentifiers,
                        gatewayMessages = gatewayMessages
                    )?.let { filter ->
                        fieldFilter.groupIds?.forEach { groupId ->
                            groupId?.let {
                                filtersBySubgroup.getOrPut(key = it) { mutableListOf() }
                                    .add(filter)
                            }
                        }
                    }
                }
            }

            // Output order follows category.availableSubgroups. Ids not listed there are dropped,
            // and so are subgroups without filters.
            return category.availableSubgroups.mapNotNull { id ->
                filtersBySubgroup[id]?.takeIf { it.isNotEmpty() }?.let { filters ->
                    val localizationKey = getSubgroupLocalizationKey(category, id)
                    // Uses the id as the name when there is no key prefix or no message for the
                    // key.
                    val name = localizationKey?.let { key -> gatewayMessages?.get(key) } ?: id
                    FlattenedGroup(
                        id = id,
                        name = name,
                        category = category,
                        totalApplied = 0, // only top-level groups have applied filters
                        filters = filters
                    )
                }
            }
        }

        /**
         * With prefix "p" and id "x" this gives "p.x"; without a prefix it returns null.
         */
        private fun getSubgroupLocalizationKey(category: SearchFilterCategory, id: String): String? {
            return category.subgroupLocalizationKeyPrefix?.let { prefix ->
                "$prefix.$id"
            }
        }
    }
}
