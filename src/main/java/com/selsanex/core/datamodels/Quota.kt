/*
 * Groups a type label with remaining and total counts, each of them nullable.
 */
package com.selsanex.core.datamodels

data class Quota(
    val type: String?,
    val remaining: Int?,
    val total: Int?
)
