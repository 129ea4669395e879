package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.credentials.SharedPreferenceStorage
import app.library.LibraryInformationProvider
import app.library.ObjectHolder
import app.library.ElapsedTimeTask
import app.library.LiveEventWrapper
import app.strings2.EntrySource
import com.bc.analytics.AnalyticsManager
import com.selsanex.BuildConfig
import com.bc.analytics.helpers.AnalyticsEnvironment
import com.selsanex.core.datamodels.AnalyticsEvent
import webcontent.WebContentCard
import com.selsanex.core.datamodels.AnalyticsEventNameOneOf
import com.selsanex.core.datamodels.AnalyticsEventPayload
import com.selsanex.core.datamodels.AnalyticsOrganization
import com.selsanex.core.datamodels.AnalyticsProduct
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.AnalyticsScreenView
import com.selsanex.core.datamodels.GAModel
import com.selsanex.core.datamodels.toMap
import java.util.Date
import java.util.Random
import java.util.Timer
import kotlinx.coroutines.launch

class AnalyticsViewModel(
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val analyticsManager: AnalyticsManager,
    @JvmField val timerService: ObjectHolder,
    private val libraryInformationProvider: LibraryInformationProvider
) : ViewModel() {
    private val pageState = MutableLiveData<CurrentScreenState?>()
    val pageStateView: LiveData<CurrentScreenState?> = pageState
    private val screenState = MutableLiveData<Screen?>()
    val screenStateView: LiveData<Screen?> = screenState
    var currentPagePath = ""
    private val pagePathStore = MutableLiveData<String>()
    /** The path of the page last viewed, as it changes. */
    val pagePathLiveData: LiveData<String> = pagePathStore
    private var currentScreenName = AnalyticsScreenName.SPLASH

    private val product by lazy {
        AnalyticsProduct(
            id = BuildConfig.ANALYTICS_PRODUCT_ID,
            version = BuildConfig.VERSION_NAME
        )
    }

    val organization by lazy {
        AnalyticsOrganization(
            subdomain = libraryInformationProvider.libraryInformation?.domain ?: ""
        )
    }

    /** The app as the events name it. */
    fun analyticsProduct(): AnalyticsProduct = product

    /** The library as the events name it. */
    fun analyticsOrganization(): AnalyticsOrganization = organization

    /** The screen of the last page view, where an action's next screen is reached from. */
    val previousScreen: AnalyticsScreenName get() = currentScreenName

    /** The search an action belongs to: its id, when the search screen set one. */
    var searchId: String? = null

    /**
     * Returns the stored client id, creating and persisting one on first use. An existing but
     * empty list counts as missing. A stored model with a null id yields an empty string.
     */
    private fun getGaClientId(): String {
        val ownerId = sharedPreferenceStorage
        val ownerGaIds = ownerId.gaIds?.takeIf { it.isNotEmpty() } ?: return run {
            // Client id format: GA1.1.<random number>.<seconds since epoch>
            val clientId =
                "GA1.1.${System.currentTimeMillis() % 1000000000 * 1000 + Random().nextInt(1000)}.${System.currentTimeMillis() / 1000}"
            val gaModel = GAModel(clientId)
            if (ownerId.gaIds == null) ownerId.gaIds = emptyList<GAModel>()
            ownerId.gaIds = listOf(gaModel)
            clientId
        }
        val gaModel = ownerGaIds.firstOrNull() as GAModel?
        return gaModel?.gaId ?: ""
    }

    fun logPageView(
        name: AnalyticsScreenName,
        startTimer: Boolean = false,
        entrySource: EntrySource? = null,
        pageSuffix: String? = null
    ) {
        // Only the first call that has startTimer set creates the ticking timer, firing every
        // second. Later calls just recompute the elapsed time since startTime.
        if (startTimer) {
            if (timerService.timer == null) {
                timerService.startTime = Date()
                timerService.timer = Timer()
                timerService.timer?.scheduleAtFixedRate(
                    ElapsedTimeTask(timerService),
                    0,
                    1000L
                )
            } else {
                timerService.elapsedMillis =
                    Date().time - (timerService.startTime?.time ?: 0L)
            }
        }

        // currentPagePath is set before the payload is built, so the event carries the new path.
        currentPagePath = "/" + name.pageLocationPath(entrySource, pageSuffix)
        pagePathStore.value = currentPagePath

        val event = AnalyticsEventPayload(
            gaClientId = getGaClientId(),
            encodedLibraryCardId = sharedPreferenceStorage.encodedId,
            events = listOf(
                AnalyticsEvent(
                    eventName = AnalyticsEventNameOneOf.PAGE_VIEW.toString(),
                    data = AnalyticsScreenView(
                        pageLocation = currentPagePath,
                        pageReferrer = "/" + currentScreenName.pageLocationPath(),
                        pageTitle = name.title,
                        userType = sharedPreferenceStorage.userType,
                        subdomain = AnalyticsOrganization(
                            libraryInformationProvider.libraryInformation?.domain ?: ""
                        ).subdomain,
                        productId = product.id,
                        productVersion = product.version,
                        engagementTime = "1"
                    ).toMap()
                ).toMap()
            )
        )

        // Preferences are loaded before the asynchronous log call. The payload itself was already
        // built from the values read above.
        sharedPreferenceStorage.gaIds
        viewModelScope.launch {
            analyticsManager.log(
                event.toMap(), AnalyticsEnvironment.LIVE
            )
        }
        currentScreenName = name
    }

    /** A page view of [name], opened from [entrySource] (the scanner's screens). */
    fun logScreen(name: AnalyticsScreenName, entrySource: EntrySource? = null) = logPageView(name, entrySource = entrySource)

    /** A tapped web-content card is logged as a content click with its title, link and kind. */
    fun onCardClicked(card: WebContentCard) = logEvent(
        AnalyticsEvent(
            AnalyticsEventNameOneOf.BC_CONTENT_CLICK.toString(),
            mapOf("content_title" to card.title, "content_url" to card.url, "content_type" to card.postType)
        )
    )

    /** Logs the event [eventName] with its parameters [data]. */
    fun logEvent(eventName: String, data: Map<String, String?> = emptyMap()) = logEvent(AnalyticsEvent(eventName, data))

    fun logEvent(event: AnalyticsEvent) {
        val eventPayload = AnalyticsEventPayload(
            gaClientId = getGaClientId(),
            encodedLibraryCardId = sharedPreferenceStorage.encodedId,
            events = listOf(
                event.toMap()
            )
        )

        sharedPreferenceStorage.gaIds
        viewModelScope.launch {
            analyticsManager.log(
                eventPayload.toMap(),
                AnalyticsEnvironment.LIVE
            )
        }
    }

    /** What the screen in front reports with its events; a screen clears it when it leaves. */
    val trackingContext = TrackingContext()

    /** One-time requests to reload the home tab. */
    val analyticsEvents = MutableLiveData<LiveEventWrapper>()

    /** A request to reload the home tab. */
    val analyticsLiveData = MutableLiveData<Boolean>()

    /** A page view of the screen [screenName]. */
    fun trackScreenView(screenName: AnalyticsScreenName) = logPageView(screenName)
}
