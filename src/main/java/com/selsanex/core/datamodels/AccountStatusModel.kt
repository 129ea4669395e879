/*
 * Plain data holders for the account-status answer. Every field is nullable, so callers must
 * handle any part being absent.
 */
package com.selsanex.core.datamodels

/** The patron's account status (v1/accounts/{id}/status): the borrowing summaries. */
data class AccountStatusModel(val borrowing: Borrowing?)

/**
 * The four borrowing summaries: checked out, holds, fines and interlibrary loans.
 */
data class Summaries(
    val checkedOut: CheckedOut?,
    val holds: Holds?,
    val fines: Fines?,
    val interlibraryLoans: InterlibraryLoans?
)

/** Checked-out items by due state. */
data class ItemStatus(val overdue: MaterialType?, val dueSoon: MaterialType?, val out: MaterialType?)

/** The next due date (yyyy-MM-dd) and the state of the items due then. */
data class NextDue(val date: String?, val status: CheckedOutStatus?)

/**
 * A holds count beside its breakdown by state in HoldStatus; either may be null.
 */
data class Holds(val totalOperative: Int?, val status: HoldStatus?)

/** Holds by state. */
data class HoldStatus(
    val readyForPickUp: MaterialType?,
    val inTransit: MaterialType?,
    val notYetAvailable: MaterialType?,
    val suspended: MaterialType?
)

data class InterlibraryLoans(val total: Int?)
