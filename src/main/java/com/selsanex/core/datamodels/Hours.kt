/*
 * Holds a title, a value and a today flag, with optional special-hours data and a note that
 * default to null.
 */
package com.selsanex.core.datamodels

data class Hours(
    val title: String,
    val value: String,
    val isToday: Boolean,
    val specialHourTime: SpecialHoursData? = null,
    val hourNote: String? = null
)
