package com.selsanex.core.datamodels

/**
 * status is a pair of strings whose meaning is set by the code that builds it.
 */
internal data class BranchClosure(
    val title: String,
    val date: String,
    val status: Pair<String, String>,
)
