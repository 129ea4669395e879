package com.selsanex.core.datamodels

/** A page of a paged list: [page] of [pages], [count] items in all, [limit] a page. */
data class Pagination(val count: Int, val page: Int, val limit: Int, val pages: Int)

/** True while a page follows this one. */
fun Pagination.hasMore(): Boolean = page < pages
