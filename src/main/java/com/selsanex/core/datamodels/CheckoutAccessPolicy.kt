package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Checkout enabled access policy to use checkout feature for both staff and customer
 */
enum class CheckoutAccessPolicy {
    /** Disable checkout feature for all */
    @SerializedName("disabled")
    DISABLED,

    /** Enable checkout feature for both staff and customer to perform checkout */
    @SerializedName("enabled_for_all")
    ENABLED_FOR_ALL,

    /** Enable checkout feature only to staff to perform checkout */
    @SerializedName("enabled_for_staff")
    ENABLED_FOR_STAFF,

    /** Enable checkout feature for all who use the rfid flow */
    @SerializedName("enabled_for_all_rfid")
    ENABLED_FOR_ALL_RFID
}
