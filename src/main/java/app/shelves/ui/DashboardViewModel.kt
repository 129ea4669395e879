/*
 * Loads the account's shelves through a session-refreshing call and turns the JSON into rows.
 * There is one link per shelf, in a fixed order, with its title count, and then, when the
 * for-later shelf has titles, a header and a carousel of them. Two paths share the load:
 * loadShelfLinks fills only the links, while fetchShelves builds the whole list and the state. A
 * counter keeps a slow links load from overwriting a newer full list. A change of card or library
 * starts both paths again, and failures put an error view in shelvesState.
 */
package app.shelves.ui

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cardstorage.CardsStorageImpl
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.config.isMultipleAccountsNativeFlowEnabled
import app.credentials.CredentialStorage
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.library.DisplayEmpty
import app.library.DisplayItem
import app.library.DisplayLoading
import app.library.EmptyShelves
import app.library.LibraryInformationProvider
import app.library.ShelvesInfoEvent
import app.repository.coroutines.FetchShelvesByNames
import app.strings2.HomeStringKey
import app.strings2.LocalizableError
import app.strings2.ShelfStrings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsanex.core.datamodels.BibEntities
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.ui.viewhelpers.NavigationFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mappers.DefaultFailureMapper
import app.accountswitch.AccountSessionManager
import app.outcome.LoginSuccess
import n6.ShelfItem
import app.images.ViewActionListener

/**
 * My Shelves: a link to each shelf of the account with its count, then the carousel of the titles
 * on the for-later shelf. The toolbar shows the card holder's name and opens the card switcher.
 */
