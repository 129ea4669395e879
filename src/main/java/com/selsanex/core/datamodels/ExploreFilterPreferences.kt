/*
 * Holds the selected audience, language and genre identifiers for explore filtering, built either
 * empty through clear or from a search filter model through from.
 */
package com.selsanex.core.datamodels

data class ExploreFilterPreferences(
    val audiences: List<String> = emptyList(),
    val languages: List<String> = emptyList(),
    val genres: List<String> = emptyList()
) {
    companion object {
        fun clear(): ExploreFilterPreferences {
            return ExploreFilterPreferences()
        }
        /**
         * Each list comes from the first group of the matching category, so a model with no group
         * of that category gives an empty list.
         */
        fun from(filterDataModel: SearchFilterDataModel): ExploreFilterPreferences {
            return ExploreFilterPreferences(
                audiences = filterDataModel.selectedFilterIdentifiers(SearchFilterCategory.AUDIENCE),
                languages = filterDataModel.selectedFilterIdentifiers(SearchFilterCategory.LANGUAGE),
                genres = filterDataModel.selectedFilterIdentifiers(SearchFilterCategory.GENRE)
            )
        }
    }
}
