/*
 * Holds the user's preferred filter ids per field as a Parcelable list, one entry per field. It
 * can be built from explore preferences or from filter groups, either given directly or taken from
 * a data model's allGroups.
 */
package com.selsanex.core.datamodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFilterPreferences(val fields: List<SearchFilterFieldPreference>) : Parcelable {

    companion object {
        fun from(filterDataModel: SearchFilterDataModel): SearchFilterPreferences {
            return from(filterDataModel.allGroups)
        }

        /**
         * Produces entries in the order audience, genre, language, skipping empty lists; returns
         * null rather than an empty object when all three are empty.
         */
        fun from(exploreFilterPreferences: ExploreFilterPreferences): SearchFilterPreferences? {
            val preferences = listOf(
                if (exploreFilterPreferences.audiences.isNotEmpty()) {
                    SearchFilterFieldPreference(
                        fieldIdentifier = SearchFilterCategory.AUDIENCE.key,
                        preferredFilterIdentifiers = exploreFilterPreferences.audiences
                    )
                } else null,
                if (exploreFilterPreferences.genres.isNotEmpty()) {
                    SearchFilterFieldPreference(
                        fieldIdentifier = SearchFilterCategory.GENRE.key,
                        preferredFilterIdentifiers = exploreFilterPreferences.genres
                    )
                } else null,
                if (exploreFilterPreferences.languages.isNotEmpty()) {
                    SearchFilterFieldPreference(
                        fieldIdentifier = SearchFilterCategory.LANGUAGE.key,
                        preferredFilterIdentifiers = exploreFilterPreferences.languages
                    )
                } else null
            ).filterNotNull()
            return if (preferences.isNotEmpty()) {
                SearchFilterPreferences(preferences.toList())
            } else null
        }

        /**
         * Skips sort groups and groups with nothing selected. The group id serves as the field
         * identifier; for groups built by SearchFilterGroup.from, that id is the category key.
         */
        fun from(filterGroups: List<SearchFilterGroup>): SearchFilterPreferences {
            return SearchFilterPreferences(filterGroups.mapNotNull { filterGroup ->
                val fieldValues = filterGroup.selectedFilters().map { it.id }
                if (filterGroup.category != SearchFilterCategory.SORT_BY && fieldValues.isNotEmpty()) {
                    SearchFilterFieldPreference(
                        fieldIdentifier = filterGroup.id,
                        preferredFilterIdentifiers = fieldValues
                    )
                } else {
                    null
                }
            })
        }
    }
}
