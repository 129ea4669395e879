package app.navigation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.accountswitch.AccountSessionManager
import app.cards.CardsStorage
import app.config.FeatureFlagProvider
import app.config.LocalizationSource
import app.config.StringProvider
import app.config.WebWhitelistEntryProvider
import app.credentials.CredentialStorage
import app.credentials.SharedPreferenceStorage
import app.ui.navigation.DismissAction
import app.dismiss.DismissActionDescriptionProvider
import app.library.DismissInterceptor
import app.library.LibraryInformationProvider
import app.util.UrlLocalizer
import app.strings2.LocaleProvider
import app.strings2.ProfileStrings
import com.bc.analytics.AnalyticsManager
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Delegates each string, link, dismiss and interception interface to the matching constructor
 * dependency, so screens can use this view model as any of them.
 */
class SettingsViewModel(
    private val stringsDataSource: StringProvider,
    private val linksDataSource: LocalizationSource,
    val webWhitelistEntryProvider: WebWhitelistEntryProvider,
    private val localeProvider: LocaleProvider,
    private val sessionManager: AccountSessionManager,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    private val credentialStorage: CredentialStorage,
    featureFlagProvider: FeatureFlagProvider,
    cardsStorage: CardsStorage,
    private val dismissInterceptor: DismissInterceptor,
    val libraryInformationProvider: LibraryInformationProvider,
    analyticsManager: AnalyticsManager
) :
    AccountViewModel(sharedPreferenceStorage, cardsStorage, stringsDataSource),
    StringProvider,
    LocalizationSource,
    DismissActionDescriptionProvider,
    DismissInterceptor {
    //region live-data
    private val isVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * No initial value, unlike isVisible, which starts as true.
     */
    private val messageData: MutableLiveData<Any?> = MutableLiveData()
    private val resultData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Holds the last resolved URL, which may be "" when no link is configured for the flow.
     */
    val navigationUrl: MutableLiveData<String> = MutableLiveData()
    //endregion

    /** The key of the page's title; the toolbar shows its text ([screenTitle]). */
    val pageTitle = MutableLiveData<String>()

    /** What SettingsWebViewScreen binds: its title and HTML (set by the screen when it has them),
     * the page's URL, the loading state and the strings for the loading label. */
    @JvmField val screenTitle: LiveData<String> = pageTitle.map { getStringForKey(it) }
    @JvmField val screenHtml = MutableLiveData<String>()
    @JvmField val webViewUrl: LiveData<String> = navigationUrl
    @JvmField val isLoading: LiveData<Boolean> = isVisible
    @JvmField val labels: StringProvider = this

    /** The page's client reports its load: the overlay ([isLoading]) shows while the page loads. */
    fun setPageLoading(loading: Boolean) {
        isVisible.value = loading
    }

    private val flowLinks: Lazy<List<Pair<SettingsNavigationFlow, SettingsLinks>>> =
        lazy {
            // Built on first access only; the pairs map a flow to its SettingsLinks entry.
            listOf(
                SettingsNavigationFlow.SETTINGS_TELL_US_WHAT_YOU_THINK to SettingsLinks.TELL_US_WHAT_YOU_THINK,
                SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE to SettingsLinks.SUGGEST_FOR_PURCHASE
            )
        }

    /**
     * Read from featureFlagProvider once, on first use, and kept for the life of this view model.
     */
    private val featureFlags: Map<ViewModelFeatureFlags, Boolean> by lazy { featureFlagProvider.getLogToRemoteConfig() }

    //region interface
    override fun getAppName(): String = stringsDataSource.getAppName()
    override fun getStringForKey(key: String): String = stringsDataSource.getStringForKey(key)

    /**
     * Goes to stringsDataSource, not linksDataSource, although getLocalizedString and
     * getLocalizedEntries use linksDataSource.
     */
    override fun getDefaultLocaleString(key: String): String {
        return stringsDataSource.getDefaultLocaleString(key)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getLocalizedEntries(): List<String> = linksDataSource.getLocalizedEntries() as List<String>
    override fun getPluralString(
        hashMap: HashMap<*, *>,
        default: Int
    ): String = stringsDataSource.getPluralString(hashMap, default)

    override fun getStringWithFallback(key: String, fallbackValue: String): String =
        stringsDataSource.getStringWithFallback(key, fallbackValue)

    override fun getLoadingLabel(): String = stringsDataSource.loadingLabel
    override fun getLibraryFullName(): String = stringsDataSource.libraryFullName

    override fun getFormattedPluralString(hashMap: HashMap<*, *>, number: Float): String =
        stringsDataSource.getFormattedPluralString(hashMap, number)
    //endregion

    //region interface
    override fun getLocalizedString(key: String): String? =
        linksDataSource.getLocalizedString(key)

    // Resolves the link for the given type with the current locale, or "" if no link is configured.
    private fun getLinkForType(linkType: ProfileStrings): String =
        getLocalizedString(linkType.key)?.let { UrlLocalizer.localizeUrl(it, localeProvider) } ?: ""

    /**
     * A null uri is passed through unchanged; the result depends wholly on dismissInterceptor.
     */
    override fun shouldHandleUri(uri: Uri): Boolean = dismissInterceptor.shouldHandleUri(uri)

    override fun getDismissActionDescription(dismissAction: DismissAction): String {
        return dismissActionDescriptionProvider.getDismissActionDescription(dismissAction)
    }
    //endregion

    fun postNavigationUrl(flow: SettingsNavigationFlow) {
        // Every flow posts exactly one value; flows without a mapping, including
        // SETTINGS_TELL_US_WHAT_YOU_THINK, post "" instead of leaving the previous URL in place,
        // so observers must treat "" as no link.
        navigationUrl.setValue(
            when (flow) {
                SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE -> getLinkForType(ProfileStrings.TERMS_OF_SERVICE_URL)
                SettingsNavigationFlow.SETTINGS_PRIVACY -> getLinkForType(ProfileStrings.PRIVACY_URL)
                SettingsNavigationFlow.SETTINGS_ACCESSIBILITY -> getLinkForType(ProfileStrings.ACCESSIBILITY_STATEMENT_URL)
                SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS -> getLinkForType(ProfileStrings.ACCOUNT_SETTINGS_URL)
                // SETTINGS_SUGGEST_FOR_PURCHASE resolves through ProfileStrings here, not through
                // the SettingsLinks pair in flowLinks.
                SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE -> getLinkForType(ProfileStrings.SUGGESTED_PURCHASES)
                else -> ""
            }
        )
    }

    /** The screen that opened the page. */
    var viewType: Presenter? = null
        private set

    /** Whether the toolbar's account item (the card switcher) shows: only for a signed-in patron. */
    val switchIconVisibility = MutableStateFlow(false)

    /** The signed-in patron's name: the account item's title (its initials when there is no avatar). */
    val viewTitle = MutableStateFlow("")

    /** The address of [flow]'s page, "" when the library names none (also posted as the page's URL). */
    fun getNavigationUrl(flow: SettingsNavigationFlow): String {
        postNavigationUrl(flow)
        return navigationUrl.value ?: ""
    }

    /** Sets the page up for the screen that opened it: the account item for the signed-in patron. */
    fun initViewType(presenter: Presenter) {
        viewType = presenter
        viewTitle.value = sharedPreferenceStorage.userDisplayName ?: ""
        switchIconVisibility.value = sessionManager.isSignedIn()
    }

    /** Keeps the name the account settings page reported for the account as the patron's display name. */
    fun setLofoDetails(username: String?) {
        sharedPreferenceStorage.userDisplayName = username
        viewTitle.value = username ?: ""
    }

    /** The page asked for a fresh session (the library's log-in page): signs in again, then loads the page anew. */
    fun initiateOnboardingSync() {
        viewModelScope.launch {
            sessionManager.signIn(NavigationTransition.NONE)
            navigationUrl.value = navigationUrl.value
        }
    }
}
