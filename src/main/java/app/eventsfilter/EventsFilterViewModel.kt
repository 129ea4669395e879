package app.eventsfilter

import app.base.BaseViewModel
import app.dismiss.DismissActionDescriptionProvider
import app.config.CountBucket
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dialog.DialogMessage
import app.library.LibraryInformationProvider
import app.library.support.ActionCard
import androidx.lifecycle.map
import app.errors.LoginRepository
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
import app.library.support.ColorParser
import com.selsanex.core.datamodels.EventsFilterCategory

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
    internal val dataLiveData = actions.switchMap { handleState(it) }
    private val titleLiveData = actions.switchMap { handleTitleState() }
    private val filterCountLiveData = actions.switchMap { handleFilterModifyState() }

    // Header for screen view model
    private val headerLiveData = MutableLiveData(getStringForKey(EventsStringKey.EVENTS_FILTER_TITLE.key))

    private val filterCountState = MutableLiveData<String>()

    @JvmField internal var filterDataModel: EventsFilterDataModel? = null

    /**
     * Nothing in the view model reads or writes this set.
     */
    private val selectedFilterIds = mutableSetOf<String>()

    // Set of filter ids available for the dashboard data
    private val availableFilterIds get() = run {
        dashboardData?.queryParams?.facets?.map {
            it.value
        }?.toSet() ?: emptySet()
    }

    fun getDataLiveData(): LiveData<Boolean> = dataLiveData

    fun getTitleLiveData(): LiveData<String> = titleLiveData

    fun getFilterCountLiveData(): LiveData<String> = filterCountLiveData

    // The frame's title and button (the events count, applying); "Clear all" shows while a filter is chosen
    override val title: LiveData<String> = headerLiveData
    override val buttonText: LiveData<String> = filterCountState
    override val isLoading: LiveData<Boolean> = actions.map { it is LoadingState }
    override val isButtonEnabled: LiveData<Boolean> = actions.map { it is IdleState }
    override val isMenuVisible: LiveData<Boolean> = actions.map { (filterDataModel?.selectedFilterCount() ?: 0) > 0 }

    // Closing hands back the dashboard as it is, "Clear all" reloads with no filters, the button applies them.
    override fun onCancel() = submitDashboard()
    override fun onClose() = startFiltering()
    override fun onConfirm() = applyFilters()

    // The list's options are enabled only while idle; the title and count follow their texts.
    private fun handleState(state: EventsFilterState): LiveData<Boolean> = MutableLiveData(state is IdleState)
    private fun handleTitleState(): LiveData<String> = headerLiveData
    private fun handleFilterModifyState(): LiveData<String> = filterCountState

    fun getHeaderLiveData(): LiveData<String> = headerLiveData

    fun getFilterCountState(): MutableLiveData<String> = filterCountState

    fun submitDashboard() {
        actions.value = AppliedState(dashboardData)
    }

    fun startFiltering() {
        trackFilterEvent(PerformanceEvent.START)
        // The finish trace is sent on both outcomes, so every start trace is closed.
        viewModelScope.launch {
            actions.value = LoadingState.INSTANCE

            val preferredSearchCategory = sharedPreferenceStorage.preferredExploreFilters

            // Passing no preferences refreshes with no filters applied, matching the empty
            // preferences used below.
            when (val result = (dashboardManager as LoginRepository).refreshSession(null,
                preferredSearchCategory)) {
                is Outcome.Success -> {
                    applyDashboardData(result.value,
                        EventsFilterPreferences())
                    trackFilterEvent(PerformanceEvent.FINISH)
                }
                is Outcome.Error -> {
                    actions.value = ErrorState(ActionCard.buildOkayCard(result.value, this@EventsFilterViewModel))
                    trackFilterEvent(PerformanceEvent.FINISH)
                }
                Outcome.SuccessWithNoResponseBody -> {
                    actions.value = ErrorState(createGenericError())
                    trackFilterEvent(PerformanceEvent.FINISH)
                }
            }
        }
    }

    fun applyFilters() {
        performanceManager.trace(
            TraceCategory.FILTER_EVENTS,
            TraceName.FILTERS_EVENTS_RENDER, PerformanceEvent.FINISH, BridgeDirection.NATIVE
        )
        // With no filter model, the stored event filters are cleared to null.
        val filterPreferences = filterDataModel?.let { EventsFilterPreferences.from(it) }
        sharedPreferenceStorage.preferredEventFilters = filterPreferences
        actions.value = AppliedState(dashboardData)
    }

    fun applyDashboardData(dashboardData: DashboardDataModel?, filterPreferences: EventsFilterPreferences) {
        this.dashboardData = dashboardData

        // No dashboard data gives no filter model, which ends in a generic error state.
        val filterData = dashboardData?.let {
                EventsFilterDataModel.from(
                    it, availableFilterIds,
                    filterPreferences, stringsDataSource, libraryInformationProvider.libraryInformation?.localizedMessages)
            }

        // The filter model and count label are replaced only on success; on error the previous
        // filter model is kept.
        actions.value = filterData?.let {
            filterDataModel = filterData
            // The bucket map picks the wording by the count of events the filters give, for example no events uses
            // the zero-events string.
            filterCountState.value = getPluralString(hashMapOf(CountBucket.ZERO to EventsStringKey.VIEW_EVENTS_ZERO.key,
                CountBucket.ONE to EventsStringKey.VIEW_EVENTS_ONE.key, CountBucket.OTHER to EventsStringKey.VIEW_EVENTS_OTHER.key), filterData.resultCount)
            IdleState.INSTANCE
        } ?: ErrorState(createGenericError())
    }

    internal fun createGenericError(): DialogMessage {
        return ActionCard.buildOkayCard(LocalizableError(ErrorStringKey.GENERIC_ERROR.key, null), this)
    }

    internal fun trackFilterEvent(event: PerformanceEvent) {
        performanceManager.trace(
            TraceCategory.FILTER_EVENTS, TraceName.APPLY_EVENTS_FILTERS, event, BridgeDirection.NATIVE
        )
    }

    /** The screen's state, as the state's observer reads it. */
    @JvmField val state: LiveData<EventsFilterState> = actions

    /** The screen's state, set back to idle when an error's dialog closes. */
    @JvmField val mutableState: MutableLiveData<EventsFilterState> = actions

    /** The brand colour: the tint of the switches that are on and of the groups' counts. */
    val searchQuery: String? = libraryInformationProvider.libraryInformation?.branding?.primaryBrandColor

    /** The brand colour parsed: the tint of checked rows. */
    val themeColor: Int? = searchQuery?.let { ColorParser.parseColor(it) }

    /** The groups whose options are shown. */
    val expandedGroups = linkedSetOf<EventsFilterCategory>()

    /** The state stream the list is built from: setting its value again rebuilds the list (a group opened or closed). */
    val filterCount: MutableLiveData<EventsFilterState> get() = actions

    /** Toggles the filter [filterId] of [category] and reloads the dashboard with the new selection. */
    fun extractFilterPath(filterId: String, category: EventsFilterCategory) {
        viewModelScope.launch { toggleFilter(filterId, category) }
    }

    /** Starts from the dashboard the home screen shows and the stored event filters; no dashboard gives the generic error. */
    fun startFiltering(dashboardData: DashboardDataModel?, preferences: EventsFilterPreferences?) {
        applyDashboardData(dashboardData, preferences ?: EventsFilterPreferences())
    }
}
