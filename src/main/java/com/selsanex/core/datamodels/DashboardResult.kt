package com.selsanex.core.datamodels

/**
 * One explore row: bib ids (resolved in DashboardEntities.bibs) and paging.
 */
data class DashboardResult(
    val results: List<String>?,
    val pagination: Pagination?,
    val searchParamsMap: Map<String, String>? = null
)
