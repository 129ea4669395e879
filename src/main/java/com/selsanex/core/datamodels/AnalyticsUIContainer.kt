/*
 * Describes a UI component for analytics, where only componentType is required.
 */
package com.selsanex.core.datamodels

data class AnalyticsUIContainer(
    val type: String?,
    val title: String?,
    val componentType: String,
    val componentLabel: String?,
    val position: String?
)
