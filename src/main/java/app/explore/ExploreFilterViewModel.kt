/*
 * Drives the explore filter screen on top of the dashboard. Loads fetch the dashboard through a
 * session refresh and turn it into a filter model. Toggles change that model and fetch again with
 * the new selection. Applying stores the selection and hands the dashboard back. Every state goes
 * out as one event on a single LiveData, from which the loading flag, button state, menu
 * visibility and list rows are all derived.
 */
package app.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dismiss.DismissActionDescriptionProvider
import app.base.BaseViewModel
import app.cards.UserPreferenceStorage
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.config.DashboardManager
import app.dialog.DialogMessage
import app.errors.LoginRepository
import app.library.LibraryInformationProvider
import app.library.support.ActionCard
import app.library.support.ColorParser
import androidx.lifecycle.MediatorLiveData
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.strings2.ErrorStringKey
import app.strings2.FilterStringKey
import app.strings2.HomeStringKey
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.ExploreFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterDataModel
import kotlinx.coroutines.launch

/**
 * View model for the dashboard filter.
 */
class ExploreFilterViewModel(
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val preferenceStorage: SharedPreferenceStorage,
    private val dashboardManager: DashboardManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val performanceManager: AnalyticsTracer,
    private val stringsDataSource: StringProvider,
    private val libraryInformationProvider: LibraryInformationProvider,
    private val localeProvider: LocaleProvider,
    private val userPreferenceStorage: UserPreferenceStorage,
) : BaseViewModel(
    stringsDataSource,
    dismissActionDescriptionProvider,
    libraryInformationProvider,
), LocaleProvider by localeProvider, FeatureFlagProvider by featureFlagProvider {
    companion object {
        /**
         * Builds an okay-only dialog with the generic error key and no arguments, for use when
         * there is no filter model to work with.
         */
        fun createGenericError(viewModel: ExploreFilterViewModel): DialogMessage =
            ActionCard.buildOkayCard(
                LocalizableError(ErrorStringKey.GENERIC_ERROR.key, null),
                viewModel,
            )
    }

    /**
     * Set by each finished load, even to null, and handed back by applyFilters.
     */
    var dashboardData: DashboardDataModel? = null
    /**
     * Replaced only when a load yields filters; toggles change it in place, so a failed load keeps
     * the previous selection.
     */
    @JvmField internal var filterModel: SearchFilterDataModel? = null

    /**
     * Handed back unchanged by refreshDashboard, so it may be null.
     */
    var lastDashboardData: DashboardDataModel? = null

    private val events = MutableLiveData<FilterEvent>()
    /**
     * Same object as events: each value posted to events reaches every LiveData derived below.
     */
    private val eventSource: MutableLiveData<FilterEvent> = events

    val pageState: LiveData<Any> = eventSource.map { it }

    /**
     * Ignores the event's value and emits a fresh empty state for each event.
     */
    val resultStatus: LiveData<Any> = eventSource.map { EmptyStateDataModel.empty() }

    val primaryText: LiveData<Any> = eventSource.map {
        HomeStringKey.NO_RESULTS.key
    }

    override val title: LiveData<String> =
        MutableLiveData(
            localize(HomeStringKey.EXPLORE_FILTER_TITLE.key),
        )

    private val applyLabel = MutableLiveData<String>()
    val applyLabelSource: MutableLiveData<String> = applyLabel

    // The frame's button applies (its label once filters exist); "Clear all" shows while a visible filter is chosen
    override val buttonText: LiveData<String> = applyLabel
    /**
     * True only while the latest event is LOADING, so any later event clears it.
     */
    override val isLoading: LiveData<Boolean> = eventSource.map { it == NavigationTarget.LOADING }
    /**
     * Enabled only while FiltersReady is the latest event; loads, dialogs and dashboard hand-backs
     * all disable it.
     */
    override val isButtonEnabled: LiveData<Boolean> = eventSource.map { it == FiltersReady }
    override val isMenuVisible: LiveData<Boolean> =
        eventSource.map { it == FiltersReady && (filterModel?.selectedVisibleFilterCount() ?: 0) > 0 }

    // Closing hands back the dashboard as it is, "Clear all" reloads with the default filters, the button applies them.
    override fun onCancel() = refreshDashboard()
    override fun onClose() = loadDashboard()
    override fun onConfirm() = applyFilters()

    /**
     * Resolves through the base view model's string lookup.
     */
    private fun localize(key: String): String = getStringForKey(key)

    val pendingFilterIds = LinkedHashSet<String>()

    fun refreshDashboard() {
        // Posts the kept dashboard as is, with no fetch and no filter state.
        events.value = DashboardDataEvent(lastDashboardData)
    }

    /**
     * Loads the dashboard with the stored event filters and default explore filters.
     */
    fun loadDashboard() {
        // Each of the three result branches below posts FINISH, so each START is paired with one
        // FINISH once the call returns.
        trackPhase(PerformanceEvent.START)
        viewModelScope.launch {
            events.value = NavigationTarget.LOADING

            val eventPreferences = preferenceStorage.getPreferredEventFilters()
            // Default preferences, so any earlier filter selection is dropped from this request.
            val exploreFilterPreferences = ExploreFilterPreferences()
            // The injected manager must also be a LoginRepository, or this cast throws
            // ClassCastException.
            when (
                val result = (dashboardManager as LoginRepository).refreshSession(
                    eventPreferences,
                    exploreFilterPreferences,
                )
            ) {
                is Outcome.Success -> {
                    onDashboardLoaded(result.value)
                    trackPhase(PerformanceEvent.FINISH)
                }
                is Outcome.Error -> {
                    events.value = DialogEvent(
                        ActionCard.buildOkayCard(result.value, this@ExploreFilterViewModel),
                    )
                    trackPhase(PerformanceEvent.FINISH)
                }
                Outcome.SuccessWithNoResponseBody -> {
                    // A body-less success passes null, and onDashboardLoaded then shows the
                    // generic error dialog.
                    onDashboardLoaded(null)
                    trackPhase(PerformanceEvent.FINISH)
                }
            }
        }
    }

    /**
     * Toggles the given filter and reloads the dashboard with the updated filters.
     */
    fun toggleFilter(
        filterId: String,
        type: SearchFilterCategory,
    ) {
        viewModelScope.launch {
            val filters = filterModel

            // No model, or a toggle the model rejects, ends in the generic error dialog with no
            // request and no trace.
            if (filters == null || !filters.toggleFilter(filterId, type)) {
                events.value = DialogEvent(createGenericError(this@ExploreFilterViewModel))
                return@launch
            }

            events.value = NavigationTarget.LOADING

            // Built after the toggle, so the request carries the new selection.
            val exploreFilterPreferences = ExploreFilterPreferences.from(filters)
            val eventPreferences = preferenceStorage.getPreferredEventFilters()

            when (
                val result = (dashboardManager as LoginRepository).refreshSession(
                    eventPreferences,
                    exploreFilterPreferences,
                )
            ) {
                is Outcome.Success -> {
                    onDashboardLoaded(result.value)
                    trackPhase(PerformanceEvent.FINISH)
                }
                is Outcome.Error -> {
                    // If we fail to apply the filters, undo the toggle and show an error message.
                    filters.toggleFilter(filterId, type)

                    events.value = DialogEvent(
                        ActionCard.buildOkayCard(result.value, this@ExploreFilterViewModel),
                    )
                    trackPhase(PerformanceEvent.FINISH)
                }
                Outcome.SuccessWithNoResponseBody -> {
                    onDashboardLoaded(null)
                    trackPhase(PerformanceEvent.FINISH)
                }
            }
        }
    }

    fun applyFilters() {
        // Ends the render trace, unlike trackPhase, which traces the apply phase.
        performanceManager.trace(
            category = TraceCategory.FILTER_EVENTS,
            name = TraceName.FILTERS_EVENTS_RENDER,
            event = PerformanceEvent.FINISH,
            direction = BridgeDirection.NATIVE,
        )
        // Runs before the null check below, so with no model the stored explore filters are set to
        // null and nothing else happens.
        preferenceStorage.setPreferredExploreFilters(
            filterModel?.let { ExploreFilterPreferences.from(it) },
        )

        // Builds the preferences a second time from the same model; with no model the method
        // returns here and posts no event.
        val preferences = filterModel?.let { ExploreFilterPreferences.from(it) } ?: return

        userPreferenceStorage.saveFilterPreferences(preferences = preferences)

        // Hands back the dashboard from the last load, or null if that load had no body.
        events.value = DashboardDataEvent(dashboardData)
    }

    fun onDashboardLoaded(it: DashboardDataModel?) {
        // Stored even when null, so a failed load also clears what applyFilters would hand back.
        dashboardData = it

        // Filters exist only when there is a dashboard; the localized messages may be null when no
        // library information is loaded.
        val filters = it?.let { dashboardDataModel ->
            SearchFilterDataModel.from(
                dashboardDataModel = dashboardDataModel,
                gatewayMessages =
                libraryInformationProvider.libraryInformation?.localizedMessages,
                stringsDataSource = stringsDataSource,
            )
        }

        if (filters != null) {
            filterModel = filters
            // The label is set before FiltersReady so the button shows it once it becomes enabled.
            applyLabel.value = localize(FilterStringKey.APPLY_FILTER.key)
            events.value = FiltersReady
        } else {
            // The old filterModel stays, so resetState can return to the earlier filters after
            // this dialog.
            events.value = DialogEvent(createGenericError(this))
        }
    }

    private fun trackPhase(phase: PerformanceEvent) {
        // Every load reports its phases under the same category and name; only the phase differs.
        performanceManager.trace(
            category = TraceCategory.FILTER_EVENTS,
            name = TraceName.APPLY_EVENTS_FILTERS,
            event = phase,
            direction = BridgeDirection.NATIVE,
        )
    }

    /** The brand colour: the tint of the groups' counts. */
    val searchQuery: String? = libraryInformationProvider.libraryInformation?.branding?.primaryBrandColor

    /** The brand colour parsed: the tint of checked rows. */
    val themeColor: Int? = searchQuery?.let { ColorParser.parseColor(it) }

    /** The groups whose filters are shown. */
    val expandedGroups = LinkedHashSet<SearchFilterCategory>()

    /** How many shown filters are chosen; setting its value again rebuilds the list (a group opened or closed). */
    val filterCount = MutableLiveData<Int>()

    /** The list's rows: rebuilt on each event and on each change of [filterCount]; off while a load runs. */
    val dataLiveData: LiveData<FilterRows> = MediatorLiveData<FilterRows>().apply {
        // Reads the model, the open groups and the loading flag anew on each call, so rows show
        // the model as it is at that moment. MediatorLiveData listens to its sources only while it
        // has an active observer.
        val rebuild = { _: Any? -> value = FilterRows(filterModel, expandedGroups, eventSource.value == NavigationTarget.LOADING) }
        addSource(eventSource, rebuild)
        // The count's value is ignored; setting filterCount again, even to the same number, is
        // enough to rebuild the rows.
        addSource(filterCount, rebuild)
    }

    /** Toggles the filter [filterId] of [type] and reloads the dashboard with the new selection. */
    fun extractFilterPath(filterId: String, type: SearchFilterCategory) = toggleFilter(filterId, type)

    /** After an error's dialog: the filters again when there are some, else the screen closes with the dashboard it had. */
    fun resetState() {
        // With filters loaded, the screen returns to FiltersReady and the button is enabled again.
        // Without them, a null dashboard is handed back, for example after a body-less first load.
        events.value = if (filterModel != null) FiltersReady else DashboardDataEvent(null)
    }
}
