package com.selsanex.core.datamodels

/**
 * status is the day's open/closed state with its hours text (none when closed).
 */
internal data class BranchClosure(
    val title: String,
    val date: String,
    val status: Pair<BranchStatus, String?>,
)
