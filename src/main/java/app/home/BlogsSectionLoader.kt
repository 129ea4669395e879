/*
 * Fetches the most recent blog posts, appends them as a section to the shared dashboard list, and
 * hands the list on to viewModel.loadRatingShelf.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import java.util.ArrayList
import app.library.support.WebContentFetcher

class BlogsSectionLoader(
	private val viewModel: HomeViewModel,
	private val dashboardItems: ArrayList<DashboardSection>,
	private val isRefresh: Boolean,
) {
	suspend fun load() {
		val outcome = WebContentFetcher.fetch(
			viewModel.dashboardManager,
			WebContentPostType.BLOGS,
			SortingOrder.RECENT,
		)
		when (outcome) {
			is Outcome.Success -> {
				val section = outcome.value.createDashboardSection(WebContentPostType.BLOGS)
				// Only a non-empty section is added, so a fetch with no posts leaves the list as
				// it was.
				if (section.list.isNotEmpty()) dashboardItems.add(section)
				viewModel.loadRatingShelf(dashboardItems, isRefresh)
			}

			is Outcome.Error -> {
				// A first-load error stops here with the error state set and loading cleared; a
				// refresh continues with the list unchanged.
				if (!isRefresh) {
					viewModel.mutableLibraryState.value = viewModel.errorState(outcome.value)
					viewModel.mutableIsLoading.value = false
				} else {
					viewModel.loadRatingShelf(dashboardItems, true)
				}
			}

			else -> viewModel.loadRatingShelf(dashboardItems, true)
		}
	}
}
