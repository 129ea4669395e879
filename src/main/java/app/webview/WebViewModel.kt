/*
 * Turns a navigation flow and its arguments into a localized link and publishes it through
 * navigationUrl for the web page screens. It also keeps the toolbar title and dismiss action in
 * LiveData and sends performance events to the analytics tracer. String lookups, localized links,
 * dismiss descriptions and dismiss interception go to the injected providers. A link that contains
 * the configured cookie-reset address first clears all WebView cookies. refreshWebview signs in
 * again in viewModelScope and, on success, re-publishes the current link.
 */
package app.webview

import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.webview.refreshWebview as refreshSession
import h3.WebPageEvent
import kotlinx.coroutines.launch
import app.account.AccountViewModel
import app.accountswitch.AccountSessionManager
import app.cards.CardsStorage
import app.config.FeatureFlagProvider
import app.config.isMultipleAccountsNativeFlowEnabled
import app.config.LocalizationSource
import app.config.StringProvider
import app.config.WebWhitelistEntryProvider
import app.credentials.SharedPreferenceStorage
import app.dialog.DialogMessage
import app.ui.navigation.DismissAction
import app.dismiss.DismissActionDescriptionProvider
import app.library.DismissInterceptor
import app.library.LibraryInformationProvider
import app.logging.ErrorReporter
import app.performance.AnalyticsTracer
import app.performance.BridgeDirection
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.strings2.AccountStatusKey
import app.strings2.BibStringKey
import app.strings2.DownloadStrings
import app.strings2.EventsStringKey
import app.strings2.HomeStringKey
import app.strings2.LocaleProvider
import app.strings2.SearchStrings
import app.strings2.ShelfStrings
import app.library.support.StringFormatter
import app.util.UrlLocalizer
import com.selsanex.helpers.Arguments
import com.selsanex.ui.viewhelpers.NavigationFlow

/**
 * The delegated interfaces let this instance stand in as a StringProvider, which is how the
 * formatter calls below can pass this.
 */
