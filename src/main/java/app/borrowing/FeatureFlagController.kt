/*
 * The borrowing screen's view model. load() starts BorrowingSectionsLoader in viewModelScope, and
 * the loader posts into loadState. itemsLiveData, loadingStateLiveData and emptyEvents are all
 * mapped from that single LiveData, so they change together. Row taps go through open, which wraps
 * the row's cipher() result in a Cipher for screenEvents; a row whose cipher() is null posts
 * nothing.
 */
package app.borrowing

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.cards.CardsStorage
import app.config.DashboardManager
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.config.isMultipleAccountsNativeFlowEnabled
import app.credentials.SharedPreferenceStorage
import app.holder.HoursPresenter
import app.library.DisplayEmpty
import app.library.DisplayItem
import app.library.DisplayLoading
import app.library.ShelvesInfoEvent
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.strings2.BorrowingStringKey
import kotlinx.coroutines.launch
import app.images.ViewActionListener
import cmac.Cmac
import events.Cipher

/**
 * The borrowing screen's view model: the patron's checked-out items, holds, fees and the other
 * borrowing lists as sections, which [BorrowingSectionsLoader] builds from the account status
 * through [loginRepository] with the labels of [dashboard].
 */
class FeatureFlagController(
    val dashboard: HoursPresenter,
    val loginRepository: DashboardManager,
    private val performanceManager: AnalyticsTracer,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    val featureFlagProvider: FeatureFlagProvider,
    val cardsStorage: CardsStorage,
    val stringProvider: StringProvider
) : ViewModel(), ViewActionListener {

    /** Loading, the sections (a ShelvesInfoEvent of a BorrowingListModel) or the empty state with the error. */
    val loadState = MutableLiveData<DisplayItem<*>>()

    /** A loaded state's value, as UiActionHandler case 20 hands it on. */
    @JvmField val events = MutableLiveData<Any?>()

    /** The rows of the loaded sections. */
    val itemsLiveData: LiveData<List<Any?>> =
        loadState.map { ((it as? ShelvesInfoEvent)?.value as? BorrowingListModel)?.items?.toList() ?: emptyList() }

    /**
     * As with itemsLiveData, this mapping runs only while the result is observed. Any state that
     * is not a ShelvesInfoEvent holding a BorrowingListModel gives an empty row list, including
     * the loading and empty states.
     */
    val loadingStateLiveData = loadState.map { it is DisplayLoading }

    val emptyEvents = loadState.map { it is DisplayEmpty }

    /** Whether the toolbar offers the card switcher. */
    val menuVisible = lazy { featureFlagProvider.isMultipleAccountsNativeFlowEnabled() }

    /**
     * The string is looked up on first read, which may come from description.
     */
    val titleText = lazy { stringProvider.getStringForKey(BorrowingStringKey.BORROWING_TITLE.key) }

    /** A tapped row's navigation action (its web page), handed to the screen once. */
    val screenEvents = MutableLiveData<Cipher<Borrowing>>()

    /** Destinations of the main navigation graph the screen goes to. */
    val navigationEvents = MutableLiveData<NavigationEvent>()

    /** The selected card's avatar for the toolbar's card item. */
    val avatar = MutableLiveData<Drawable?>()

    /** The toolbar's card item is read out with the screen's title. */
    val description: String get() = titleText.value

    /** A header row with a navigation action opens it. */
    fun onHeaderClicked(item: HeaderItem) = open(item)

    /** A status row with a navigation action opens it. */
    fun onStatusClicked(item: StatusItem) = open(item)

    /**
     * Both HeaderItem and StatusItem pass through here as Cmac. Wrapping the action in a new
     * Cipher makes every tap a separate event.
     */
    private fun open(item: Cmac) {
        item.cipher()?.let { screenEvents.value = Cipher(it) }
    }

    /** Loads the sections again. */
    fun load() {
        // Each call starts a new loader without cancelling earlier ones, so loads can overlap.
        // viewModelScope cancels all of them when the view model is cleared.
        viewModelScope.launch { BorrowingSectionsLoader(this@FeatureFlagController).load() }
    }

    /** The empty/error view's button: try loading again. */
    override fun onPrimaryClick() = load()

    /**
     * The secondary button does nothing on this screen.
     */
    override fun onSecondaryClick() = Unit

    /**
     * The category, name and direction are fixed; only the event changes from call to call.
     */
    fun startTracing(event: PerformanceEvent) =
        performanceManager.trace(TraceCategory.BORROWING, TraceName.BORROWING_RENDER, event, BridgeDirection.NATIVE)
}
