/*
 * Holds a field's id, its filter options and a hasMore flag.
 */
package com.selsanex.core.datamodels

data class Field(
    val fieldFilters: List<FieldFilter>?,
    val hasMore: Boolean?,
    val id: String?
)
