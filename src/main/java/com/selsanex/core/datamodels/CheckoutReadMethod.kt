package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The method of checkout feature uses to read the barcode or item rfid
 */
enum class CheckoutReadMethod {
    /** The checkout read method is using Radio Frequency Identification */
    @SerializedName("rfid")
    RFID,

    /** The checkout read method is using barcode of the item */
    @SerializedName("barcode")
    BARCODE
}
