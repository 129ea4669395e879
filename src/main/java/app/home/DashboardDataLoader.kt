/*
 * Refreshes the session with the stored event and explore filters, and on success publishes the
 * dashboard data, saves the explore filters derived from it, builds the dashboard sections and
 * starts the shelf chain at viewModel.loadForLaterShelf with true.
 */
package app.home

import com.selsanex.core.datamodels.ExploreFilterPreferences
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterDataModel
import app.strings2.DashboardSectionBuilder
import app.library.LibraryInformationLoader
import app.errors.LoginRepository

class DashboardDataLoader(
    private val viewModel: HomeViewModel,
) {
    suspend fun load() {
        val repository = viewModel.dashboardManager as LoginRepository
        // When no explore filters are stored, a default ExploreFilterPreferences is sent instead
        // of null.
        val outcome = repository.refreshSession(
            eventsFilterPreferences = repository.getEventsFilterPreferences(),
            exploreFilterPreferences = repository.sharedPreferenceStorage.preferredExploreFilters
                ?: ExploreFilterPreferences(),
        )

        when (outcome) {
            is Outcome.Success -> {
                val dashboard = outcome.value.mapToData()
                viewModel.mutableDashboardData.value = dashboard

                // The filter model is built from the new dashboard plus the library's localized
                // messages, which may be null.
                val filters = SearchFilterDataModel.from(
                    dashboard,
                    viewModel.libraryInformation?.localizedMessages,
                    viewModel,
                )

                val filtersToSave = ExploreFilterPreferences(
                    audiences = filters.buildFilterIds(SearchFilterCategory.AUDIENCE.key),
                    languages = filters.buildFilterIds(SearchFilterCategory.LANGUAGE.key),
                    genres = filters.buildFilterIds(SearchFilterCategory.GENRE.key),
                )

                // The same filters go to both the shared and the user preference storage.
                viewModel.sharedPreferenceStorage.setPreferredExploreFilters(filtersToSave)
                viewModel.userPreferenceStorage.saveFilterPreferences(filtersToSave)

                // return value is not used
                repository.getEventsFilterPreferences()

                // Events count as enabled only when library information is loaded and its flag is
                // true; a null at either step counts as disabled.
                val eventsEnabled = (viewModel.libraryInformationProvider as LibraryInformationLoader)
                    .libraryInformation
                    ?.isEventsEnabled == true

                // Sections come from the dashboard, the stored event filters and the home
                // customization settings, with eventsEnabled passed to buildSections.
                viewModel.loadForLaterShelf(
                    DashboardSectionBuilder(
                        dashboard,
                        viewModel,
                        viewModel.sharedPreferenceStorage.preferredEventFilters,
                        viewModel.sharedPreferenceStorage.homeCustomizationSettings as List<HomeCustomizationDataModel>?,
                    ).buildSections(eventsEnabled),
                    true,
                )

                // Loading is cleared only after the unread messages are counted, and only on success; on
                // error loadForLaterShelf starts from an empty list as a first load.
                viewModel.countUnreadSystemMessages()
                viewModel.mutableIsLoading.value = false
            }

            is Outcome.Error -> viewModel.loadForLaterShelf(arrayListOf(), false)
            else -> viewModel.loadForLaterShelf(arrayListOf(), false)
        }
    }

    /**
     * Returns the ids of the selected filters in the group whose id equals key; a null model, no
     * matching group or no selection gives an empty list, e.g. a genre group with two selected
     * filters gives their two ids.
     */
    private fun SearchFilterDataModel?.buildFilterIds(key: String): List<String> {
        return this?.allGroups?.firstOrNull { it.id == key }?.selectedFilters()?.map { it.id } ?: emptyList()
    }
}
