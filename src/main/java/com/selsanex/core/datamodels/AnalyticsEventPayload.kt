package com.selsanex.core.datamodels

/**
 * The body of one Measurement Protocol post: client id, user id and the events.
 */
data class AnalyticsEventPayload(
    val gaClientId: String,
    val encodedLibraryCardId: String?,
    val events: List<Map<String, Any>>
)
