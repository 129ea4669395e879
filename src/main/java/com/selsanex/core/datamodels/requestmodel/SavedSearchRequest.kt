/*
 * Builds the JSON body for saving a search. name and searchType go in as plain properties. A
 * "query" property holds a URL-style query string built from the query, searchType, each filter
 * field and sort.
 */
package com.selsanex.core.datamodels.requestmodel

import com.selsanex.core.datamodels.SearchFilterPreferences
import com.google.gson.JsonObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

data class SavedSearchRequest(
    val name: String,
    var query: String,
    val searchType: String,
    val filterPreferences: SearchFilterPreferences? = null,
    val sort: String? = null
) {

    private fun encode(value: String): String {
        return try {
            URLEncoder.encode(value, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            value
        }
    }

    fun toJsonObject(): JsonObject = JsonObject().apply {
        addProperty("searchType", searchType)
        addProperty("name", name)

        val querySegments = mutableListOf<String>()
        // Only this first segment carries the leading "?". The free-text query and filter values
        // are URL-encoded, while searchType and sort are inserted as they stand.
        querySegments.add("?query=" + encode(query))
        querySegments.add("searchType=$searchType")
        filterPreferences?.run {
            fields?.forEach { field ->
                querySegments.add(field.requestParameterKey + "=" + encode(field.requestParameterValue))
            }
        }
        sort?.let { querySegments.add("sort=$it") }

        // Empty segments are dropped so no stray "&" appears.
        val queryString = querySegments.filter { it.isNotEmpty() }.joinToString("&")
        addProperty("query", queryString)
    }
}
