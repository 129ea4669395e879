package com.selsanex.core.datamodels

/**
 * The branch page's header section: the branch's name, its open/closed status (as
 * BranchHoursFormatter.computeBranchStatus gives it), distance and whether it is preferred.
 */
data class Name(
    val title: String,
    val name: String,
    val availabilityStatus: Pair<*, *>,
    val distanceDisplayText: String?,
    val distanceAccessibilityLabel: String?,
    val isPreferred: Boolean,
    val preferenceDisplayText: String?
)
