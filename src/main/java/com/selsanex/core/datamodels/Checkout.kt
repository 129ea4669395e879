package com.selsanex.core.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Checkout feature configuration read by Gson; the access policy and read method settings are
 * declared non-null, but Gson can leave them null when the keys are absent.
 */
data class Checkout(
    /**
     * The access policy of checkout feature that is allowed for staff and customer
     */
    @SerializedName("access_policy")
    val checkoutAccessPolicy: CheckoutAccessPolicy,
    /**
     * The item read method settings of the checkout feature
     */
    @SerializedName("item_read_method_settings")
    val checkoutSettings: CheckoutSettings
) {
    /**
     * `true` if a security feature is enabled for checkouts
     */
    val isSecurityEnabled: Boolean
        get() = checkoutSettings.securityFeature != CheckoutSecurityFeature.DISABLED
}
