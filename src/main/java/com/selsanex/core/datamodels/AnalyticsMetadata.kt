/*
 * Immutable data class holding three optional string fields for analytics metadata.
 */
package com.selsanex.core.datamodels

data class AnalyticsMetadata(
    val categoryType: String?,
    val value: String?,
    val enrichmentProvider: String?
)
