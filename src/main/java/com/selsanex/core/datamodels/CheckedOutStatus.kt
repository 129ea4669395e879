/*
 * Lists three checkout states: out, coming due and overdue.
 */
package com.selsanex.core.datamodels

enum class CheckedOutStatus {
    OUT, COMING_DUE, OVERDUE
}
