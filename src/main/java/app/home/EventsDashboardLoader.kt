package app.home

import com.selsanex.core.datamodels.Outcome
import app.errors.LoginRepository

class EventsDashboardLoader(
	private val viewModel: HomeViewModel,
) {
	suspend fun load() {
		// Only events filters are sent; explore filters are passed as null for this refresh.
		val outcome = (viewModel.dashboardManager as LoginRepository).refreshSession(
			eventsFilterPreferences = viewModel.sharedPreferences.eventsFilterPreferences,
			exploreFilterPreferences = null,
		)

		when (outcome) {
			is Outcome.Success -> viewModel.updateDashboard(outcome.value, true)
			is Outcome.Error -> viewModel.mutableFilteredSections.j(viewModel.filteredSections.d())
		}
	}
}
