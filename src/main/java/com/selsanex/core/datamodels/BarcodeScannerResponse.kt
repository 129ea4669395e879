/*
 * Carries a scanned barcode value plus an optional integer type defaulting to null.
 */
package com.selsanex.core.datamodels

data class BarcodeScannerResponse(
    val type: Int? = null,

    val barcodeValue: String
)
