/*
 * Immutable data class carrying one required promotion type string for analytics.
 */
package com.selsanex.core.datamodels

data class AnalyticsPromos(
    val promotionType: String
)
