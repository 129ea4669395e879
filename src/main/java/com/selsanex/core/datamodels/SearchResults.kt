/*
 * Search response: query, type and fields are always present, while the remaining values may be
 * null.
 */
package com.selsanex.core.datamodels

data class SearchResults(
    val searchType: String,
    val query: String,
    val sort: String?,
    val bibs: List<SearchBibData>?,
    val pagination: Pagination?,
    val fields: List<Field>,
    val sortBys: List<FieldFilter>?,
    val isSearchScopeCurrent: Boolean?
)
