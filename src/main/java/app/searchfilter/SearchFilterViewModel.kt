/*
 * Holds the filter screen's state: it builds a SearchFilterDataModel from search results, reruns
 * the search when a filter is toggled or all filters are cleared, and publishes each step as one
 * ViewState through a LiveData. applyResults is where new results are swapped in and the screen
 * moves to LoadedState or ErrorState. updateFilter and onClose first pass through LoadingState and
 * then call fetchResults, which rebuilds the request from the last results. The loading, button,
 * menu and title LiveData are derived for the bound layout, and onConfirm and onCancel end the
 * screen with DismissState. Searches are traced with START before and FINISH after.
 */
package app.searchfilter

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config.BibManager
import app.config.CountBucket
import app.performance.AnalyticsTracer
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.BridgeDirection
import app.performance.TraceName
import app.library.support.ActionCard
import app.library.support.ColorParser
import app.credentials.SharedPreferenceStorage
import app.library.LibraryInformationProvider
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import app.strings2.SearchStrings
import app.strings2.FilterStringKey
import app.strings2.ErrorStringKey
import app.dismiss.DismissActionDescriptionProvider
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchFilterDataModel
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import kotlinx.coroutines.launch
import javax.inject.Inject

class SearchFilterViewModel @Inject constructor(
    private val stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    val localeProvider: LocaleProvider,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val bibManager: BibManager,
    private val libraryInformationProvider: LibraryInformationProvider,
    private val searchResultsFactory: SearchResultsFactory,
    featureFlagProvider: FeatureFlagProvider,
    private val performanceManager: AnalyticsTracer
) : BaseViewModel(stringsDataSource, dismissActionDescriptionProvider, libraryInformationProvider), FeatureFlagProvider by featureFlagProvider {

    /**
     * Only this class writes it. Every derived LiveData below maps from states, so each
     * assignment, even of the same value, runs those maps again.
     */
    private val state = MutableLiveData<ViewState?>()
    val states: LiveData<ViewState?> = state
    val stateLiveData = states.map {
        it
    }

    /**
     * Null unless the state is an ErrorState, so observers get a message only for errors.
     */
    val events = states.map {
        (it as? ErrorState)?.message
    }

    override val isLoading = states.map {
        it is LoadingState
    }

    // The button shows the results once they are in; "Clear all" shows while filters are chosen.
    override val isButtonEnabled = states.map { it is LoadedState }

    /**
     * Reads filterDataModel rather than the state value, so it refreshes only when a state is set;
     * for example, 2 selected visible filters give true and a null model gives false.
     */
    override val isMenuVisible = states.map { (filterDataModel?.selectedVisibleFilterCount() ?: 0) > 0 }

    private val buttonTextLiveData = MutableLiveData<String>()
    override val buttonText: LiveData<String> = buttonTextLiveData

    override val title: LiveData<String> = MutableLiveData(getStringForKey(SearchStrings.SEARCH_FILTER_SCREEN_TITLE.key))

    /** The library's brand colour as the server sends it: the tint of the groups' count badges. */
    val searchTitle: LiveData<String?> = MutableLiveData(libraryInformationProvider.libraryInformation?.branding?.primaryBrandColor)

    /** The brand colour parsed: the tint of checked rows. */
    val accentColor: LiveData<Int?> = MutableLiveData(searchTitle.value?.let { ColorParser.parseColor(it) })

    /**
     * The results applied last; fetchResults builds every new request from their search type and
     * query.
     */
    var searchResults:SearchResults? = null

    var filterDataModel: SearchFilterDataModel? = null

    /**
     * The sort picked in the SORT_BY group, kept across later filter toggles so a new search does
     * not fall back to the sort of the results. onClose resets it.
     */
    var sortOverride: String? = null
    private set

    /**
     * Header categories toggled on by taps, in the order they were added; the fragment passes this
     * set to the adapter on each submit.
     */
    val selectedCategories = linkedSetOf<SearchFilterCategory>()
    /**
     * Lazy, so the stored preferred location identifiers are read once, on first use; a null list
     * becomes an empty set.
     */
    private val defaultHiddenKeys: Set<String> by lazy { (sharedPreferenceStorage.preferredLocationIdentifiers as List<String>?)?.toSet() ?: setOf() }
    private val defaultKeyMap: Map<String, String>? by lazy { libraryInformationProvider.libraryInformation?.localizedMessages }

    /**
     * Without earlier results there is no query to repeat, so an error outcome is returned instead
     * of searching. A null sort falls back to the sort of the last results, and the page is always
     * 0.
     */
    private suspend fun fetchResults(preferences: SearchFilterPreferences?, sort: String?): Outcome<BibSearchResponse, LocalizableError> {
        return if (searchResults != null) {
            val activeSort = sort ?: searchResults!!.sort

            val searchRequest = SearchRequest(
                searchType = searchResults!!.searchType,
                query = searchResults!!.query,
                page = 0,
                sort = activeSort,
                filterPreferences = preferences
            )

            bibManager.search(searchRequest)
        } else {
            Outcome.Error(
                LocalizableError(
                    ErrorStringKey.SERVER_ERROR.key,
                    4,
                    ErrorStringKey.ERROR.key
                )
            )
        }
    }

    fun applyResults(searchResults: SearchResults?) {
        this.searchResults = searchResults
        filterDataModel = searchResults?.let {
            SearchFilterDataModel.from(
                it,
                defaultHiddenKeys,
                defaultKeyMap,
                stringsDataSource
            )
        }
        // The key is chosen by the count's plural bucket through getPluralString; a null model
        // counts as 0.
        buttonTextLiveData.value = getPluralString(
            hashMapOf(
                CountBucket.ONE to FilterStringKey.VIEW_RESULTS_ONE.key,
                CountBucket.OTHER to FilterStringKey.VIEW_RESULTS_OTHER.key
            ),
            filterDataModel?.resultCount ?: 0
        )
        // Set last, so observers already find the new model and button text when the state
        // arrives.
        state.value = if (filterDataModel != null) {
            LoadedState
        } else {
            ErrorState(unknownLoadErrorOutcome())
        }
    }

    /**
     * Only records a trace point; the screen's loading state is changed separately through state.
     */
    private fun updateLoadingState(status: PerformanceEvent) {
        performanceManager.trace(
            TraceCategory.FILTER_SEARCH,
            TraceName.APPLY_LOCATION_FILTERS,
            status,
            BridgeDirection.NATIVE,
        )
    }

    /**
     * Toggles membership. Re-pushing the current state makes the fragment re-submit the list with
     * the new set when that state is LoadedState or LoadingState.
     */
    fun updateCategory(category: SearchFilterCategory) {
        if (selectedCategories.contains(category)) {
            selectedCategories.remove(category)
        } else {
            selectedCategories.add(category)
        }

        // Re-push the data set to cause a UI update
        state.value = state.value
    }

    fun updateFilter(id: String, category: SearchFilterCategory) {
        // Start timing the filter update
        updateLoadingState(PerformanceEvent.START)

        viewModelScope.launch {
            // A local copy lets the null check smart-cast, and it keeps the toggle and its revert
            // on the same model.
            val filterDataModel = filterDataModel

            // Report an error if there is no data model or the filter could not be toggled
            if (filterDataModel == null || !filterDataModel.toggleFilter(id, category)) {
                state.value = ErrorState(unknownLoadErrorOutcome())
                return@launch
            }

            // Push a state update so that any listening views are updated with associated loading state
            state.value = LoadingState

            val preferences = SearchFilterPreferences.from(filterDataModel)

            // Keep any previously selected sort
            var activeSort: String? = sortOverride

            // Track the selected sort across filter updates
            if (category == SearchFilterCategory.SORT_BY) {
                // Picking a sort uses it now and remembers it: a tap on id X in SORT_BY searches
                // with X, and later filter taps keep X.
                activeSort = id
                sortOverride = id
            }

            val response = fetchResults(preferences, activeSort)

            if (response is Outcome.Success) {
                // On success applyResults replaces the model, so the toggle lives on in the new
                // results rather than in the local copy.
                applyResults(searchResultsFactory.mapToSearchResults(response.value))
                updateLoadingState(PerformanceEvent.FINISH)
            } else if (response is Outcome.Error) {
                // Revert the toggle since the search failed
                filterDataModel.toggleFilter(id, category)
                state.value = ErrorState(ActionCard.buildOkayCard(response.value, this@SearchFilterViewModel))
                updateLoadingState(PerformanceEvent.FINISH)
            }
        }
    }

    /** After an error was shown the filters are usable again. */
    fun resetState() {
        // Called from the fragment's error dialog; nothing is reloaded, and the current model is
        // simply shown again.
        state.value = LoadedState
    }

    fun unknownLoadErrorOutcome() = ActionCard.buildOkayCard(
        LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.key, 6, null),
        this
    )

    /**
     * Null results tell the fragment to close without touching the search screen.
     */
    override fun onCancel() {
        state.value = DismissState(null)
    }

    override fun onClose() {
        updateLoadingState(PerformanceEvent.START)

        // Clears everything except the hidden groups, and drops the remembered sort so the request
        // uses the sort of the last results. Unlike updateFilter, a failed search here has nothing
        // to revert.
        viewModelScope.launch {
            state.value = LoadingState

            // Search again with only the hidden groups applied
            val preferences = filterDataModel?.getHiddenGroups()?.let { SearchFilterPreferences.from(it) }
            sortOverride = null

            val response = fetchResults(preferences, null)

            if (response is Outcome.Success) {
                applyResults(searchResultsFactory.mapToSearchResults(response.value))
                updateLoadingState(PerformanceEvent.FINISH)
            } else if (response is Outcome.Error) {
                state.value = ErrorState(ActionCard.buildOkayCard(response.value, this@SearchFilterViewModel))
                updateLoadingState(PerformanceEvent.FINISH)
            }
        }
    }

    override fun onConfirm() {
        // Hands back the last applied results: those of the latest successful search, or the
        // initial ones if no search succeeded.
        state.value = DismissState(searchResults)
        performanceManager.trace(
            TraceCategory.FILTER_SEARCH,
            TraceName.FILTERS_SEARCH_RENDER,
            PerformanceEvent.FINISH,
            BridgeDirection.NATIVE,
        )
    }

}
