package com.selsanex.core.datamodels

/**
 * One GA4 Measurement Protocol event: its name and its parameters.
 */
data class AnalyticsEvent(
    val eventName: String,
    val data: Map<String, String?>
)
