package com.selsanex.core.datamodels

/**
 * The definition of an event or of an event series.
 */
data class Definition(
    val title: String?,
    val isCancelled: Boolean?,
    val isFeatured: Boolean?,
    val isVirtual: Boolean?,
    val branchLocationId: String?,
    val nonBranchLocationId: String?,
    val maxSeats: Int?,
    val registrationInfo: RegistrationInfo?
)
