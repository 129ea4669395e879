/*
 * Holds a single nullable, mutable barcode string for a request body.
 */
package com.selsanex.core.datamodels.requestmodel

data class BarcodeRequest(var barcode: String?)
