/*
 * Checkout request for one barcode; material type defaults to PHYSICAL.
 */
package com.selsanex.core.datamodels

data class CheckoutRequest(
    val accountId: Long,
    val metadataId: String,
    val materialType: BibType = BibType.PHYSICAL,
    val barcode: String
)
