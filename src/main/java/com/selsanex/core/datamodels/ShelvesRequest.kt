package com.selsanex.core.datamodels

/** Which shelves (or shelf items) of an account to read. */
data class ShelvesRequest(
    val accountId: String,
    val name: String? = null,
    val shelfName: String? = null,
    val labelIds: List<String>? = null,
    val tagIds: List<String>? = null,
    val rating: Boolean? = null
)
