/*
 * Builds SearchResults by hand and checks three things: how SearchFilterDataModel.from groups and
 * orders the filters, how toggling a sort option behaves, and what SearchFilterPreferences keeps.
 */
package com.selsanex.core.datamodels

import org.junit.Assert.assertEquals
import org.junit.Test

/** Search-result facets become filter groups, and only the chosen filters go into the next request. */
class SearchFilterDataModelTest {
    /**
     * Makes a filter with count 1 and its value passed both uppercased and as given; a group, when
     * one is given, is wrapped in a one-item list.
     */
    private fun filter(value: String, applied: Boolean = false, group: String? = null) =
        FieldFilter(applied, 1, group?.let { listOf(it) }, value.uppercase(), value)

    @Test
    fun facetsBecomeGroupsAndOnlySelectedFiltersAreKept() {
        val format = Field(listOf(filter("dvd", group = "MOVIES_TV_VIDEO"), filter("bk", true, "BOOKS"), filter("ab", group = "AUDIOBOOKS_SPOKEN_WORD")), false, "format")
        val audience = Field(listOf(filter("adult")), false, "audience")
        val results = SearchResults("smart", "river", null, null, null, listOf(format, audience),
            listOf(filter("title", true), filter("relevance")), true)

        val model = SearchFilterDataModel.from(results)!!
        // Groups come out as audience, format, sort, although the results list format first.
        assertEquals(listOf(SearchFilterCategory.AUDIENCE, SearchFilterCategory.FORMAT, SearchFilterCategory.SORT_BY), model.allGroups.map { it.category })
        // Format subgroups follow the fixed order, not the response's.
        val formats = model.allGroups[1] as SearchFilterGroup.NestedGroup
        assertEquals(listOf("BOOKS", "AUDIOBOOKS_SPOKEN_WORD", "MOVIES_TV_VIDEO"), formats.subgroups.map { it.id })

        // Sorting is a single choice and never becomes a field preference.
        model.toggleFilter("relevance", SearchFilterCategory.SORT_BY)
        // Title was applied; after toggling relevance, relevance is the only selection.
        assertEquals(listOf("relevance"), model.allGroups.last().selectedFilterIdentifiers())
        val preferences = SearchFilterPreferences.from(model)
        // Only format's applied bk survives: audience has nothing applied, and the sort is left
        // out.
        assertEquals(listOf(SearchFilterFieldPreference("format", listOf("bk"))), preferences.fields)
    }
}
