/*
 * An event type with an optional id, image id and name.
 */
package com.selsanex.core.datamodels

data class EventTypesData(
    val id: String?,
    val imageId: String?,
    val name: String?
)
