/*
 * Holds promo lookup parameters; searchType defaults to "smart" and limit to 3.
 */
package com.selsanex.core.datamodels.requestmodel

data class PromosRequest(
    val metadataIds: List<String>,
    val query: String,
    val searchType: String = "smart",
    val limit: Int = 3
)
