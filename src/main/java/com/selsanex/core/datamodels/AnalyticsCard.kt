package com.selsanex.core.datamodels

/** The content card an analytics event was done on: its id, content type and title. */
data class AnalyticsCard(
    val id: String,
    val contentType: String,
    val title: String
)
