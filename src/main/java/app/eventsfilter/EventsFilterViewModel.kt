package app.eventsfilter

import app.base.BaseViewModel
import app.dismiss.DismissActionDescriptionProvider
import app.config.CountBucket
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dialog.DialogMessage
import app.library.LibraryInformationProvider
import app.library.support.buildOkayCard
import app.strings2.ErrorStringKey
import app.strings2.EventsStringKey
import app.strings2.LocalizableError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterDataModel
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.launch
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.config.DashboardManager

/**
 * View model for the events filter screen
 */
class EventsFilterViewModel(
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    internal val sharedPreferenceStorage: SharedPreferenceStorage,
    internal val dashboardManager: DashboardManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val performanceManager: AnalyticsTracer,
    private val stringsDataSource: StringProvider,
    private val libraryInformationProvider: LibraryInformationProvider

) : BaseViewModel(stringsDataSource, dismissActionDescriptionProvider, libraryInformationProvider), FeatureFlagProvider by
featureFlagProvider {
    var dashboardData: DashboardDataModel? = null

    internal val actions = MutableLiveData<EventsFilterState>()

    /**
     * Each new state emitted on actions also rebuilds the data, title and filter count streams.
     */
    private val dataLiveData = actions.switchMap { handleState(it) }
    private val titleLiveData = actions.switchMap { handleTitleState() }
    private val filterCountLiveData = actions.switchMap { handleFilterModifyState() }

    // Header for screen view model
    private val headerLiveData = MutableLiveData(getStringForKey(EventsStringKey.EVENTS_FILTER_TITLE.key))

    private val filterCountState = MutableLiveData<String>()

    internal var filterDataModel: EventsFilterDataModel? = null

    /**
     * Nothing in the view model reads or writes this set.
     */
    private val selectedFilterIds = mutableSetOf<String>()

    // Set of filter ids available for the dashboard data
    private val availableFilterIds by lazy {
        dashboardData?.queryParams?.facets?.map {
            it.value
        }?.toSet() ?: emptySet()
    }

    override fun getDataLiveData(): LiveData<Any?> = dataLiveData

    override fun getTitleLiveData(): LiveData<String> = titleLiveData

    override fun getFilterCountLiveData(): LiveData<String> = filterCountLiveData

    override fun getHeaderLiveData(): LiveData<String> = headerLiveData

    override fun getFilterCountState(): MutableLiveData<String> = filterCountState

    override fun submitDashboard() {
        actions.value = EventsFilterState.LoadedState(dashboardData)
    }

    override fun startFiltering() {
        trackFilterEvent(PerformanceEvent.START)
        // The finish trace is sent on both outcomes, so every start trace is closed.
        viewModelScope.launch {
            actions.value = EventsFilterState.LoadingState

            val preferredSearchCategory = sharedPreferenceStorage.preferredExploreFilters

            // Passing no preferences refreshes with no filters applied, matching the empty
            // preferences used below.
            when (val result = dashboardManager.refreshSession(null,
                preferredSearchCategory)) {
                is Outcome.Success -> {
                    applyDashboardData(result.value,
                        EventsFilterPreferences())
                    trackFilterEvent(PerformanceEvent.FINISH)
                }
                is Outcome.Error -> {
                    actions.value = EventsFilterState.ErrorState(result.value.buildOkayCard(this@EventsFilterViewModel))
                    trackFilterEvent(PerformanceEvent.FINISH)
                }
            }
        }
    }

    override fun applyFilters() {
        performanceManager.trace(
            TraceCategory.FILTER_EVENTS,
            TraceName.FILTERS_EVENTS_RENDER, PerformanceEvent.FINISH, BridgeDirection.NATIVE
        )
        // With no filter model, the stored event filters are cleared to null.
        val filterPreferences = filterDataModel?.let { EventsFilterPreferences.from(it) }
        sharedPreferenceStorage.preferredEventFilters = filterPreferences
        actions.value = EventsFilterState.LoadedState(dashboardData)
    }

    fun applyDashboardData(dashboardData: DashboardDataModel?, filterPreferences: EventsFilterPreferences) {
        this.dashboardData = dashboardData

        // No dashboard data gives no filter model, which ends in a generic error state.
        val filterData = dashboardData?.let {
                EventsFilterDataModel.from(
                    it, availableFilterIds,
                    filterPreferences, stringsDataSource, libraryInformationProvider.getLibraryInformation()?.localizedMessages)
            }

        // The filter model and count label are replaced only on success; on error the previous
        // filter model is kept.
        actions.value = filterData?.let {
            filterDataModel = filterData
            // The bucket map picks the wording by selected count, for example zero filters uses
            // the zero-events string.
            filterCountState.value = getPluralString(mapOf(CountBucket.ZERO to EventsStringKey.VIEW_EVENTS_ZERO.key,
                CountBucket.ONE to EventsStringKey.VIEW_EVENTS_ONE.key, CountBucket.OTHER to EventsStringKey.VIEW_EVENTS_OTHER.key), filterData.selectedFilterCount())
            EventsFilterState.IdleState
        } ?: EventsFilterState.ErrorState(createGenericError())
    }

    internal fun createGenericError(): DialogMessage {
        return LocalizableError(ErrorStringKey.GENERIC_ERROR.key).buildOkayCard(this)
    }

    internal fun trackFilterEvent(event: PerformanceEvent) {
        performanceManager.trace(
            TraceCategory.FILTER_EVENTS, TraceName.APPLY_EVENTS_FILTERS, event, BridgeDirection.NATIVE
        )
    }
}
