/*
 * Fetches shelf information through the dashboard manager, maps it into one section appended to
 * the shared dashboard list, then hands that list on to viewModel.loadRegisteredEvents.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import java.util.ArrayList
import app.errors.LoginRepository

class AccountDashboardLoader(
	private val viewModel: HomeViewModel,
	private val dashboardItems: ArrayList<DashboardSection>,
	private val isRefresh: Boolean,
) {
	suspend fun load() {
		val repository = viewModel.dashboardManager as LoginRepository
		val outcome = repository.getShelvesInfo()
		when (outcome) {
			is Outcome.Success -> {
				dashboardItems.add(outcome.value.mapToData())
				viewModel.loadRegisteredEvents(dashboardItems, isRefresh)
			}

			is Outcome.Error -> {
				// On a first load an error ends the chain with an error state; on refresh the list
				// goes on without this section.
				if (!isRefresh) {
					viewModel.mutableLibraryState.value = viewModel.errorState(outcome.value)
					viewModel.mutableIsLoading.value = false
				} else {
					viewModel.loadRegisteredEvents(dashboardItems, true)
				}
			}

			else -> viewModel.loadRegisteredEvents(dashboardItems, isRefresh)
		}
	}
}
