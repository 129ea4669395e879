/*
 * Holds one screen-view event's fields and flattens them into a map keyed by snake_case names,
 * with every value a string.
 */
package com.selsanex.core.datamodels

data class AnalyticsScreenView(
    val pageLocation: String?,
    val pageReferrer: String?,
    val pageTitle: String?,
    val debugMode: Boolean = true,
    val userType: String?,
    val subdomain: String?,
    val productId: String,
    val productVersion: String,
    val engagementTime: String
) {
    /**
     * Debug mode becomes the string "true" or "false", and the nullable entries pass through
     * toNotNullMap so the result fits Map<String, String>.
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "page_location" to pageLocation,
            "page_referrer" to pageReferrer,
            "page_title" to pageTitle,
            "debug_mode" to if (debugMode) "true" else "false",
            "user_type" to userType,
            "subdomain" to subdomain,
            "product_id" to productId,
            "product_version" to productVersion,
            "engagement_time_msec" to engagementTime
        )
            .toNotNullMap()
    }
}
