/*
 * Reduces the account-status answer to the four tile values, with every missing level of the
 * nested summaries falling back to zero.
 */
package app.home

import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.totalCount

/** The home screen's account tiles: how many items are overdue, due soon, ready, and the fees owed. */
data class AccountStatus(
    val overdueCount: Int,
    val dueSoonCount: Int,
    val readyCount: Int,
    val feesOwed: Double
)

/** The tiles' counts from the borrowing summaries; a missing summary counts as none. */
fun AccountStatusModel.mapToData(): AccountStatus = borrowing?.summaries.let {
    /**
     * The plain let, not ?.let, runs even when summaries is null, so a patron with no summaries
     * gets 0, 0, 0 and 0.0 rather than a null status.
     */
    AccountStatus(
        it?.checkedOut?.status?.overdue?.totalCount() ?: 0,
        it?.checkedOut?.status?.dueSoon?.totalCount() ?: 0,
        it?.holds?.status?.readyForPickUp?.totalCount() ?: 0,
        it?.fines?.totalFines ?: 0.0
    )
}
