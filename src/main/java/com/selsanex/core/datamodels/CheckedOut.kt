/*
 * Bundles checkout status, next-due information, a total count and quotas, all nullable.
 */
package com.selsanex.core.datamodels

data class CheckedOut (
    val status: ItemStatus?,
    val nextDue: NextDue?,
    val total: Int?,
    val quotas: List<Quota>?
)
