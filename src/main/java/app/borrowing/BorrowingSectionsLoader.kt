/*
 * Builds the borrowing dashboard's list of rows from the account status fetched through the view
 * model's repository. It then publishes either that list or an error state to the view model's
 * load state. The success path assembles three groups in order: a checked-out header with its
 * status rows, a holds header with its status rows, then a run of optional labels gated by feature
 * flags. The spacing and padding of each header depend on whether rows sit above or below it. The
 * error path publishes an empty state and finishes the performance trace.
 */
package app.borrowing

import api.coroutines.TimedRefreshContinuation
import app.config.FeatureFlag
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.errors.LoginRepository
import app.holder.HoursPresenter
import app.library.DisplayEmpty
import app.library.ShelvesInfoEvent
import app.library.support.DateFormats
import app.library.support.StringFormatter
import app.library.DisplayLoading
import app.performance.PerformanceEvent
import app.strings2.BorrowingStringKey
import app.strings2.ErrorStringKey
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.CheckedOutStatus
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.viewhelpers.NavigationFlow
import mappers.DefaultFailureMapper
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds no state of its own: every read and write goes through the given view model, so load can
 * run again and replace the list it published before.
 */
class BorrowingSectionsLoader(val viewModel: FeatureFlagController) {
    suspend fun load() {
        // Only show the loading state when no sections are displayed yet
        if (viewModel.loadState.value !is ShelvesInfoEvent) {
            viewModel.loadState.value = DisplayLoading
        }
        val repository = viewModel.loginRepository as LoginRepository
        // The fetch runs inside the lambda, and the mapper turns a failure into a
        // LocalizableError. Success therefore carries the account status and Error carries the
        // mapped error. Any other Outcome case falls through and leaves the load state as it was
        // set above.
        val outcome = repository.callWithErrorMapping<AccountStatusModel, LocalizableError>({ TimedRefreshContinuation(repository)() }, DefaultFailureMapper())
        when (outcome) {
            is Outcome.Success -> {
                val accountStatusModel = outcome.value as AccountStatusModel
                val dashboardManager = viewModel.dashboard as HoursPresenter
                // Each step of this path is null-safe. A missing borrowing block, summary or
                // checked-out summary gives null, and the checked-out status rows are then skipped
                // entirely.
                val checkedOutSummaryModel = accountStatusModel.borrowing?.summaries?.checkedOut
                val checkedOutStatus = checkedOutSummaryModel?.status

                val activeSection =
                    if (checkedOutSummaryModel != null && checkedOutStatus != null) {

                        // Built once and offered to all three status rows. The due date is
                        // reformatted from the yyyy-MM-dd pattern to the short MMM d pattern in
                        // the dashboard's locale, or in the device default when that is null. The
                        // result is put into the NEXT_DUE_DATE string under the date placeholder.
                        val nextDueDate = checkedOutSummaryModel.nextDue?.let {
                            val dateStr = it.date
                            val locale = (dashboardManager.second as LocaleProvider).getLocale() ?: Locale.getDefault()
                            val formattedDate = DateFormats.reformatDate(dateStr, "yyyy-MM-dd", "MMM d", locale) ?: ""

                            StringFormatter.formatStringResource(dashboardManager.third as StringProvider, BorrowingStringKey.NEXT_DUE_DATE.getKey(), hashMapOf("date" to formattedDate))
                        }
                        val nextDueStatus = checkedOutSummaryModel.nextDue?.status

                        // listOfNotNull drops any row the factory returns as null, so this list
                        // holds zero to three items. The due date goes only on the row that
                        // matches the next due status. With status OVERDUE the overdue row shows
                        // it and the other two get null; a status matching none of the three shows
                        // it nowhere.
                        listOfNotNull(
                            dashboardManager.createMaterialItem(
                                checkedOutStatus.overdue,
                                2131231012,
                                BorrowingStringKey.CHECKED_OUT_STATUS_OVERDUE,
                                NavigationFlow.BORROWING_OVERDUE,
                                if(nextDueStatus == CheckedOutStatus.OVERDUE) nextDueDate else null
                            ),
                            dashboardManager.createMaterialItem(
                                checkedOutStatus.dueSoon,
                                2131231008,
                                BorrowingStringKey.CHECKED_OUT_STATUS_COMING_DUE,
                                NavigationFlow.BORROWING_DUE_SOON,
                                if(nextDueStatus == CheckedOutStatus.COMING_DUE) nextDueDate else null
                            ),
                            dashboardManager.createMaterialItem(
                                checkedOutStatus.out,
                                2131231008,
                                BorrowingStringKey.CHECKED_OUT_STATUS_OUT,
                                NavigationFlow.BORROWING_OUT,
                                if(nextDueStatus == CheckedOutStatus.OUT) nextDueDate else null
                            )
                        )
                    } else
                        emptyList()
                // The header is always present, even when there are no status rows. Its count
                // falls back to "0" when the summary or its total is missing. Padding is SMALL
                // when status rows follow it and REGULAR when the header stands alone.
                val checkoutSection = listOf(
                    dashboardManager.createLabel(
                        BorrowingStringKey.HEADER_CHECKED_OUT,
                        SizeAttributes(SpacingSize.NONE, if (activeSection.isNotEmpty()) PaddingSize.SMALL else PaddingSize.REGULAR),
                        NavigationFlow.BORROWING_CHECKED_OUT,
                        checkedOutSummaryModel?.total?.toString() ?: 0.toString()
                    )
                ) + activeSection

                // Only the holds status is tested here. Hold rows never carry a due date.
                val onHoldSummaryModel = accountStatusModel.borrowing?.summaries?.holds
                val onHoldStatus = onHoldSummaryModel?.status
                val onHoldSection =
                    if (onHoldStatus != null) {
                        listOfNotNull(
                            dashboardManager.createMaterialItem(
                                onHoldStatus.readyForPickUp,
                                2131231009,
                                BorrowingStringKey.HOLD_STATUS_READY_FOR_PICKUP,
                                NavigationFlow.BORROWING_READY,
                                null
                            ),
                            dashboardManager.createMaterialItem(
                                onHoldStatus.inTransit,
                                2131231010,
                                BorrowingStringKey.HOLD_STATUS_READY_FOR_IN_TRANSIT,
                                NavigationFlow.BORROWING_IN_TRANSIT,
                                null
                            ),
                            dashboardManager.createMaterialItem(
                                onHoldStatus.notYetAvailable,
                                2131231011,
                                BorrowingStringKey.HOLD_STATUS_READY_FOR_NOT_YET_AVAILABLE,
                                NavigationFlow.BORROWING_NOT_YET_AVAILABLE,
                                null
                            ),
                            dashboardManager.createMaterialItem(
                                onHoldStatus.suspended,
                                2131231013,
                                BorrowingStringKey.HOLD_STATUS_READY_FOR_SUSPENDED,
                                NavigationFlow.BORROWING_SUSPENDED,
                                null
                            )
                        )
                    } else
                        emptyList()

                // Spacing above the holds header is REGULAR only when checked-out status rows sit
                // above it. Padding follows the same rule as the checked-out header. The count
                // shown is totalOperative, with a fallback of "0".
                val holdSection = listOf(
                    dashboardManager.createLabel(
                        BorrowingStringKey.HEADER_HOLD,
                        SizeAttributes(if(activeSection.isNotEmpty()) SpacingSize.REGULAR else SpacingSize.NONE, if (onHoldSection.isNotEmpty()) PaddingSize.SMALL else PaddingSize.REGULAR),
                        NavigationFlow.BORROWING_HOLDS,
                        onHoldSummaryModel?.totalOperative?.toString() ?: 0.toString()
                    )
                ) + onHoldSection

                // Created first and then dropped when the BORROWING_HISTORY flag is off, so in
                // that case it never reaches the list.
                var tertiarySection: HeaderItem? = HoursPresenter.createDefaultLabel(
                    dashboardManager, BorrowingStringKey.HEADER_BORROWING_HISTORY,
                    NavigationFlow.BORROWING_HISTORY, null, 8
                )
                // This provider also gates the interlibrary loan, messages and suggested purchases
                // labels below; the fees label has no flag.
                val featureFlagProvider = dashboardManager.first as FeatureFlagProvider
                if (!featureFlagProvider.isEnabled(FeatureFlag.BORROWING_HISTORY)) {
                    tertiarySection = null
                }

                // Null when no fines total is present. Otherwise the total is formatted as US
                // currency regardless of the user's locale; for example, 12.5 becomes $12.50.
                val feesOwed =
                    accountStatusModel.borrowing?.summaries?.fines?.totalFines
                        ?.let { NumberFormat.getCurrencyInstance(Locale.US).format(it) }
                val feesOwedSection = HoursPresenter.createDefaultLabel(
                    dashboardManager, BorrowingStringKey.HEADER_FEES,
                    NavigationFlow.BORROWING_FEE_OWED, feesOwed, 0
                )

                // Unlike the two headers above, a missing count is passed on as null rather than
                // replaced with "0".
                val interlibraryLoanSection = HoursPresenter.createDefaultLabel(
                    dashboardManager, BorrowingStringKey.HEADER_INTERLIBRARY_LOAN_REQUESTS,
                    NavigationFlow.BORROWING_INTERLIBRARY_LOANS,
                    accountStatusModel.borrowing?.summaries?.interlibraryLoans?.total?.toString(), 0
                ).let { if (featureFlagProvider.isEnabled(FeatureFlag.INTERLIBRARY_LOANS)) it else null }

                val messagesSection = HoursPresenter.createDefaultLabel(
                    dashboardManager, BorrowingStringKey.HEADER_MESSAGES, NavigationFlow.BORROWING_MESSAGES, null, 8
                ).let { if (featureFlagProvider.isEnabled(FeatureFlag.ACCOUNT_MESSAGES)) it else null }

                val suggestedPurchasesSection = HoursPresenter.createDefaultLabel(
                    dashboardManager, BorrowingStringKey.HEADER_SUGGESTED_PURCHASES, NavigationFlow.BORROWING_SUGGESTED_PURCHASES, null, 8
                ).let { if (featureFlagProvider.isEnabled(FeatureFlag.SUGGESTED_PURCHASES)) it else null }
                // The first visible label gets the top margin that separates it from the holds section
                val thirdSection = listOfNotNull(tertiarySection, feesOwedSection, interlibraryLoanSection, messagesSection, suggestedPurchasesSection).mapIndexed { index, item ->
                    if (index == 0) HeaderItem(item.label, SizeAttributes(if(onHoldSection.isNotEmpty()) SpacingSize.LARGE else SpacingSize.NONE, item.sizeAttributes.padding), item.value, item.navAction)
                    else item
                }


                // The three groups are joined in display order into a new ArrayList. In the
                // trailing group, only the first label that survives the flag checks is rebuilt
                // with LARGE spacing, or NONE when there are no hold rows, and it keeps its own
                // padding. For example, with history off the fees label is the one rebuilt.
                viewModel.loadState.value =
                        ShelvesInfoEvent(BorrowingListModel(ArrayList(checkoutSection + holdSection + thirdSection)))
            }
            is Outcome.Error -> {
                // The refresh button label is left out while the error reports maintenance, so the
                // empty state offers no retry then.
                val error = outcome.value as LocalizableError
                viewModel.loadState.value = DisplayEmpty(
                        LocalizableError.formatDescription(error, viewModel.stringProvider),
                        2131230945, null,
                        if (!error.isUnderMaintenance) viewModel.stringProvider.getStringForKey(ErrorStringKey.REFRESH_BUTTON.getKey()) else null,
                        null, null, 52
                )
                // The trace is finished only on this path; the success path never calls
                // startTracing.
                viewModel.startTracing(PerformanceEvent.FINISH)
            }
            else -> Unit
        }
    }

}
