/*
 * Holds a user's optional id and type plus a required gaId.
 */
package com.selsanex.core.datamodels

data class AnalyticsUser(
    val id: String?,
    val type: String?,
    val gaId: String
)
