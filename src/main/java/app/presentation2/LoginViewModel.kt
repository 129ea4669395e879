/*
 * Holds the login page's state: the constructor's dependencies are re-exposed as public properties
 * so the extension functions loginNavigation and credentialLogin can reach them, and four
 * MutableLiveData fields carry error dialogs, loading, navigation events and result URLs to the
 * page. The last credentials and transition are kept so setPendingNavigationResolved can replay
 * the login once the page reports a finished registration.
 */
package app.presentation2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.accountswitch.AccountSessionManager
import app.config.StringProvider
import app.config.WebWhitelistEntryProvider
import app.credentials.CredentialStorage
import app.credentials.SharedPreferenceStorage
import app.dialog.DialogMessage
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.library.support.ActionCard
import app.strings2.ErrorStringKey
import app.strings2.LocaleProvider
import app.strings2.LocalizableError
import app.strings2.LoginStrings

import com.selsanex.network.apicalls.login.NavigationTransition

import kotlinx.coroutines.launch

/**
 * DismissActionDescriptionProvider calls on this view model are forwarded to the injected provider
 * by Kotlin class delegation.
 */
class LoginViewModel(
    webWhitelistEntryProvider: WebWhitelistEntryProvider,
    stringsDataSource: StringProvider,
    userSessionManager: AccountSessionManager,
    localeProvider: LocaleProvider,
    credentialStorage: CredentialStorage,
    sharedPreferenceStorage: SharedPreferenceStorage,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    libraryInformationProvider: LibraryInformationProvider
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    val webWhitelistProvider: WebWhitelistEntryProvider = webWhitelistEntryProvider
    val stringsSource: StringProvider = stringsDataSource
    val sessionManager: AccountSessionManager = userSessionManager
    val localeProvider: LocaleProvider = localeProvider
    val credentialStorage: CredentialStorage = credentialStorage
    val preferenceStorage: SharedPreferenceStorage = sharedPreferenceStorage
    val libraryInfoProvider: LibraryInformationProvider = libraryInformationProvider

    val errorState = MutableLiveData<DialogMessage>()
    /**
     * Each *Live property is the same MutableLiveData object as the field above it, not a
     * read-only view, so writes through either reach the same observers.
     */
    val errorStateLive: MutableLiveData<DialogMessage> = errorState
    val loadingState = MutableLiveData(false)
    val loadingStateLive: MutableLiveData<Boolean> = loadingState
    val navigationEvents = MutableLiveData<LiveEventWrapper>()
    val navigationEventsLive: MutableLiveData<LiveEventWrapper> = navigationEvents
    val resultEvents = MutableLiveData<Any>()
    val resultEventsLive: MutableLiveData<Any> = resultEvents

    /** The page's title (the web page's toolbar shows it), read once on first use. */
    val lazyWhitelistEntry = lazy { stringsSource.getStringForKey(LoginStrings.REGISTRATION_TITLE.key) }

    /**
     * Nothing in this class assigns these; while they are null, setPendingNavigationResolved logs
     * in with empty strings and NavigationTransition.NONE.
     */
    var lastUsername: String? = null
    var lastPassword: String? = null
    var pendingTransition: NavigationTransition? = null
    var hasPendingNavigation = false

    /**
     * Wraps errorKey's key, together with ErrorStringKey.ERROR's key, in a LocalizableError and
     * builds an okay card from stringsSource; both login functions use it with SERVER_ERROR for
     * SessionExpired results.
     */
    fun createErrorState(errorKey: ErrorStringKey): DialogMessage {
        return ActionCard.buildOkayCard(
            LocalizableError(errorKey.key, 4, ErrorStringKey.ERROR.key),
            stringsSource
        )
    }

    /** Opens [url] in the page: the page's binding loads the value of [resultEvents]. */
    fun submitResultEvent(url: String) {
        resultEvents.value = url
    }

    fun showErrorWithMessage(errorKey: ErrorStringKey) {
        errorState.value = createErrorState(errorKey)
    }

    /** The page started (true) or finished (false) loading. */
    fun onPageLoadStateChanged(loading: Boolean) {
        loadingState.value = loading
    }

    /** The page reported a finished registration: logs in with the credentials it was opened with. */
    fun setPendingNavigationResolved() {
        // viewModelScope runs on the main dispatcher, as the LiveData writes in loginNavigation
        // need, and cancels the login if the view model is cleared.
        viewModelScope.launch {
            loginNavigation(lastUsername.orEmpty(), lastPassword.orEmpty(), pendingTransition ?: NavigationTransition.NONE)
        }
    }

}
