/*
 * Pairs an ordered page of event id strings with pagination for the full result set.
 */
package com.selsanex.core.datamodels.events

import com.selsanex.core.datamodels.Pagination

data class MyEventsDataModel(
    val results: List<String>,
    val pagination: Pagination
)
