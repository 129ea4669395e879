/*
 * An event series, with an optional id and its Definition.
 */
package com.selsanex.core.datamodels

data class EventSeriesData(
    val id: String?,
    val definition: Definition?
)
