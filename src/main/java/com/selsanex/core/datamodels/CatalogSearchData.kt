/*
 * Groups the nullable parts of a catalog search: query, results, fields, sort options, pagination
 * and a did-you-mean suggestion.
 */
package com.selsanex.core.datamodels

data class CatalogSearchData(
    val didYouMeanQuerySuggestion: String?,
    val didYouMeanResultCount: Int?,
    val fields: List<Field>?,
    val pagination: Pagination?,
    val query: String?,
    val results: List<Result>?,
    val searchType: String?,
    val sortBys: List<SortBy>?,
    val scope: String?
)
