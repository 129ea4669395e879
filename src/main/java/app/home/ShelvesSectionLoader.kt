/*
 * Fetches shelves info and adds its section when validToDisplay accepts it for the stored
 * preferences and the given filter, then publishes the accumulated section list and calls
 * onSuccessAction. Unlike the other section loaders, it publishes the list rather than calling a
 * further loader.
 */
package app.home

import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelfType

internal suspend fun HomeViewModel.loadShelvesSection(
    shelvesGeneralFilter: Pair<ShelfType?, Boolean?>,
    sectionList: ArrayList<DashboardSection>,
    onSuccessAction: (() -> Unit)?,
    isRefresh: Boolean,
    onErrorAction: ((String) -> Unit)?
) {
    val result = bibManager.getShelvesInfo()

    if (result is Outcome.Success) {
        val shelvesData = result.value
        if (shelvesData.validToDisplay(sharedPreferenceStorage, shelvesGeneralFilter)) {
            val sectionData = shelvesData.createDashboardSection(
                this.sharedPreferenceStorage,
                shelvesGeneralFilter
            )
            sectionList.add(sectionData)
        }
        publishSections(sectionList)
        onSuccessAction?.invoke()
    } else if (result is Outcome.Error) {
        // On error, a first load replaces the screen with an error state and clears loading, while
        // a refresh publishes what was gathered so far; both then pass the error text to
        // onErrorAction.
        if (!isRefresh) {
            mutableLibraryState.value = errorState(result.value)
            mutableIsLoading.value = false
        } else {
            publishSections(sectionList)
        }
        onErrorAction?.invoke(result.value.toString())
    }
}
