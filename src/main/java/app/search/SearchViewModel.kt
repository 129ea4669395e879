package app.search

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config.BibManager
import V2.NavigationIcon
import app.library.LiveEventWrapper
import com.selsanex.core.datamodels.Branding
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.Suggestion
import kotlinx.coroutines.flow.MutableStateFlow
import com.selsanex.core.datamodels.SearchCategoryModel
import com.selsanex.core.datamodels.SearchFilterPreferences
import com.selsanex.core.datamodels.SearchFilterDataModel
import com.selsanex.core.datamodels.SearchResults
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.getPageRange
import com.selsanex.core.datamodels.requestmodel.PromosLocalizationKey
import com.selsanex.core.datamodels.requestmodel.PromosRequest
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.ui.fragments.mainfragments.search.NavigatedFrom
import app.config.FeatureFlag
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.ui.navigation.DismissAction
import app.dismiss.DismissActionDescriptionProvider
import app.format.NumberFormatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.library.ActionStyle
import app.library.DisplayLoading
import app.library.DisplayEmpty
import app.library.ShelvesInfoEvent
import app.library.LibraryInformationProvider
import app.images.ViewActionListener
import app.strings2.LocaleProvider
import app.strings2.SearchStrings
import app.strings2.ButtonString
import app.dialog.DialogMessage
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.library.support.StringFormatter
import app.library.support.ViewUtils
import com.selsanex.core.datamodels.Outcome

