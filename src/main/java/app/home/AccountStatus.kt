package app.home

/** The home screen's account tiles: how many items are overdue, due soon, ready, and the fees owed. */
data class AccountStatus(
    val overdueCount: Int,
    val dueSoonCount: Int,
    val readyCount: Int,
    val feesOwed: Double
)