class DashboardViewModel(
    private val stringsDataSource: StringProvider,
    credentialStorage: CredentialStorage,
    private val loginRepository: LoginRepository,
    private val libraryInformationProvider: LibraryInformationProvider,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val featureFlagProvider: FeatureFlagProvider,
    cardsStorage: CardsStorageImpl,
) : ViewModel(), StringProvider by stringsDataSource, ViewActionListener {

    /** The toolbar's title (MyShelvesBinding reads it). */
    @JvmField val headerText = lazy { getStringForKey(ShelfStrings.SHELVES.key) }

    /** The empty/error view's button: fetch the shelves again. */
    override fun onPrimaryClick() = fetchShelves()

    /**
     * The empty view's second button does nothing here.
     */
    override fun onSecondaryClick() = Unit

    /** Loading, loaded (the rows, as a [ShelvesInfoEvent]) or failed (a [DisplayEmpty] with the error). */
    val shelvesState = MutableLiveData<DisplayItem<*>>(EmptyShelves)

    /**
     * Fed only by loadShelfLinks; the full list goes to rows.
     */
    private val links = MutableLiveData<List<ShelfItem>>()
    /** The shelf links alone, as soon as they are loaded. */
    val pagingLoader: LiveData<List<ShelfItem>> = links

    private val rows = MutableLiveData<List<ShelfItem>>()
    /** The whole list: the shelf links, then the for-later carousel under its header. */
    val shelfItems: LiveData<List<ShelfItem>> = rows
    /**
     * Emits only once rows has a value, so before the first full list neither true nor false is
     * seen.
     */
    val noResults: LiveData<Boolean> = shelfItems.map { it.isEmpty() }

    /** The loading placeholder's height: the whole list's area while no rows are shown, else its own. */
    val loaderHeight: LiveData<Int> = shelvesState.map {
        // Recomputed on each state change from the rows shown at that moment; before the first
        // full list rows is null, so the placeholder fills the list's area.
        if (rows.value.isNullOrEmpty()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /** The shelf a carousel's "view all" opens, by the carousel's analytics name. */
    val carouselAnalyticsNamesToLink: LiveData<Map<String, ShelfLinkItem>> =
        MutableLiveData(mapOf(ShelfType.FOR_LATER.identifier to shelfLink(ShelfType.FOR_LATER.identifier, "")))

    /** A row to open; the screen opens it as it opens a tapped shelf link. */
    val itemClickEvent = MutableLiveData<ShelfItem>()

    /** The card switcher shows only where a patron may hold several accounts. */
    val uiControlsVisibility: LiveData<Boolean> = MutableLiveData(featureFlagProvider.isMultipleAccountsNativeFlowEnabled())
    /**
     * Starts from the stored display name and then follows onLibraryCardChanged.
     */
    private val usernameData = MutableLiveData<String?>(sharedPreferenceStorage.userDisplayName)
    val username: LiveData<String?> = usernameData
    /** Asked by the card button; the screen shows the switcher. */
    val cardSwitcherRequested = MutableLiveData<Boolean>()

    val scope: CoroutineScope? get() = viewModelScope

    /**
     * Null until the first position is reported, so that first report only records it.
     */
    private var cardPosition: Int? = null
    private var libraryInformation: LibraryInformation? = libraryInformationProvider.libraryInformation

    fun getLibraryCardName(): String = getStringForKey(HomeStringKey.LIBRARY_CARD.key)

    fun onLibraryCardClick() {
        cardSwitcherRequested.value = true
    }

    fun onLibraryCardChanged(name: String?) {
        usernameData.value = name
    }

    /** Another card means another account's shelves. */
    fun onLibraryCardPositionChanged(position: Int?) {
        // Example: null then 2 only records 2; 2 then 3 reloads; 3 then 3 does nothing.
        if (cardPosition != null && position != cardPosition) reload()
        cardPosition = position
    }

    fun onLibraryInfoChanged(info: LibraryInformation?) {
        // Starts from the provider's value, so the first differing info reloads unless the
        // provider had none.
        if (libraryInformation != null && info != libraryInformation) reload()
        libraryInformation = info
    }

    /**
     * Shows loading, then starts both paths, each making its own request.
     */
    private fun reload() {
        shelvesState.value = DisplayLoading
        viewModelScope.launch { loadShelfLinks() }
        fetchShelves()
    }

    /** How many times the whole list has been put together. */
    private var listsLoaded = 0

    /** Loads the count of each shelf into [pagingLoader], unless the whole list came while it loaded. */
    suspend fun loadShelfLinks() {
        // If fetchShelves finishes while this load runs, the counter moves and these links are
        // dropped, since the full list is newer.
        val before = listsLoaded
        // A failed load returns here with the error already in shelvesState.
        val list = linksOf(load() ?: return)
        if (listsLoaded == before) links.value = list
    }

    /** Loads the shelves and the titles on them, and puts the whole list together. */
    fun fetchShelves() {
        viewModelScope.launch {
            val response = load() ?: return@launch
            // Bibs are looked up by id in the entities object; an absent entities field gives no
            // titles.
            val bibs = Gson().fromJson(response.get("entities"), BibEntities::class.java)?.bibs.orEmpty()
            // The for-later shelf lists ids, and ids without a matching bib are dropped.
            val books = response.getAsJsonObject("shelves")?.getAsJsonArray(ShelfType.FOR_LATER.identifier)
                ?.mapNotNull { bibs[it.asString] }.orEmpty()
            // Without titles the list is just the links, with no header or carousel.
            val list = linksOf(response) +
                if (books.isEmpty()) emptyList() else listOf(SectionHeader(getStringForKey(HomeStringKey.FOR_LATER_SHELF.key)), SectionBooks(books, ShelfType.FOR_LATER.identifier))
            rows.value = list
            // Counts finished full lists for the check in loadShelfLinks.
            listsLoaded++
            shelvesState.value = ShelvesInfoEvent(list)
        }
    }

    /** A link to each shelf the response names, with its count. */
    private fun linksOf(response: JsonObject): List<ShelfItem> {
        val shelves = response.getAsJsonObject("shelves") ?: return emptyList()
        // Shelves follow the SHELVES order and are skipped when absent; the count is the length of
        // the shelf's array, so three ids show "3".
        return SHELVES.filter { shelves.has(it) }.map { name -> shelfLink(name, shelves.getAsJsonArray(name).size().toString()) }
    }

    /** The link to the shelf [name] names, showing [count]. */
    private fun shelfLink(name: String, count: String): ShelfLinkItem {
        // Any name other than for-later and in-progress gets the completed title and flow.
        val (titleKey, flow) = when (name) {
            ShelfType.FOR_LATER.identifier -> ShelfStrings.FOR_LATER_SHELVES_TITLE to NavigationFlow.SHELVES_FOR_LATER
            IN_PROGRESS -> ShelfStrings.IN_PROGRESS_SHELVES_TITLE to NavigationFlow.SHELVES_IN_PROGRESS
            else -> ShelfStrings.COMPLETED_SHELVES_TITLE to NavigationFlow.SHELVES_COMPLETED
        }
        return ShelfLinkItem(ShelfListItem(getStringForKey(titleKey.key), count, WebLink(null, flow, titleKey.key)))
    }

    /** The account's shelves with their titles; null (and the error shown) when the load fails. */
    private suspend fun load(): JsonObject? {
        // With the patron's session: an ended one is signed in again and the call made once more.
        val outcome = loginRepository.callWithRefresh<JsonObject, LocalizableError>(
            { FetchShelvesByNames(SHELVES, loginRepository)() }, DefaultFailureMapper(),
            { (loginRepository.userSessionManager as AccountSessionManager).signIn(it) is LoginSuccess }, 0
        )
        if (outcome is Outcome.Error) {
            val error = outcome.value
            // The title is empty when the error has no title key.
            shelvesState.value = DisplayEmpty(error.titleKey?.let { getStringForKey(it) } ?: "", null, getStringForKey(error.descriptionKey), null, null, null, 56)
        }
        // Only a Success gives a value; any other outcome returns null, which stops both callers.
        return (outcome as? Outcome.Success)?.value
    }

    private companion object {
        const val IN_PROGRESS = "in_progress"
        /**
         * Also the list passed to the fetch call, so it decides both what is requested and the
         * order of the links.
         */
        val SHELVES = listOf(ShelfType.FOR_LATER.identifier, IN_PROGRESS, ShelfType.COMPLETED.identifier)
    }
}