class SearchViewModel(
    private val libraryInformationProvider: LibraryInformationProvider,
    private val stringsDataSource: StringProvider,
    private val localeProvider: LocaleProvider,
    val bibManager: BibManager,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val searchResultsFactory: SearchResultsFactory,
    val performanceManager: AnalyticsTracer,
    private val featureFlagProvider: FeatureFlagProvider
) : ViewModel(), ViewActionListener, DismissActionDescriptionProvider by dismissActionDescriptionProvider, StringProvider by stringsDataSource {

    var suggestion: SearchSuggestion? = null
    var request: SearchRequest? = null
    var isSearchPending = false
    private val coroutineScope = viewModelScope
    /**
     * Cache of loaded result pages keyed by page number. A fresh query clears it, and a page found
     * here is shown without a network call.
     */
    private val resultsByPage = SparseArray<SearchResults>()
    private var isFirstLoad = true

    private val emptyMessage by lazy { getStringWithFallback("search_empty_message", "") }
    private val searchLoadingLabel by lazy { getStringWithFallback("search_loading_label", "") }
    private val headerLabel by lazy { getStringWithFallback("search_header_label", "Search") }
    private val shelfIcon by lazy { getStringWithFallback("search_shelf_icon", "") }
    private val shelfTitle by lazy { getStringWithFallback("search_shelf_title", "Library shelf") }
    private val shelfSubtitle by lazy { getStringWithFallback("search_shelf_subtitle", "") }
    private val shelfAction by lazy { getStringWithFallback("search_shelf_action", "") }
    private val shelfCount by lazy { getStringWithFallback("search_shelf_count", "") }
    private val shelfLabel by lazy { getStringWithFallback("search_shelf_label", "") }
    private val shelfHint by lazy { getStringWithFallback("search_shelf_hint", "") }
    private val shelfBadge by lazy { getStringWithFallback("search_shelf_badge", "") }
    private val shelfHeader by lazy { getStringWithFallback("search_shelf_header", "") }
    private val shelfFooter by lazy { getStringWithFallback("search_shelf_footer", "") }
    private val resultsTitleText by lazy { "${getStringWithFallback("search_results_title", "Results")}: " }
    private val promosLabelText by lazy { localize("") }
    private val searchHint by lazy { getStringWithFallback("search_hint", "Search hint") }
    private var searchMode = SearchSection.NONE
    val section: SearchSection get() = searchMode
    private val searchLabel by lazy { getStringWithFallback("search_label", "Search") }

    private val _searchMode = MutableLiveData(SearchMode.SEARCH)
    val searchModeLiveData: MutableLiveData<SearchMode> = _searchMode

    private val _searchType = MutableLiveData<String?>()
    val searchTypeLiveData: MutableLiveData<String?> = _searchType

    private val _pageLabel = MutableLiveData<String?>()
    val pageLabelLiveData: MutableLiveData<String?> = _pageLabel

    private val _pageNav = MutableLiveData<Any?>()
    val pageNavLiveData: MutableLiveData<Any?> = _pageNav

    private val _searchResults = MediatorLiveData<SearchResults>()
    val searchResultsLiveData: MediatorLiveData<SearchResults> = _searchResults

    private val _searchTerm = MutableLiveData<String?>(null)
    val searchTermLiveData: MutableLiveData<String?> = _searchTerm

    private val _pageRange = MutableLiveData<String?>()
    val pageRangeLiveData: MutableLiveData<String?> = _pageRange

    private val _filterState = MutableLiveData(ActiveSearchInput(true))
    val filterStateLiveData: MutableLiveData<ActiveSearchInput> = _filterState

    private val _display = MutableLiveData<Any>(DisplayLoading)
    /**
     * True only while the display holds the loading marker. Any results or message state turns it
     * false.
     */
    val isLoadingLiveData = _display.map { it == DisplayLoading }
    /** The result rows' rating bars: five stars in half steps. */
    @JvmField val numStars = 5
    @JvmField val stepSize = 0.5f

    /** The display state itself, for the bindings that show or hide content by it. */
    @JvmField val displayItem: LiveData<Any> = _display

    private val _dismissAction = MutableLiveData(DismissAction.NONE)
    val dismissActionLiveData: MutableLiveData<DismissAction> = _dismissAction

    private val _loading = MutableLiveData<Boolean?>()
    val loadingLiveData: MutableLiveData<Boolean?> = _loading

    private val _error = MutableLiveData<Boolean?>()
    val errorLiveData: MutableLiveData<Boolean?> = _error

    private val _empty = MutableLiveData<Boolean?>()
    val emptyLiveData: MutableLiveData<Boolean?> = _empty

    private val _header = MutableLiveData<Boolean?>()
    val headerLiveData: MutableLiveData<Boolean?> = _header

    private val _footer = MutableLiveData<Boolean?>()
    val footerLiveData: MutableLiveData<Boolean?> = _footer

    private val _count = MutableLiveData<Boolean?>()
    val countLiveData: MutableLiveData<Boolean?> = _count

    private val _shelf = MutableLiveData<Boolean?>()
    val shelfLiveData: MutableLiveData<Boolean?> = _shelf

    val titleLiveData = searchResultsLiveData.map { it.query }

    val isCatalogSearchLiveData = searchModeLiveData.map { it == SearchMode.SEARCH }

    val searchHintLiveData = searchModeLiveData.map { if (it == SearchMode.SEARCH) searchHint else searchLabel }

    val searchLabelLiveData = searchModeLiveData.map { searchLabel }

    val headerLabelLiveData = searchModeLiveData.map { headerLabel }

    val emptyMessageLiveData = searchModeLiveData.map { emptyMessage }

    val pageLabelTextLiveData = pageLabelLiveData.map { it ?: emptyMessage }

    @JvmField
    var navigatedFrom = NavigatedFrom.OTHER
    private val fadeAlpha = 0.5f
    private val maxPages = 5

    init {
        // Results shown on screen follow the latest loaded display state
        _searchResults.addSource(_display) { state ->
            if (state is ShelvesInfoEvent) {
                _searchResults.value = state.value as SearchResults
            }
        }
    }

    val searchCategoryModel: SearchCategoryModel? = featureFlagProvider.getSearchCategories()

    // The search screen's own state (SearchFragment and SearchFragmentHandler, whose case numbers
    // say what each one carries).
    /** Whether the search field has focus; the screen resets it at each start. */
    val searchFocused = MutableLiveData(false)
    /** The toolbar's navigation icon: BACK when the screen opened with a request. */
    val navigationIcon = MutableLiveData<NavigationIcon>()
    /** Set once a search of an incoming request was submitted. */
    var searchSubmitted = false
    /** Which panel the screen shows (ShowResults once a search runs). */
    val screenState = MutableLiveData<Any?>()
    /** The keyword suggestions for the typed text (handler case 9). */
    val autocompleteResults = MutableLiveData<List<Suggestion>?>()
    /** The number of filters applied to the results, shown on the refine chip (case 11). */
    val savedSearches = MutableLiveData<Int>()
    /** True when suggestions arrived for the typed text, which the screen announces (case 14). */
    val showSearchView = MutableLiveData<Boolean>()
    /** The patron's saved searches shown under the search bar (case 15). */
    val errorState = MutableLiveData<List<SavedSearch>>()
    /** Events: a saved search was created (id, or null with the error text) (case 4). */
    val bibSelected = MutableLiveData<LiveEventWrapper>()
    /** Events: a saved search of that name exists (its id and the request to overwrite it) (case 5). */
    val openSettings = MutableLiveData<LiveEventWrapper>()
    /** Events: the save button goes back to unsaved (case 6). */
    val savedSearchLoading = MutableLiveData<LiveEventWrapper>()
    /** Events: a saved-search call failed, with the message (case 7). */
    val searchInputBarFocused = MutableLiveData<LiveEventWrapper>()
    /** Events: the saved search was removed (case 8). */
    val errorStateHandled = MutableLiveData<LiveEventWrapper>()
    /** The promo cards of the first page of results (loadPromos puts them here before the results show). */
    val pagedBibs = MutableLiveData<List<Any>>(emptyList())
    /** The promos' disclaimer row: its label and the dialog message its tap shows. */
    val pagingState = MutableLiveData<Pair<String, Any?>>(
        getStringForKey(SearchStrings.PROMOS_DISCLAIMER_LABEL.key) to DialogMessage(
            getStringForKey(SearchStrings.PROMOS_DISCLAIMER_TITLE.key),
            getStringForKey(SearchStrings.PROMOS_DISCLAIMER_MESSAGE.key),
            getStringForKey(ButtonString.OKAY.key)
        )
    )
    /** The search bar shows the catalogue/events switch (the filter bubble) when events are on. */
    val hasFilterBubble = MutableStateFlow(featureFlagProvider.isEnabled(FeatureFlag.EVENTS))
    /** Categories are offered when the library configured some. */
    val categoriesEnabled = MutableStateFlow(searchCategoryModel?.categories?.isNotEmpty() == true)
    @JvmField
    val branding = MutableLiveData<Branding?>(libraryInformationProvider.libraryInformation?.branding)
    val clearButtonDescription = MutableLiveData(getStringForKey(SearchStrings.SEARCH_CLEAR_BUTTON_ACCESSIBILITY_LABEL.key))
    val dialogMessage = MutableLiveData(getStringForKey(SearchStrings.REMOVE_SAVED_SEARCH_MESSAGE.key))
    val createSuccessMessage = MutableStateFlow(getStringForKey(SearchStrings.SAVED_SEARCH_SUCCESSFUL.key))
    val createSuccessAction = MutableLiveData(getStringForKey(SearchStrings.VIEW_ALL_SAVED_SEARCHES.key))
    val removeSuccessMessage = MutableStateFlow(getStringForKey(SearchStrings.REMOVE_SAVED_SEARCH_SUCCESS_MESSAGE.key))

    /**
     * Back to a fresh search screen: the earlier request, its cached pages and suggestions are
     * dropped, so the next query starts from page 1.
     */
    /**
     * The typed text's suggestions load 250 ms after it changed; the search bar shows as active
     * meanwhile.
     */
    fun scheduleSuggestions(query: String?) {
        filterStateLiveData.value = ActiveSearchInput(true)
        viewModelScope.launch {
            delay(250L)
            loadSuggestions(query, this@SearchViewModel)
        }
    }

    // The search type sheet (catalogue or events), its rows and their descriptions.
    val primaryButtonText: String get() = getStringForKey(SearchStrings.SEARCH_TYPE_CATALOG.key)
    val tertiaryButtonText: String get() = getStringForKey(SearchStrings.SEARCH_TYPE_EVENTS.key)
    @JvmField
    val primaryButtonDescription = searchModeLiveData.map { typeDescription(primaryButtonText, it == SearchMode.SEARCH) }
    @JvmField
    val tertiaryButtonDescription = searchModeLiveData.map { typeDescription(tertiaryButtonText, it == SearchMode.EVENTS) }
    @JvmField
    val iconButtonDescription = MutableLiveData(getStringForKey(SearchStrings.CHANGE_SEARCH_TYPE_ACCESSIBILITY_TEXT.key))

    private fun typeDescription(label: String, active: Boolean): String {
        val state = if (active) SearchStrings.ACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT else SearchStrings.INACTIVE_SEARCH_TYPE_ACCESSIBILITY_TEXT
        return "$label, ${getStringForKey(state.key)}"
    }

    /** Loads the patron's saved searches (shown under the search bar). */
    fun loadSavedSearches() {
        viewModelScope.launch { loadSavedSearch(this@SearchViewModel) }
    }

    /** Saves the current search under [name] (the save-search dialog's save). */
    fun saveSearch(name: String) {
        viewModelScope.launch { saveSearch(name, this@SearchViewModel) }
    }

    /** Drops the cached result pages, so paging starts again from the new results. */
    fun clearResultPages() = resultsByPage.clear()

    suspend fun onReload() {
        request = null
        suggestion = null
        isFirstLoad = true
        resultsByPage.clear()
        autocompleteResults.value = emptyList()
    }

    /**
     * A pending suggestion wins. Tapping it runs a fresh search for the suggested query. Without a
     * suggestion, the current request is sent again as is.
     */
    override fun onPrimaryClick() {
        val nextQuery = suggestion?.query
        if (nextQuery != null) {
            _searchTerm.value = nextQuery
            performSearch(query = nextQuery)
        } else {
            val currentRequest = request
            if (currentRequest != null) {
                logSearchStart(PerformanceEvent.START)
                loadSearch(currentRequest)
            }
        }
    }

    override fun onSecondaryClick() {
    }

    fun getPromosLabel(): String = promosLabelText

    fun getResultsTitle(): String = resultsTitleText

    override fun getLoadingLabel(): String = searchLoadingLabel

    /**
     * Looks up the key with the promos-card prefix in the library's localized messages. Returns an
     * empty string when the library information, the messages or the key is missing, or when the
     * lookup throws.
     */
    fun localize(key: String): String {
        return try {
            val localizationKey = PromosLocalizationKey.PROMOS_CARD_LOCALIZATION_KEY.value + key

            libraryInformationProvider
                .libraryInformation
                ?.localizedMessages
                ?.get(localizationKey)
                ?: ""
        } catch (_: Exception) {
            ""
        }
    }

    fun currentPage(): Int {
        val searchResults = searchResultsLiveData.value
        // Falls back to page 1 when nothing has been shown yet or the results carry no pagination.
        return searchResults?.pagination?.page ?: 1
    }

    fun newSearch(newQuery: String, type: String?, filters: SearchFilterPreferences?, sort: String?) {
        logSearchStart(PerformanceEvent.START)
        _searchTerm.value = newQuery
        // Marks the search input as no longer active once a new query is submitted.
        _filterState.value = ActiveSearchInput(false)
        performSearch(newQuery, searchType = type, filterPreferences = filters, sort = sort)
    }

    fun loadSearch(searchRequest: SearchRequest) {
        // The loading marker is set before the coroutine starts, so observers see loading at once,
        // not after the request returns.
        _display.value = DisplayLoading
        coroutineScope.launch {
            // A did-you-mean suggestion is kept only on the first load and above 10 results. An
            // error shows the empty state, with a refresh unless the service is under maintenance.
            when (val outcome = bibManager.search(searchRequest)) {
                is Outcome.Success -> {
                    val searchData = outcome.value.catalogSearchData
                    val query = searchData.didYouMeanQuerySuggestion
                    val count = searchData.didYouMeanResultCount
                    suggestion = if (query != null && count != null && count > 10 && isFirstLoad) SearchSuggestion(query, count) else null
                    handleResults(searchResultsFactory.mapToSearchResults(outcome.value), false)
                }
                is Outcome.Error -> {
                    suggestion = null
                    val refresh = if (!outcome.value.isUnderMaintenance) getStringForKey(ErrorStringKey.REFRESH_BUTTON.key) else null
                    _display.value = DisplayEmpty(LocalizableError.formatDescription(outcome.value, stringsDataSource), 2131230998, null, refresh, null, null, 48)
                }
                else -> {}
            }
        }
    }

    fun setSearchMode(mode: SearchSection) {
        searchMode = mode
    }

    fun logSearchStart(value: PerformanceEvent) {
        performanceManager.trace(
            TraceCategory.SEARCH,
            TraceName.SEARCH_RENDER,
            value,
            BridgeDirection.NATIVE
        )
    }

    fun handleResults(results: SearchResults?, fromCache: Boolean) {
        if (featureFlagProvider.isEnabled(FeatureFlag.PERSONALIZED_PROMOS) && results != null) {
            val isFirstPage = results.pagination?.page == 1
            // Promos are fetched only for page 1 of results that came from the network. Cached
            // pages and later pages are shown as they are.
            if (isFirstPage && !fromCache) {
                // Metadata ids of bibs with no brief info are dropped. A null query becomes an
                // empty string, and a missing search type becomes "smart".
                val promosRequest = PromosRequest(
                    results.bibs?.mapNotNull { it.briefInfo?.metadataId
                    }.orEmpty(),
                    results.query ?: "",
                    results.searchType ?: "smart"
                )
                viewModelScope.launch {
                    loadPromos(this@SearchViewModel, promosRequest, results)
                }
                // Returning here stops the plain showResults below. Otherwise results would be
                // shown twice: once now and again with promos.
                return
            }
        }
        showResults(results)
    }

    fun showResults(results: SearchResults?) {
        // Null results change nothing, so the current display stays as it is.
        if (results == null) return

        // Only an empty bib list counts as no results. A null list falls through to the results
        // branch.
        if (results.bibs?.isEmpty() == true) {
            val title = StringFormatter.formatStringResource(
                stringsDataSource,
                SearchStrings.SEARCH_NO_RESULT.key,
                hashMapOf("query" to results.query)
            )
            // Copied to a local so it can be smart-cast after the null check.
            val suggestion = suggestion
            // With a suggestion, the message offers it as a link showing its result count. Without
            // one, only the no-result title is shown.
            _display.value =
                if (suggestion != null) {
                    DisplayEmpty(
                        title,
                        2131230998,
                        StringFormatter.formatStringResource(
                            stringsDataSource,
                            SearchStrings.SEARCH_NO_RESULT_SUGGESTION_MESSAGE.key,
                            hashMapOf("suggestion" to suggestion.query)
                        ),
                        StringFormatter.formatStringResource(
                            stringsDataSource,
                            SearchStrings.SEARCH_NO_RESULT_SUGGESTION_ACTION.key,
                            hashMapOf("count" to NumberFormatter.format(suggestion.resultCount, localeProvider))
                        ),
                        null,
                        ActionStyle.LINK,
                        0
                    )
                } else {
                    DisplayEmpty(
                        null,
                        2131230998,
                        title,
                        null, null, null, 56
                    )
                }
        } else {
            _display.value = ShelvesInfoEvent(results)
            // The refine chip counts the filters the results were found with.
            savedSearches.value = SearchFilterDataModel.from(results)?.selectedVisibleFilterCount() ?: 0

            // Results without pagination are displayed but not cached, and they leave the page
            // label and navigation unchanged.
            results.pagination?.let { pagination ->
                resultsByPage.append(pagination.page, results)
                val (first, last) = pagination.getPageRange()
                val firstLabel = NumberFormatter.format(first, localeProvider)
                val lastLabel = NumberFormatter.format(last, localeProvider)
                // The first, last and total counts are formatted for the current locale before
                // they are put into the label string.
                val countLabel = NumberFormatter.format(pagination.count, localeProvider)
                _pageLabel.value = StringFormatter.formatStringResource(
                    stringsDataSource,
                    SearchStrings.SEARCH_RESULTS_COUNT_LABEL.key,
                    hashMapOf("first" to firstLabel, "last" to lastLabel, "count" to countLabel)
                )
                _pageNav.value = ViewUtils.buildPaginationLabels(pagination, this, localeProvider)
            }
        }
    }

    override fun getStringForKey(key: String): String = stringsDataSource.getStringForKey(key)

    override fun getStringWithFallback(key: String, fallbackValue: String): String {
        return stringsDataSource.getStringWithFallback(key, fallbackValue)
    }

    override fun getLibraryFullName(): String = stringsDataSource.getLibraryFullName()

    override fun getPluralString(
        hashMap: HashMap<*, *>,
        count: Int
    ): String {
        return stringsDataSource.getPluralString(hashMap, count)
    }

    override fun getFormattedPluralString(hashMap: HashMap<*, *>, count: Float): String {
        return stringsDataSource.getFormattedPluralString(hashMap, count)
    }

    override fun getAppName(): String = stringsDataSource.getAppName()

    fun getLanguageCode(): String = localeProvider.locale.language

    override fun getDefaultLocaleString(key: String): String {
        return stringsDataSource.getDefaultLocaleString(key)
    }

    override fun getDismissActionDescription(dismissAction: DismissAction): String {
        return dismissActionDescriptionProvider.getDismissActionDescription(dismissAction)
    }

    /**
     * Performs a search with the specified parameters.
     *
     * @param query The search query string
     * @param loadType The type of loading operation (defaults to FRESH_QUERY)
     * @param searchType Optional search type override
     * @param filterPreferences Optional filter preferences
     * @param sort Optional sort order
     *
     */
    fun performSearch(
        query: String? = null,
        loadType: PaginationAction = PaginationAction.FRESH_QUERY,
        searchType: String? = null,
        filterPreferences: SearchFilterPreferences? = null,
        sort: String? = null
    ) {
        // FRESH_QUERY starts from page 1 with an empty cache and no earlier request. All other
        // load types page within the current request.
        val isFreshSearch = loadType == PaginationAction.FRESH_QUERY

        // Reset results cache for fresh searches
        if (isFreshSearch) {
            resultsByPage.clear()
        }

        // Build base request, reusing existing parameters when possible
        val baseRequest = request.takeIf { !isFreshSearch }

        // Configure new search parameters
        val newPage = when (loadType) {
            PaginationAction.FRESH_QUERY,
            PaginationAction.FIRST_PAGE -> 1

            // Based on the page now displayed. For example, FORWARD from page 2 requests page 3,
            // and BACK from page 2 requests page 1.
            PaginationAction.FORWARD -> currentPage() + 1
            PaginationAction.BACK -> currentPage() - 1
        }
        // For paging, the earlier request's search type and filters take priority over the
        // arguments. The query and sort use the argument first, then the earlier value. On a fresh
        // search, a missing type becomes "smart" and a missing query becomes "".
        val newRequest = SearchRequest(
            baseRequest?.searchType ?: searchType ?: "smart",
            query ?: baseRequest?.query ?: "",
            newPage,
            sort ?: baseRequest?.sort,
            baseRequest?.filterPreferences ?: filterPreferences
        )
        // Stored before the cache check, so a later FORWARD or BACK builds on this page's request
        // even when it was served from cache.
        request = newRequest

        // Try to load from cache first
        if (resultsByPage.size() >= 1 && resultsByPage.indexOfKey(newPage) >= 0) {
            handleResults(resultsByPage.get(newPage), true)
            return
        }

        // No cached results, perform new search
        logSearchStart(PerformanceEvent.START)
        loadSearch(newRequest)
    }

}
