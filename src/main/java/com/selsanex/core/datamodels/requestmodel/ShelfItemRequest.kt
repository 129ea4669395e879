/*
 * Request data that ties a user and a shelf item to a shelf, with an optional privacy flag.
 */
package com.selsanex.core.datamodels.requestmodel

data class ShelfItemRequest(
    val userId: String,
    val shelfItemId: String,
    val shelf: String,
    val privateItem: Boolean?
)
