/*
 * Groups three nullable dashboard results: audiobooks, books and movies.
 */
package com.selsanex.core.datamodels

data class Explore(
    val audiobooks: DashboardResult?,
    val books: DashboardResult?,
    val movies: DashboardResult?
)
