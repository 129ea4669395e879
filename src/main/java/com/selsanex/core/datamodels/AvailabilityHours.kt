/*
 * Holds optional opening and closing times, each marked @RawTimeFormat.
 */
package com.selsanex.core.datamodels

data class AvailabilityHours(
    @RawTimeFormat val openTime: String?,
    @RawTimeFormat val closeTime: String?
)
