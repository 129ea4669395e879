/*
 * Immutable data class wrapping one required subdomain string for analytics.
 */
package com.selsanex.core.datamodels

data class AnalyticsOrganization(
    val subdomain: String
)
