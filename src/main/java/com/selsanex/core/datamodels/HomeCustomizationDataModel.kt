/*
 * Describes one customizable entry keyed by a HomeStringKey header, with mutable position,
 * visibility and movement flags defaulting to enabled.
 */
package com.selsanex.core.datamodels

import app.strings2.HomeStringKey

data class HomeCustomizationDataModel(
    val header: HomeStringKey,
    var position: Int,
    var isVisible: Boolean,
    val checkedTint: Int?,
    var isUpwardMovementEnabled: Boolean = true,
    var isDownwardMovementEnabled: Boolean = true
)
