/*
 * Toggles one filter on the view model's filter model, then reloads the dashboard with the new
 * selection through the session refresh and republishes the screen state. Loading is set before
 * the suspending call. Success rebuilds the filter model and the count text through
 * applyDashboardData. An error toggles the filter back, so the model keeps matching the dashboard
 * still shown. Each outcome records the trace finish.
 */
package app.eventsfilter

import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import app.library.support.ActionCard
import app.errors.LoginRepository
import app.performance.PerformanceEvent

internal suspend fun EventsFilterViewModel.toggleFilter(filterId: String, filterCategory: EventsFilterCategory) {
    val filterData = filterDataModel

    // A missing model or a rejected toggle shows the generic error and skips the refresh entirely.
    if (filterData == null || !filterData.toggleFilter(filterId, filterCategory)) {
        actions.value = ErrorState(createGenericError())
        return
    }

    actions.value = LoadingState.INSTANCE

    // These preferences are built after the toggle, so the request and the rebuilt model both
    // carry the new selection.
    val filterPreferences = EventsFilterPreferences.from(filterData)
    val preferredSearchCategory = sharedPreferenceStorage.preferredExploreFilters

    when (val result =
            (dashboardManager as LoginRepository).refreshSession(filterPreferences, preferredSearchCategory)) {
        is Outcome.Success -> {
            applyDashboardData(result.value, filterPreferences)
            trackFilterEvent(PerformanceEvent.FINISH)
        }
        is Outcome.Error -> {
            // Undo the toggle since the refresh failed
            filterData.toggleFilter(filterId, filterCategory)
            actions.value = ErrorState(ActionCard.buildOkayCard(result.value, this))
            trackFilterEvent(PerformanceEvent.FINISH)
        }
        Outcome.SuccessWithNoResponseBody -> {
            actions.value = ErrorState(createGenericError())
            trackFilterEvent(PerformanceEvent.FINISH)
        }
    }
}
