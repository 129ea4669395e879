package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * The security features for checked out items
 */
enum class CheckoutSecurityFeature {
    /** Disable security feature for checkouts */
    @SerializedName("disabled")
    DISABLED,

    /** The AFI security feature */
    @SerializedName("afi")
    AFI
}