class WebViewModel(
    val sessionManager: AccountSessionManager,
    private val stringsDataSource: StringProvider,
    private val linksDataSource: LocalizationSource,
    @JvmField val sharedPreferenceStorage: SharedPreferenceStorage,
    private val localeProvider: LocaleProvider,
    private val webWhitelistEntryProvider: WebWhitelistEntryProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val performanceManager: AnalyticsTracer,
    @JvmField val libraryInformationProvider: LibraryInformationProvider,
    val firebaseMessage: ErrorReporter,
    featureFlagProvider: FeatureFlagProvider,
    cardsStorage: CardsStorage,
    private val dismissInterceptor: DismissInterceptor
) : AccountViewModel(
    sharedPreferenceStorage = sharedPreferenceStorage,
    cardsStorage = cardsStorage,
    stringsDataSource = stringsDataSource
),
    StringProvider by stringsDataSource,
    LocalizationSource by linksDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider,
    DismissInterceptor by dismissInterceptor {

    /**
     * Each whitelist address is looked up once, on first access, and is null when the
     * configuration has no entry.
     */
    val loginUrl: String? by lazy { webWhitelistEntryProvider.getConfigValue(WebWhitelistTypes.LOGIN) }
    val homeUrl: String? by lazy { webWhitelistEntryProvider.getConfigValue(WebWhitelistTypes.HOME) }
    val cookieResetUrl: String? by lazy { webWhitelistEntryProvider.getConfigValue(WebWhitelistTypes.COOKIE_RESET) }
    /**
     * This value is read once, so later changes to the flag are not seen. It is declared above
     * init, which reads it, because properties and init blocks run in source order and the lazy
     * delegate must exist first.
     */
    val nativeFlowFlag: Boolean by lazy { featureFlagProvider.isMultipleAccountsNativeFlowEnabled() }
    /** The web pages' cookies the last log-in stored (its proxied cookies), read once; none gives an empty list. */
    val cookies: Lazy<List<String>> = lazy { (sharedPreferenceStorage.cookies as List<String>?) ?: emptyList() }
    /**
     * navigateToFlow sets this value, and a successful refreshSession sets it again to its own
     * value. share reads it.
     */
    val navigationUrl = MutableLiveData<String>()
    val titleState = MutableLiveData<String>()
    /**
     * Starts true, so the page counts as loading until the web client reports otherwise through
     * onPageLoadStateChanged.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    // Dismiss Actions
    private val _dismissAction = MutableLiveData(DismissAction.BACK)
    /**
     * Starts as BACK, so the back button shows until configure or setDismissAction changes it.
     */
    val dismissAction: LiveData<DismissAction> = _dismissAction

    init {
        // The library card is refreshed at construction only when the native multiple-accounts
        // flow flag is on.
        if (isNativeFlowEnabled()) {
            refreshLibraryCard()
        }
    }

    fun setDismissAction(
        isDismissAction: Boolean = false,
        dismissAction: DismissAction? = null) {
        // An explicit action wins; otherwise true picks BACK and false picks NONE. So
        // setDismissAction() with no arguments hides the button, and
        // setDismissAction(isDismissAction = true) shows BACK.
        _dismissAction.value = dismissAction ?: if (isDismissAction) DismissAction.BACK else DismissAction.NONE
    }

    fun setTitleForKey(key: String, argsMap: HashMap<String, String>?) {
        // A blank key skips localization: the title comes from the arguments' "title" entry, or is
        // empty when there are no arguments or no such entry.
        if (key.isBlank()) {
            titleState.value = argsMap?.get("title") ?: ""
            return
        }
        // The raw lookup is stored first and then replaced by setLocalizedTitle, so observers can
        // receive two values in a row for one call.
        titleState.value = getStringForKey(key)
        setLocalizedTitle(getStringForKey(key), key)
    }

    // A "?" in the localized value means the key has no usable translation
    private fun setLocalizedTitle(localizedTitle: String, key: String?) {
        titleState.value = if (!localizedTitle.contains("?")) localizedTitle else key
    }


    fun navigateToFlow(key: NavigationFlow, args: Arguments?) {
        // Missing arguments become an empty map, so the template branches below still have a map
        // to fill placeholders from.
        val argsMap = args?.hashMap ?: hashMapOf()
        // The borrowing flows map one-to-one onto account status keys whose localized string is
        // itself the link. Every other flow gives null here and falls through to the second
        // lookup.
        val accountStatusKey = when (key) {
            NavigationFlow.BORROWING_CHECKED_OUT -> AccountStatusKey.CHECKED_OUT
            NavigationFlow.BORROWING_HISTORY -> AccountStatusKey.HISTORY
            NavigationFlow.BORROWING_OVERDUE -> AccountStatusKey.OVERDUE
            NavigationFlow.BORROWING_DUE_SOON -> AccountStatusKey.DUE_SOON
            NavigationFlow.BORROWING_READY -> AccountStatusKey.READY
            NavigationFlow.BORROWING_FEE_OWED -> AccountStatusKey.FEES_OWED
            NavigationFlow.BORROWING_HOLDS -> AccountStatusKey.HOLDS
            NavigationFlow.BORROWING_IN_TRANSIT -> AccountStatusKey.IN_TRANSIT
            NavigationFlow.BORROWING_NOT_YET_AVAILABLE -> AccountStatusKey.NOT_YET_AVAILABLE
            NavigationFlow.BORROWING_OUT -> AccountStatusKey.OUT
            NavigationFlow.BORROWING_SUSPENDED -> AccountStatusKey.SUSPENDED
            NavigationFlow.BORROWING_INTERLIBRARY_LOANS -> AccountStatusKey.INTERLIBRARY_LOANS
            NavigationFlow.BORROWING_MESSAGES -> AccountStatusKey.MESSAGES
            NavigationFlow.BORROWING_SUGGESTED_PURCHASES -> AccountStatusKey.SUGGESTED_PURCHASES
            else -> null
        }
        // For a status key the result is never null: a missing localized string becomes an empty
        // link that still goes on to localization and publishing. Only the run block can yield
        // null: for flows it doesn't list, or when a library link or the "url" argument is absent.
        val destLink = accountStatusKey?.let { getLocalizedString(it.key) ?: "" } ?: run {
            when (key) {
                NavigationFlow.EVENTS -> StringFormatter.formatOptionalString(this, EventsStringKey.EVENTS_DETAIL.key, argsMap)
                NavigationFlow.EVENTS_MORE -> getLocalizedString(EventsStringKey.EVENTS_MORE_INFO.key) ?: ""
                NavigationFlow.BIBS -> StringFormatter.formatOptionalString(this, BibStringKey.BIB_PAGE.key, argsMap)
                NavigationFlow.STAFF_LIST -> StringFormatter.formatOptionalString(this, HomeStringKey.STAFF_LIST_SELECTED.key, argsMap)
                // Shelf links ignore the caller's arguments and fill only the USER_ID placeholder
                // with the stored current user id.
                NavigationFlow.SHELVES_DEFAULT -> StringFormatter.formatOptionalString(this, ShelfStrings.SHELVES.key, hashMapOf(Pair(USER_ID, sharedPreferenceStorage.getCurrentUserId().toString())))
                NavigationFlow.SHELVES_FOR_LATER -> StringFormatter.formatOptionalString(this, ShelfStrings.FOR_LATER_SHELVES_LINK.key, hashMapOf(Pair(USER_ID, sharedPreferenceStorage.getCurrentUserId().toString())))
                NavigationFlow.SHELVES_COMPLETED -> StringFormatter.formatOptionalString(this, ShelfStrings.COMPLETED_SHELVES_LINK.key, hashMapOf(Pair(USER_ID, sharedPreferenceStorage.getCurrentUserId().toString())))
                NavigationFlow.SHELVES_IN_PROGRESS -> StringFormatter.formatOptionalString(this, ShelfStrings.IN_PROGRESS_SHELVES_LINK.key, hashMapOf(Pair(USER_ID, sharedPreferenceStorage.getCurrentUserId().toString())))
                NavigationFlow.LOCAL_EVENTS -> StringFormatter.formatOptionalString(this, EventsStringKey.LOCAL_EVENTS.key, argsMap)
                NavigationFlow.BIB_AVAILABILITY -> StringFormatter.formatOptionalString(this, SearchStrings.BIB_AVAILABILITY.key, argsMap)
                NavigationFlow.LEARN_MORE -> libraryInformationProvider.libraryInformation?.learnMoreLink
                NavigationFlow.EVENTS_SEARCH -> StringFormatter.formatOptionalString(this, EventsStringKey.SEARCH_EVENTS.key, argsMap)
                NavigationFlow.VISIT_WEBSITE -> libraryInformationProvider.libraryInformation?.homeLink
                NavigationFlow.WEB_CONTENT -> argsMap["url"]
                NavigationFlow.MY_UPCOMING_EVENTS -> StringFormatter.formatOptionalString(this, EventsStringKey.MY_UPCOMING_EVENTS.key, argsMap)
                else -> null
            }
        }

        // A null link publishes nothing and leaves navigationUrl as it was.
        destLink?.let {
            // The link is localized before the cookie-reset check, so the check sees the final
            // address.
            val localizedLink = UrlLocalizer.localizeUrl(it, localeProvider)
            // When cookieResetUrl is null, the link is published as it is.
            cookieResetUrl.let { resetUrl ->
                if (resetUrl != null && localizedLink.contains(resetUrl)) {
                    // Removal is asynchronous. The link is not published here; it goes, with the
                    // callback's Boolean result, to CookieCallback once the cookie store has
                    // finished removing.
                    CookieManager.getInstance().removeAllCookies {
                        CookieCallback(this, localizedLink).onReceiveValue(it)
                    }
                } else {
                    navigationUrl.value = localizedLink
                }
            }
        }
    }

    /**
     * The message is the storage-permission text with its LIB_NAME placeholder filled with the
     * library's full name. The title and button text are plain lookups, and the last two arguments
     * are null.
     */
    fun getDownloadNotAllowedDialog() = DialogMessage(
        getStringForKey(DownloadStrings.DOWNLOAD_NOT_ALLOWED.key),
        StringFormatter.formatStringResource(this, DownloadStrings.STORAGE_PERMISSION_MESSAGE.key, hashMapOf(LIB_NAME to stringsDataSource.getLibraryFullName())),
        getStringForKey(DownloadStrings.OPEN_SETTINGS.key),
        null,
        null as Int?
    )

    /**
     * Bridge events are traced under the web-to-native category and direction, apart from the page
     * render trace in logEvent.
     */
    fun reportWebToNativeEvent(value: PerformanceEvent) {
        performanceManager.trace(
            category = TraceCategory.WEBVIEW_TO_NATIVE,
            name = TraceName.WEBVIEW_TO_NATIVE_RENDER,
            event = value,
            direction = BridgeDirection.WEB_TO_NATIVE
        )
    }

    fun isNativeFlowEnabled(): Boolean = nativeFlowFlag

    // The web page screens' side of the page.

    /** Events the page hands its screen (share, reload after a new log-in, links). */
    val shouldOverrideUrl = MutableLiveData<WebPageEvent>()

    /** The page's title as the toolbar's account item shows it. */
    val menuTitle: LiveData<String> get() = titleState

    /** Whether the toolbar shows its back or close button. */
    val backVisible: LiveData<Boolean> = dismissAction.map { it != DismissAction.NONE }

    /** Asks the screen to leave the page. */
    val closeEvent = MutableLiveData<Unit>()

    /** The performance steps of the page's loads, for the screen to log. */
    val performanceEvents = MutableLiveData<PerformanceEvent>()

    /** The dialog's close item's title: the dismiss action's description. */
    val closeTitle = MutableLiveData<String>()

    /** A page the dialog is asked to load in place. */
    val jumpToPage = MutableLiveData<String>()

    /** The stored session the web client's link resolver reads. */
    val currentUserPermissions: SharedPreferenceStorage get() = sharedPreferenceStorage
    /**
     * Like currentUserPermissions, these getters return the constructor-held objects themselves;
     * sessionProvider and currentUserPermissions are the same storage instance.
     */
    val sessionProvider: SharedPreferenceStorage get() = sharedPreferenceStorage
    val whitelistProvider: WebWhitelistEntryProvider get() = webWhitelistEntryProvider
    val linkResolver: LibraryInformationProvider get() = libraryInformationProvider

    /** The toolbar shows back when the page may be dismissed, nothing otherwise. */
    fun configure(isDismissAvailable: Boolean) = setDismissAction(isDismissAvailable)

    /** Hands the page's address to the screen's share sheet. */
    fun share() {
        navigationUrl.value?.let { shouldOverrideUrl.value = WebPageEvent.Share(it) }
    }

    /** The web client's loading state; a finished load ends the page's render trace. */
    fun onPageLoadStateChanged(isLoading: Boolean) {
        _isLoading.value = isLoading
        // Only the end of a load emits FINISH; a load that starts emits nothing on
        // performanceEvents.
        if (!isLoading) {
            performanceEvents.value = PerformanceEvent.FINISH
        }
    }

    /**
     * Page render steps are traced under the web category with the native direction;
     * logPerformanceEvent is the same call under another name.
     */
    fun logEvent(event: PerformanceEvent) =
        performanceManager.trace(TraceCategory.WEB, TraceName.WEB_RENDER, event, BridgeDirection.NATIVE)

    fun logPerformanceEvent(eventType: PerformanceEvent) = logEvent(eventType)

    /** Signs in again and reloads the page (see [refreshSession]). */
    fun refreshWebview() {
        // The extension is imported as refreshSession because, inside this class, a call to
        // refreshWebview resolves to this member and would call itself. viewModelScope cancels the
        // sign-in when the ViewModel is cleared.
        viewModelScope.launch { refreshSession() }
    }

    fun reload() = refreshWebview()

    fun loadPage() = refreshWebview()

    fun setPageTitle(key: String, argsMap: HashMap<String, String>?) = setTitleForKey(key, argsMap)

    /** The close item's title for the dismiss action [key]. */
    fun setTitleForKey(key: DismissAction) {
        // This overload writes closeTitle, not titleState, so the page title stays as it is.
        closeTitle.value = getDismissActionDescription(key)
    }

    /**
     * These are the placeholder names the formatter replaces in the shelf-link and download-dialog
     * templates.
     */
    companion object {
        private const val USER_ID = "userId"
        private const val LIB_NAME = "libraryName"
    }
}
