/*
 * Copies the explore filter preferences from the user preference storage into the shared
 * preference storage.
 */
package app.librarycard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuspendFilterLoader(private val viewModel: LibraryCardViewModel) {

    suspend fun load() {
        val storage = viewModel.sharedPreferenceStorage
        val repository = viewModel.userPreferenceStorage
        // Only the load runs on the IO dispatcher; the save then runs back in the caller's
        // context.
        storage.setPreferredExploreFilters(
            withContext(Dispatchers.IO) { repository.loadExploreFilterPreferences() }
        )
    }

}
