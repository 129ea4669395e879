package com.selsanex.core.datamodels

/** The title an analytics event is about: its id, metadata id, title and format. */
data class AnalyticsBibInfo(
    val id: String?,
    val metadataId: String?,
    val title: String?,
    val format: String?
)
