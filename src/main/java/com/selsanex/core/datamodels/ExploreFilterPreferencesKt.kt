/*
 * Returns the selected identifiers of the first group matching the category, or an empty list when
 * no group matches.
 */
@file:JvmName("ExploreFilterPreferencesKt")

package com.selsanex.core.datamodels

internal fun SearchFilterDataModel.selectedFilterIdentifiers(category: SearchFilterCategory): List<String> {
    return allGroups.firstOrNull { it.category == category }
        ?.selectedFilterIdentifiers()
        ?: emptyList()
}
