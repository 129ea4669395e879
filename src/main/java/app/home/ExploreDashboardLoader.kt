/*
 * Refreshes the session with only the stored explore filters; on success applies the dashboard
 * data with false, otherwise republishes the current dashboard sections value unchanged.
 */
package app.home

import com.selsanex.core.datamodels.Outcome
import app.errors.LoginRepository

class ExploreDashboardLoader(
	private val viewModel: HomeViewModel,
) {
	suspend fun load() {
		val outcome = (viewModel.dashboardManager as LoginRepository).refreshSession(
			eventsFilterPreferences = null,
			exploreFilterPreferences = viewModel.sharedPreferenceStorage.preferredExploreFilters,
		)

		when (outcome) {
			is Outcome.Success -> viewModel.applyDashboardData(outcome.value, false)
			else -> viewModel.mutableDashboardSections.value = viewModel.dashboardSections.value
		}
	}
}
