/*
 * A view model that loads pages of web-content cards for one post kind. It keeps one LiveData per
 * sorting order, so each tab holds its own page. The selected tab drives sortingOrder, which
 * chooses the model that cards, count and totalCount read. selectPostType must be called first,
 * because every load returns at once while postType is null. Loads run in the view model's scope,
 * and a load drops its result if the kind changed while it ran.
 */
package webcontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.coroutines.WebContentPostsContinuation
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.errors.LoginRepository
import app.library.LibraryInformationProvider
import app.strings2.HomeStringKey
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import app.strings2.OnlineResourcesStrings
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.webcontent.Card
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentModel
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import kotlinx.coroutines.launch
import mappers.DefaultFailureMapper

/**
 * The web-content screen (news, blog posts or online resources): one tab per [SortingOrder], each
 * showing a page of the kind's cards.
 */
class NotificationController(
    stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    localeProvider: LocaleProvider,
    val libraryInformationProvider: LibraryInformationProvider,
    private val repository: LoginRepository,
) : ViewModel(), StringProvider by stringsDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider, LocaleProvider by localeProvider {

    /** The kind shown; null until [selectPostType] (a field: the pager's adapter reads it from Java). */
    @JvmField var postType: WebContentPostType? = null

    private val titleData = MutableLiveData<String>()
    val title: LiveData<String> = titleData

    /** The order of the selected tab; a change loads that order's first page unless it is loaded. */
    val sortingOrder = MutableLiveData(SortingOrder.RECENT)
    /** The selected tab's position, which is its order's ordinal. */
    val selectedTab = MutableLiveData(SortingOrder.RECENT.ordinal)

    /**
     * Each order keeps its own page, so returning to a tab shows what it had. A null value marks
     * an order that has not been loaded yet.
     */
    private val models = SortingOrder.values().associateWith { MutableLiveData<WebContentModel?>() }
    val recentModel: LiveData<WebContentModel?> = models.getValue(SortingOrder.RECENT)
    /**
     * The "popular" model holds the FEATURED order's data.
     */
    val popularModel: LiveData<WebContentModel?> = models.getValue(SortingOrder.FEATURED)
    /**
     * When sortingOrder changes, cards, count and totalCount switch to that order's model.
     */
    private val shownModel: LiveData<WebContentModel?> = sortingOrder.switchMap { models.getValue(it) }

    /** The shown page's cards. */
    val cards: LiveData<List<Card>> = shownModel.map { it?.entities?.cards.orEmpty() }
    /** How many cards the shown page has, and how many the kind has in all. */
    val count: LiveData<Int?> = shownModel.map { it?.entities?.cards?.size }
    val totalCount: LiveData<Int?> = shownModel.map { it?.entities?.pagination?.count }

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    /** The error of the last load; null after a successful one. */
    private val stateData = MutableLiveData<LocalizableError?>()
    val state: LiveData<LocalizableError?> = stateData

    /**
     * Tab position p selects SortingOrder.values()[p], so the tabs must follow the enum's order.
     */
    private val tabObserver = Observer<Int> { sortingOrder.value = SortingOrder.values()[it] }
    /**
     * Only an order never loaded, or one cleared by selectPostType, fetches page 1 here.
     */
    private val orderObserver = Observer<SortingOrder> { if (models.getValue(it).value == null) load(1) }

    /**
     * Registering fires both observers at once with the initial RECENT values, and load(1) then
     * returns because postType is still null. observeForever has no lifecycle owner, so these
     * observers stay registered until onCleared removes them.
     */
    init {
        selectedTab.observeForever(tabObserver)
        sortingOrder.observeForever(orderObserver)
    }

    override fun onCleared() {
        selectedTab.removeObserver(tabObserver)
        sortingOrder.removeObserver(orderObserver)
    }

    /**
     * Only RECENT's position gets the most-recent title; every other position is labelled
     * featured.
     */
    fun getTabTitle(position: Int): String = getStringForKey(
        if (position == SortingOrder.RECENT.ordinal) OnlineResourcesStrings.MOST_RECENT.key else OnlineResourcesStrings.FEATURED.key
    )

    /** The tab a kind opens on: online resources, which carry no dates, on featured; the others on recent. */
    fun resolveTab(titleKey: String): Int =
        if (titleKey == HomeStringKey.ONLINE_RESOURCES.key) SortingOrder.FEATURED.ordinal else SortingOrder.RECENT.ordinal

    /** Shows [type]: its title, and the first page of each order anew. */
    fun selectPostType(type: WebContentPostType) {
        postType = type
        titleData.value = getStringForKey(WebContentPostType.titleFromValue(type.value).key)
        // Clearing every order means the other tab reloads for the new kind the next time it is
        // selected.
        models.values.forEach { it.value = null }
        // Loads page 1 only for the order already selected; the other order waits until its tab is
        // selected.
        load(1)
    }

    fun movePageToFirst() = load(1)

    fun moveToPreviousPage() = load(currentPage() - 1)

    /**
     * Page numbers are relative to the shown order's pagination: from page 3, next loads 4 and
     * previous loads 2.
     */
    fun moveToNextPage() = load(currentPage() + 1)

    private fun currentPage(): Int = shownModel.value?.entities?.pagination?.page ?: 1

    /** Loads [page] of the shown kind in the selected order. */
    private fun load(page: Int) {
        val type = postType ?: return
        // The order is read when load is called, so the result goes into that order's model even
        // if the tab changes before the call returns.
        val order = sortingOrder.value ?: SortingOrder.RECENT
        loadingData.value = true
        viewModelScope.launch {
            val outcome = repository.callWithErrorMapping<WebContentModel, LocalizableError>(
                { WebContentPostsContinuation(repository, type, page, order)() }, DefaultFailureMapper()
            )
            // A result for a kind that selectPostType has since replaced is dropped entirely; the
            // newer load sets loading and state.
            if (postType != type) return@launch
            // Any outcome that is not an error clears the previous error.
            stateData.value = (outcome as? Outcome.Error)?.value
            // A failed load leaves the order's previous page on screen.
            if (outcome is Outcome.Success) models.getValue(order).value = outcome.value
            loadingData.value = false
        }
    }
}
