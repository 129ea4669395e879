/*
 * Holds an id and a name, and either one may be missing.
 */
package com.selsanex.core.datamodels

data class EventAudienceData(
    val id: String?,
    val name: String?
)
