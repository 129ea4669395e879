package com.selsanex.core.datamodels

/**
 * Holds an optional Summaries value with no further logic.
 */
internal data class Borrowing(
    val summaries: Summaries?
)
