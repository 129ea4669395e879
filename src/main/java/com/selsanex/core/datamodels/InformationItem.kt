package com.selsanex.core.datamodels

/** A row of the branch page's facilities or features: its label and the page it links to. */
data class InformationItem(
    val title: String,
    val url: String?
)
