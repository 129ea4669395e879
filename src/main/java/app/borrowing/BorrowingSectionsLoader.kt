package app.borrowing

import app.account.AccountStatusCall
import app.config.Feature
import app.config.FeatureFlagProvider
import app.config.StringRepository
import app.errors.LoginRepository
import app.holder.HoursPresenter
import app.library.DisplayEmpty
import app.library.ShelvesInfoEvent
import app.library.ShowProgress
import app.library.support.StringFormatter
import app.library.DisplayLoading
import app.network.CallContext
import app.strings2.BorrowingStringKey
import app.strings2.ErrorStringKey
import app.strings2.LocaleProvider
import app.strings.ServiceError
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.CheckedOutStatus
import com.selsanex.core.datamodels.Outcome
import com.selsanex.ui.viewhelpers.NavigationFlow
import com.bumptech.glide.d_2
import java.text.NumberFormat
import java.util.Locale

class BorrowingSectionsLoader(val viewModel: FeatureFlagController) {
    /**
     * Builds the borrowing dashboard from the account status and posts the result, or posts an
     * empty state with an error message.
     */
    suspend fun load() {
        // Only show the loading state when no sections are displayed yet
        if (viewModel.loadState.d() !is ShelvesInfoEvent) {
            viewModel.loadState.j(ShowProgress)
        }
        val repository = viewModel.loginRepository as LoginRepository
        val outcome = repository.safeCall(AccountStatusCall(repository, null), repository.callContext as CallContext)
        when (outcome) {
            is Outcome.Success -> {
                val accountStatusModel = outcome.value as AccountStatusModel
                val dashboardManager = viewModel.dashboard as HoursPresenter
                val checkedOutSummaryModel = accountStatusModel.borrowing?.summaries?.checkedOut
                val checkedOutStatus = checkedOutSummaryModel?.status

                // Status rows appear only when both the checked-out summary and its status exist.
                // Otherwise the header is shown alone.
                val activeSection =
                    if (checkedOutSummaryModel != null && checkedOutStatus != null) {

                        val nextDueDate = checkedOutSummaryModel.nextDue?.let {
                            val dateStr = it.date
                            val locale = (dashboardManager.localeProvider as LocaleProvider).getLocale() ?: Locale.getDefault()
                            // The next due date is parsed as yyyy-MM-dd and shown as MMM d, e.g.
                            // 2024-03-05 becomes "Mar 5" in an English locale.
                            val formattedDate = d_2.g(dateStr, "yyyy-MM-dd", "MMM d", locale)

                            StringFormatter.format(dashboardManager.value as StringRepository, BorrowingStringKey.NEXT_DUE_DATE.getKey(), hashMapOf("date" to formattedDate))
                        }
                        val nextDueStatus = checkedOutSummaryModel.nextDue?.status

                        // The due date is attached only to the row that matches the next-due
                        // status, so at most one row carries it. listOfNotNull drops rows that
                        // createMaterialItem returns as null.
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
                // The header uses small padding when status rows follow it and regular padding
                // when it stands alone. A missing total is shown as "0".
                val checkoutSection = listOf(
                    dashboardManager.createLabel(
                        BorrowingStringKey.HEADER_CHECKED_OUT,
                        SizeAttributes(SettingsSection.NONE, if (activeSection.isNotEmpty()) PaddingSize.SMALL else PaddingSize.REGULAR),
                        NavigationFlow.BORROWING_CHECKED_OUT,
                        checkedOutSummaryModel?.total?.toString() ?: 0.toString()
                    )
                ) + activeSection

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

                // The holds header gets a regular top margin only when checked-out rows come
                // before it.
                val holdSection = listOf(
                    dashboardManager.createLabel(
                        BorrowingStringKey.HEADER_HOLD,
                        SizeAttributes(if(activeSection.isNotEmpty()) SettingsSection.REGULAR else SettingsSection.NONE, if (onHoldSection.isNotEmpty()) PaddingSize.SMALL else PaddingSize.REGULAR),
                        NavigationFlow.BORROWING_HOLDS,
                        onHoldSummaryModel?.totalOperative?.toString() ?: 0.toString()
                    )
                ) + onHoldSection

                // The history label is removed when its feature flag is off, like the other
                // optional labels below.
                var tertiarySection: BorrowingLabel? = dashboardManager.createLabel(
                    BorrowingStringKey.HEADER_BORROWING_HISTORY,
                    navId = NavigationFlow.BORROWING_HISTORY
                )
                val featureFlagProvider = dashboardManager.featureFlags as FeatureFlagProvider
                if (!featureFlagProvider.isEnabled(Feature.BORROWING_HISTORY)) {
                    tertiarySection = null
                }

                val feesOwed =
                    accountStatusModel.borrowing?.summaries?.fines?.totalFines
                        ?.let { NumberFormat.getCurrencyInstance(Locale.US).format(it) }
                val feesOwedSection = dashboardManager.createLabel(
                    BorrowingStringKey.HEADER_FEES,
                    navId = NavigationFlow.BORROWING_FEE_OWED, detail = feesOwed
                )

                val interlibraryLoanSection = dashboardManager.createLabel(
                    BorrowingStringKey.HEADER_INTERLIBRARY_LOAN_REQUESTS,
                    navId = NavigationFlow.BORROWING_INTERLIBRARY_LOANS,
                    detail = accountStatusModel.borrowing?.summaries?.interlibraryLoans?.total?.toString()
                ).let { if (featureFlagProvider.isEnabled(Feature.INTERLIBRARY_LOANS)) it else null }

                val messagesSection = dashboardManager.createLabel(
                    BorrowingStringKey.HEADER_MESSAGES, navId = NavigationFlow.BORROWING_MESSAGES
                ).let { if (featureFlagProvider.isEnabled(Feature.ACCOUNT_MESSAGES)) it else null }

                val suggestedPurchasesSection = dashboardManager.createLabel(
                    BorrowingStringKey.HEADER_SUGGESTED_PURCHASES, navId = NavigationFlow.BORROWING_SUGGESTED_PURCHASES
                ).let { if (featureFlagProvider.isEnabled(Feature.SUGGESTED_PURCHASES)) it else null }
                // The first visible label gets the top margin that separates it from the holds section
                val thirdSection = listOfNotNull(tertiarySection, feesOwedSection, interlibraryLoanSection, messagesSection, suggestedPurchasesSection).mapIndexed { index, item ->
                    if (index == 0) item.copy(sizeAttr = item.sizeAttr.copy(margin = if(onHoldSection.isNotEmpty()) SettingsSection.LARGE else SettingsSection.NONE))
                    else item
                }


                // Replaces any earlier ShelvesInfoEvent, which is why the progress state is
                // skipped on reload.
                viewModel.loadState.j(
                        ShelvesInfoEvent(BorrowingListModel(checkoutSection + holdSection + thirdSection))
                )
            }
            is Outcome.Error -> {
                val error = outcome.value as ServiceError
                viewModel.loadState.j(DisplayEmpty(
                        message = error.formatDescription(viewModel.stringProvider),
                        image = 2131230945,
                        buttonText = if (!error.isUnderMaintenance) viewModel.stringProvider.getStringForKey(ErrorStringKey.REFRESH_BUTTON.getKey()) else null
                ))
                // The finish state is set only on error; the success path signals completion
                // through the posted sections.
                viewModel.setState(DisplayLoading.FINISH)
            }
        }
    }

}
