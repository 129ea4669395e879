/*
 * Builds the filter groups for a search screen, either from a search response or from dashboard
 * explore filters, and keeps the result count alongside them. Each category whose field is present
 * in the source becomes a group through SearchFilterGroup.from. The search path also appends a
 * sort group and passes preferred locations only to the location availability group. The dashboard
 * path keeps only audience, language and genre groups. Extension properties below decide which
 * categories are hidden and derive localization keys and subgroups.
 */
package com.selsanex.core.datamodels

import android.annotation.SuppressLint
import app.config.StringProvider

data class SearchFilterDataModel(
    val allGroups: List<SearchFilterGroup>,
    val resultCount: Int
) {
    /**
     * Hidden groups are those whose category isHidden reports true, which is only ON_ORDER.
     */
    fun getHiddenGroups() = allGroups.filter { it.category.isHidden }

    fun getVisibleGroups() = allGroups.filter { it.category.isHidden.not() }

    fun selectedVisibleFilter() = getVisibleGroups().map { it.selectedFilters() }

    @Suppress("unused")
    fun selectedVisibleFilterCount() = getVisibleGroups().sumOf { it.selectedFilters().toSet().size }

    /**
     * Only the first group with a matching category is toggled, and false is returned when no
     * group has that category.
     */
    fun toggleFilter(filterId: String, category: SearchFilterCategory): Boolean {
        val group = allGroups.firstOrNull { it.category == category } ?: return false
        return group.toggleFilter(filterId)
    }

    companion object {

        /**
         * The following function builds a `SearchFilterDataModel` instance from a `SearchResults` object.
         * It builds one group for every category that has a field in the search response, plus the sort group.
         *
         * @param preferredLocationIdentifiers is only passed on to the location availability group
         *
         * @param stringsDataSource optional strings source, passed on to every group
         *
         */
        @SuppressLint("DefaultLocale")
        fun from(searchResults: SearchResults,
                 preferredLocationIdentifiers: Set<String> = setOf(),
                 gatewayMessages: Map<String, String>? = null,
                 stringsDataSource: StringProvider? = null): SearchFilterDataModel? {
            // A missing pagination gives a count of zero.
            val resultCount = searchResults.pagination?.count ?: 0
            var allGroups = SearchFilterCategory.entries.mapNotNull { category ->
                val field = category.findField(searchResults)
                // Other categories get an empty set, so preferred locations affect only the
                // location availability group.
                val preferredLocations = if (category == SearchFilterCategory.LOCATION_AVAILABILITY) preferredLocationIdentifiers else setOf()
                val result = field?.fieldFilters?.let {
                    SearchFilterGroup.from(
                        category,
                        it,
                        preferredLocations,
                        gatewayMessages,
                        stringsDataSource
                    )
                }
                return@mapNotNull result
            }.toMutableList()

            // The sort group is added even when sortBys is null, in which case it is built from an
            // empty list.
            allGroups.add(SearchFilterGroup.from(SearchFilterCategory.SORT_BY,
                                                 searchResults.sortBys ?: listOf(),
                                                 setOf(),
                                                 gatewayMessages,
                                                 stringsDataSource))

            return if (allGroups.isNotEmpty()) {
                SearchFilterDataModel(allGroups, resultCount)
            } else {
                null
            }
        }

        fun from(dashboardDataModel: DashboardDataModel,
                 gatewayMessages: Map<String, String>? = null,
                 stringsDataSource: StringProvider? = null): SearchFilterDataModel? {
            // This local extension shadows the private one at the bottom and searches the
            // dashboard's explore filters by the category key.
            fun SearchFilterCategory.findField(): Field? {
                return dashboardDataModel.exploreFilters?.find { it.id == key }
            }

            // The count sums books, audiobooks and movies, treating any missing part as zero; for
            // example 10 books, no audiobooks and 5 movies give 15.
            val resultCount = (dashboardDataModel.explore?.books?.pagination?.count ?: 0) +
                (dashboardDataModel.explore?.audiobooks?.pagination?.count ?: 0) +
                (dashboardDataModel.explore?.movies?.pagination?.count ?: 0)
            var exploreFilters = SearchFilterCategory.entries.mapNotNull { category ->
                val field = category.findField()
                val result = field?.fieldFilters?.let {
                    SearchFilterGroup.from(
                        category,
                        it,
                        setOf(),
                        gatewayMessages,
                        stringsDataSource
                    )
                }

                // Groups for every other category are dropped here even when the dashboard
                // supplies a field for them.
                if (result != null &&
                    (result.category == SearchFilterCategory.AUDIENCE ||
                        result.category == SearchFilterCategory.LANGUAGE ||
                        result.category == SearchFilterCategory.GENRE)) {
                    result
                } else {
                    null
                }
            }

            return if (exploreFilters.isNotEmpty()) {
                SearchFilterDataModel(exploreFilters, resultCount)
            } else {
                null
            }
        }

        /**
         * Entries of fields may be null, so the safe call makes a null entry never match.
         */
        private fun SearchFilterCategory.findField(searchResults: SearchResults): Field? {
            return searchResults.fields.find { it?.id == key }
        }
    }
}

internal val SearchFilterCategory.categoryName: String
    get() {
        return when (this) {
            // LANGUAGE uses its enum constant name, while every other category uses its key.
            SearchFilterCategory.LANGUAGE -> name
            else -> key
        }
    }

internal val SearchFilterCategory.groupLocalizationKey: String
    get() {
        // The category name and the word field are joined with a dot; a categoryName of X yields
        // X.field.
        return listOf(categoryName, "field").joinToString(".")
    }

internal val SearchFilterCategory.hasSubgroups: Boolean
    get() = availableSubgroups.isNotEmpty()

/**
 * Null is returned for every category except FORMAT.
 */
internal val SearchFilterCategory.subgroupLocalizationKeyPrefix: String?
    // Prefix of the localization keys of subgroups; only the format category has one
    get() {
        return when (this) {
            SearchFilterCategory.FORMAT -> "SUPERFORMAT"
            else -> null
        }
    }

internal val SearchFilterCategory.availableSubgroups: List<String>
    get() {
        return when (this) {
            // These subgroups are listed only for FORMAT, so hasSubgroups is true for no other
            // category.
            SearchFilterCategory.FORMAT -> listOf(
                "BOOKS",
                "AUDIOBOOKS_SPOKEN_WORD",
                "MOVIES_TV_VIDEO",
                "MUSIC_SOUND",
                "GAMES_INTERACTIVE_MEDIA",
                "JOURNALS_MAGAZINES",
                "ACCESSIBLE_FORMATS",
                "OTHER"
            )
            else -> listOf()
        }
    }

internal val SearchFilterCategory.isHidden: Boolean
    get() {
        return when (this) {
            // Only ON_ORDER is hidden, so it is excluded from visible groups and their selected
            // filters.
            SearchFilterCategory.ON_ORDER -> true
            else -> false
        }
    }
