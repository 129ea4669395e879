package com.selsanex.core.datamodels

/** A page of a paged list: [page] of [pages], [count] items in all, [limit] a page. */
data class Pagination(val count: Int, val page: Int, val limit: Int, val pages: Int)

/** The positions of this page's first and last items among all [Pagination.count] (1-based). */
fun Pagination.getPageRange(): Pair<Int, Int> =
    Pair(minOf((page - 1) * limit + 1, count), minOf(page * limit, count))
