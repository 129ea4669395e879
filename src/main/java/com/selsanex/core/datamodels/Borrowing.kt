/*
 * Holds an optional summaries object as a plain immutable value.
 */
package com.selsanex.core.datamodels

data class Borrowing(
    val summaries: Summaries?
)
