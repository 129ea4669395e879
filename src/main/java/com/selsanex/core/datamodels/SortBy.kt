package com.selsanex.core.datamodels

/** A sort order the search offers; applied marks the one in use. */
data class SortBy(val id: String?, val applied: Boolean?)
