package com.selsanex.core.datamodels

import sections.HomeSectionKey

/**
 * position and the movement flags are mutable so an entry can be reordered in place.
 */
data class HomeCustomizationDataModel(
    val header: HomeSectionKey,
    var position: Int,
    var isVisible: Boolean,
    val checkedTint: Int?,
    var isUpwardMovementEnabled: Boolean = true,
    var isDownwardMovementEnabled: Boolean = true
)
