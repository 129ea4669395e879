/*
 * Refreshes the session with only the stored event filters; on success applies the dashboard data
 * with true, otherwise republishes the current dashboard sections value unchanged.
 */
package app.home

import com.selsanex.core.datamodels.Outcome
import app.errors.LoginRepository

class EventsDashboardLoader(
	private val viewModel: HomeViewModel,
) {
	suspend fun load() {
		val outcome = (viewModel.dashboardManager as LoginRepository).refreshSession(
			eventsFilterPreferences = viewModel.sharedPreferenceStorage.preferredEventFilters,
			exploreFilterPreferences = null,
		)

		when (outcome) {
			is Outcome.Success -> viewModel.applyDashboardData(outcome.value, true)
			else -> viewModel.mutableDashboardSections.value = viewModel.dashboardSections.value
		}
	}
}
