/*
 * Carries registration settings such as seat limits, provider and waitlist flag; any field may be
 * null.
 */
package com.selsanex.core.datamodels

data class RegistrationInfo(
        val scope: String?,
        val maxSeats: Int?,
        val instructions: String?,
        val isFull: Boolean?,
        val cap: Int?,
        val provider: String?,
        val waitlistEnabled: Boolean?
)
