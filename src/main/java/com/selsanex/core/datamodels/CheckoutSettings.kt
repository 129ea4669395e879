package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/** How the checkout feature reads items, the RFID tag format, and its security feature. */
data class CheckoutSettings(
    @SerializedName("item_read_method")
    val itemReadMethod: CheckoutReadMethod?,
    @SerializedName("tag_format")
    val tagFormat: LibraryTagFormat?,
    @SerializedName("security_feature")
    val securityFeature: CheckoutSecurityFeature
)
