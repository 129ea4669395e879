/*
 * Holds the filter dialog's single ViewState LiveData and derives the rest from it by map: data
 * model, error flag, subtitle, badge count, menu visibility and button state. applySelection
 * builds a model from dataModelFactory, which must be set first, then posts the pluralized result
 * count and a ResultsState or ErrorState. loadFilters hands the current model on as LoadedState,
 * and resetState posts NavigationTarget. Trace events mark the START and FINISH of applying
 * filters.
 */
package location.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.config.CountBucket.ONE
import app.config.CountBucket.OTHER
import app.config.CountBucket.ZERO
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.library.support.ActionCard
import app.performance.AnalyticsTracer
import app.performance.TraceName.APPLY_LOCATION_FILTERS
import app.performance.TraceName.FILTERS_LOCATION_RENDER
import app.performance.PerformanceEvent
import app.performance.PerformanceEvent.FINISH
import app.performance.PerformanceEvent.START
import app.performance.TraceCategory.FILTER_LOCATION
import app.performance.BridgeDirection.NATIVE
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import app.strings2.LocationStrings
import app.base.BaseViewModel
import com.selsanex.core.datamodels.LocationFilterDataModel
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import com.selsanex.core.datamodels.LocationFilterSelectionInput

class RecommendationController(
    stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    libraryInformationProvider: LibraryInformationProvider,
    private val performanceManager: AnalyticsTracer
) : BaseViewModel(stringsDataSource, dismissActionDescriptionProvider, libraryInformationProvider) {
    private val _mutableState = MutableLiveData<ViewState>()
    val state: MutableLiveData<ViewState> = _mutableState

    /**
     * Only LoadedState and ResultsState carry a model; after ErrorState or NavigationTarget this
     * is null, so badgeCount falls to 0 and the menu hides.
     */
    val dataModel: LiveData<LocationFilterDataModel?> = state.map {
        when (it) {
            is LoadedState -> it.model
            is ResultsState -> it.model
            else -> null
        }
    }

    /**
     * The JVM getter is renamed so it does not clash with the explicit getTitleState() below.
     */
    @get:JvmName("lazyTitleState")
    private val titleState: LiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun getTitleState(): LiveData<String> = titleState

    val showError: LiveData<Boolean> = state.map {
        it is ErrorState
    }

    val dataModelSummary: LiveData<String?> = dataModel.map {
        it?.selectionInput?.subtitle
    }

    // The filter list's header: the summary of the chosen filters and how many are chosen.
    val subtitle: LiveData<String?> = dataModelSummary
    /**
     * 0 when there is no model or no selection input.
     */
    val badgeCount: LiveData<Int> = dataModel.map { it?.selectionInput?.selectedFilterCount() ?: 0 }

    private val _results: MutableLiveData<String?> = MutableLiveData()
    private val results: LiveData<String?> = _results
    fun getResults(): LiveData<String?> = results

    /**
     * Resolved once, when the controller is built.
     */
    override val title: LiveData<String> = MutableLiveData(getStringForKey(LocationStrings.FILTER_TITLE.key))

    var dataModelFactory: LocationFilterDataModelFactory? = null

    // The frame's button shows the results count and the "Clear all" item shows while a filter is chosen.
    override val buttonText: LiveData<String> = results.map { it.orEmpty() }
    override val isLoading: LiveData<Boolean> = MutableLiveData(false)
    /**
     * Disabled while the state is ErrorState.
     */
    override val isButtonEnabled: LiveData<Boolean> = showError.map { !it }
    /**
     * Visible from one chosen filter up: a count of 2 shows it, 0 hides it.
     */
    override val isMenuVisible: LiveData<Boolean> = dataModel.map { (it?.selectionInput?.selectedFilterCount() ?: 0) > 0 }

    // The toolbar's close closes the filter; the menu item clears it; the button hands the model to
    // the locations screen (LoadedState: UiActionHandler case 28), which closes it too.
    override fun onCancel() = resetState()
    override fun onClose() = clearFilters()
    override fun onConfirm() = loadFilters()

    fun resetState() {
        _mutableState.value = NavigationTarget
    }

    fun clearFilters() {
        // START is traced even when no model is loaded; FINISH comes only from applySelection,
        // which does not run in that case.
        trackPerformance(START)
        val selection = dataModel.value?.selectionInput
        if (selection != null) applySelection(selection.clearSelection())
    }

    fun loadFilters() {
        // data is initialized in the parent view model
        _mutableState.value = dataModel.value?.let { model ->
            LoadedState(model)
        } ?: run {
            // If no data model was provided then we did not load data
            ErrorState(ActionCard.buildOkayCard(
                LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key, 4, ErrorStringKey.ERROR.key),
                this
            ))
        }
        // Traced after either outcome, model or error.
        performanceManager.trace(FILTER_LOCATION, FILTERS_LOCATION_RENDER, FINISH, NATIVE)
    }

    fun applySelection(input: LocationFilterSelectionInput?) {
        // A null input asks the factory for its default model; a null factory leaves model null.
        val model = if (input != null) {
            dataModelFactory?.create(input)
        } else {
            dataModelFactory?.create()
        }

        // A model whose filteredLocations is null counts as 0 results, the same as no model.
        val count = when (model) {
            null -> 0
            else -> model.filteredLocations?.size ?: 0
        }
        // The three-bucket key map and the count go to getPluralString, e.g. 3 filtered locations
        // pass 3; the text is published before the new state.
        val results =  getPluralString(HashMap(buildMap {
            put(ZERO, LocationStrings.FILTER_VIEW_RESULTS_ZERO.key)
            put(ONE, LocationStrings.FILTER_VIEW_RESULTS_ONE.key)
            put(OTHER, LocationStrings.FILTER_VIEW_RESULTS_OTHER.key)
        }), count)
        _results.value = results

        // ErrorState wraps an okay card built from the unknown-load error keys, and
        // isButtonEnabled then turns false.
        _mutableState.value = when (model) {
            null -> {
                // No data model factory was available to build a model
                ErrorState(ActionCard.buildOkayCard(
                    LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key, 4, ErrorStringKey.ERROR.key),
                    this
                ))
            }
            else -> {
                ResultsState(model)
            }
        }

        // Traced whichever state was posted.
        trackPerformance(FINISH)
    }

    /**
     * Called by the fragment, its item animator and clearFilters, all under the
     * APPLY_LOCATION_FILTERS trace.
     */
    fun trackPerformance(event: PerformanceEvent) {
        performanceManager.trace(FILTER_LOCATION, APPLY_LOCATION_FILTERS, event, NATIVE)
    }
}
