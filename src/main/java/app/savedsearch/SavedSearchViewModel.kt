package app.savedsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.config.BibManager
import app.dismiss.DismissActionDescriptionProvider
import app.config.StringProvider
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import app.search.PaginationAction
import app.search.SearchResultsState
import app.library.support.ViewUtils
import com.selsanex.core.datamodels.SavedSearch
import com.selsanex.core.datamodels.SavedSearchModel
import kotlinx.coroutines.launch

class SavedSearchViewModel(
    stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    localeProvider: LocaleProvider,
    val bibManager: BibManager
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider,
    StringProvider by stringsDataSource {

    /**
     * Only the fetch and refresh helpers in this module write these; the UI observes the read-only
     * LiveData views.
     */
    internal val searchModelMutable = MutableLiveData<SavedSearchModel?>()
    val searchModel: LiveData<SavedSearchModel?> = searchModelMutable

    internal val refreshStatusMutable = MutableLiveData<Boolean>()
    val refreshStatus: LiveData<Boolean> = refreshStatusMutable

    internal val errorMutable = MutableLiveData<LocalizableError>()
    val error: LiveData<LocalizableError> = errorMutable

    val titleLazy by lazy { stringFrom(StringKey.SAVED_SEARCH_LABEL) }
    val subtitleLazy by lazy { stringFrom(StringKey.KEYWORD_LABEL) }

    val footerLazy by lazy {
        stringFrom(StringKey.AN_UNEXPECTED_ERROR_OCCURRED_TAP_TO_TRY_AGAIN)
    }
    val emptyLazy by lazy {
        stringFrom(StringKey.THIS_SAVED_SEARCH_DOES_NOT_EXIST)
    }

    /**
     * Recomputed on every model change; a null model is passed through to paginationLabel.
     */
    val paginationLiveData = searchModel.map { it?.let { ViewUtils.buildPaginationLabels(it.pagination, stringsDataSource, localeProvider) } }

    val addToHomescreenTitleLazy by lazy {
        stringsDataSource.stringFrom(StringKey.ADD_SAVED_SEARCH_TO_HOMESCREEN_TITLE)
    }
    val addToHomescreenMessageLazy by lazy {
        stringsDataSource.stringFrom(StringKey.ADD_SAVED_SEARCH_TO_HOMESCREEN_MESSAGE)
    }

    /** Texts of the saved search's action sheet (close, remove, run). */
    @JvmField val closeDescription: LiveData<String> = MutableLiveData(stringFrom(StringKey.NAVIGATION_CLOSE_BUTTON_ACCESSIBILITY_LABEL))
    @JvmField val removeText: LiveData<String> = MutableLiveData(stringFrom(StringKey.REMOVE_SAVED_SEARCH))
    @JvmField val runSearchText: LiveData<String> = MutableLiveData(stringFrom(StringKey.RUN_SAVED_SEARCH))

    /** A localized text by key (the screen's labels in [SavedSearchStrings]). */
    fun getString(key: String): String = getStringForKey(key)

    fun loadPage(page: Int) {
        viewModelScope.launch {

            SavedSearchFetcher(this@SavedSearchViewModel, page).fetch()

        }
    }

    /**
     * Page numbers come from the last loaded model, defaulting to 1 before anything loads; e.g. on
     * page 3, FORWARD loads 4 and BACK loads 2.
     */
    fun onPaginationAction(paginationAction: PaginationAction) {

        // save the currently loaded page number
        val currentPage = searchModel.value?.pagination?.let {
            it.page
        } ?: 1

        if (paginationAction == PaginationAction.FIRST_PAGE) { loadPage(1) }

        if (paginationAction == PaginationAction.FORWARD) { loadPage(currentPage + 1) }

        // No lower bound is applied here: BACK on page 1 requests page 0.
        if (paginationAction == PaginationAction.BACK) { loadPage(currentPage - 1) }

    }

    /**
     * The first page is requested as soon as the view model is created.
     */
    init { loadPage(1) }


    /** The loaded page's saved searches, in the server's order. */
    val pagingLoader: LiveData<List<SavedSearch>> = searchModel.map { it?.savedSearch.orEmpty() }

    /** True once a page has loaded without a saved search. */
    val noResults: LiveData<Boolean> = searchModel.map { it != null && it.savedSearch.isEmpty() }

    /** The page controls' texts under the list (the same labels as [paginationLiveData]). */
    val loaderHeight: LiveData<SearchResultsState?> = paginationLiveData

    /** The search whose action sheet is removing it; its removal goes ahead when the sheet reports it. */
    var savedSearchToRemove: SavedSearch? = null

    /** The sheet's report: when [removed], the marked search is deleted on the server and page 1 reloads. */
    fun onRemoveSavedSearchClick(removed: Boolean) {
        val search = savedSearchToRemove.takeIf { removed } ?: return
        savedSearchToRemove = null
        viewModelScope.launch { SavedSearchRefresher(this@SavedSearchViewModel, search.id).refresh() }
    }

    /** The first-page button. */
    fun onBackToFirstPage() = onPaginationAction(PaginationAction.FIRST_PAGE)

    /** The previous-page button. */
    fun onBackToPrevious() = onPaginationAction(PaginationAction.BACK)

    /** The next-page button. */
    fun onMoveNext() = onPaginationAction(PaginationAction.FORWARD)
}
