/*
 * Fetches the most recent news posts, appends them as a section to the shared dashboard list, and
 * passes the list on to viewModel.loadBlogPosts.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import java.util.ArrayList
import app.library.support.WebContentFetcher

class NewsSectionLoader(
	private val viewModel: HomeViewModel,
	private val dashboardItems: ArrayList<DashboardSection>,
	private val isRefresh: Boolean,
) {
	suspend fun load() {
		val outcome = WebContentFetcher.fetch(
			viewModel.dashboardManager,
			WebContentPostType.NEWS,
			SortingOrder.RECENT,
		)
		when (outcome) {
			is Outcome.Success -> {
				val section = outcome.value.createDashboardSection(WebContentPostType.NEWS)
				// An empty news section is left out, but the chain still continues to the blog
				// posts.
				if (section.list.isNotEmpty()) dashboardItems.add(section)
				viewModel.loadBlogPosts(dashboardItems, isRefresh)
			}

			is Outcome.Error -> {
				// On a first load an error ends the chain here: the error state is set and loading
				// is cleared, so loadBlogPosts is not called; on refresh the list gathered so far
				// is passed on.
				if (!isRefresh) {
					viewModel.mutableLibraryState.value = viewModel.errorState(outcome.value)
					viewModel.mutableIsLoading.value = false
				} else {
					viewModel.loadBlogPosts(dashboardItems, true)
				}
			}

			else -> viewModel.loadBlogPosts(dashboardItems, true)
		}
	}
}
