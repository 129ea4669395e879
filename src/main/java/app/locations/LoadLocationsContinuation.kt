package app.locations

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the locations, then refreshes the selected and the available branches.
 */
class LoadLocationsContinuation(
    private val viewModel: PreferredLocationsViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The updates run only after loadLocations returns, selected branches before available.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadLocations()
        viewModel.updateSelectedBranches()
        viewModel.updateAvailableBranches()
    }
}
