/*
 * A facet choice with its count, and Gson maps JSON "selected" to isSelected.
 */
package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

data class EventFacetFieldFilter(
    val count: Int?,
    @SerializedName("selected") var isSelected: Boolean?,
    val value: String?
)
