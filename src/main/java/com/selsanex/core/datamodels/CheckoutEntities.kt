/*
 * Holds checkouts by string key; CheckoutDataModel matches their values by metadataId.
 */
package com.selsanex.core.datamodels

data class CheckoutEntities(
    val checkouts: Map<String, CheckedOutItem>
)
