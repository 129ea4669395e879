/*
 * Carries the id, title and type of web content, all required.
 */
package com.selsanex.core.datamodels

data class AnalyticsWebContent(
    val id: String,
    val title: String,
    val type: String
)
