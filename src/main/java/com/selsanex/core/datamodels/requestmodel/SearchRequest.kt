/*
 * Describes a parcelable search and builds it from a parameter map, a saved search or a category
 * URL. It can also turn itself into a JSON request body. Missing values fall back to searchType
 * "smart", an empty query and view "grouped". Filter preferences are set only when keys with the
 * f_ prefix exist.
 */
package com.selsanex.core.datamodels.requestmodel

import android.net.Uri
import android.os.Parcelable
import androidx.core.net.toUri
import app.uri.queryParameters
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.SearchCategory
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchRequest(
    val searchType: String,
    val query: String,
    val page: Int = 1,
    val sort: String? = null,
    val filterPreferences: SearchFilterPreferences? = null,
    val view: String = "grouped",
    val savedSearchId: Long? = null
) : Parcelable {
    companion object {
        /**
         * page stays at 1, and savedSearchId is always null for requests built from a map.
         */
        fun from(searchParamsMap: Map<String, String>): SearchRequest {
            return SearchRequest(
                searchType = searchParamsMap["searchType"] ?: "smart",
                query = searchParamsMap["query"] ?: "",
                filterPreferences = SearchFilterPreferences.from(searchParamsMap),
                sort = searchParamsMap["sort"],
                view = searchParamsMap["view"] ?: "grouped",
                savedSearchId = null
            )
        }

        fun from(savedSearch: SavedSearch): SearchRequest {
            // The saved query is a relative path; a base URL is prepended so it can be parsed.
            val uri = "https://catalog.example${savedSearch.query}".toUri()
            return createRequestFromUri(uri, savedSearch.id)
        }

        fun from(category: SearchCategory): SearchRequest {
            val uri = category.url.toUri()
            return createRequestFromUri(uri)
        }

        /**
         * view and page are not read from the URI, so they keep their constructor defaults of
         * "grouped" and 1.
         */
        private fun createRequestFromUri(uri: Uri, savedSearchId: Long? = null): SearchRequest {
            val queryParameters = queryParameters(uri)
            return SearchRequest(
                searchType = queryParameters["searchType"] ?: "smart",
                query = (queryParameters["query"] ?: queryParameters["q"] ?: queryParameters["name"]) ?: "",
                sort = queryParameters["sort"],
                filterPreferences = SearchFilterPreferences.from(queryParameters),
                savedSearchId = savedSearchId
            )
        }
    }

    fun toJsonObject(): JsonObject = JsonObject().apply {
        addProperty("searchType", searchType)
        addProperty("query", query)
        addProperty("page", page)
        addProperty("view", view)
        sort?.let { addProperty("sort", it) }
        // Filter fields become top-level prefixed keys in the body. For example, a field colour
        // with red and blue adds f_colour = "red|blue".
        filterPreferences?.run { addProperties(this.toSearchParamsMap()) }
    }
}
