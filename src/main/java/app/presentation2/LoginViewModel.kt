package app.presentation2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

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

import com.selsanex.network.apicalls.login.NavigationTransition

import java.net.URL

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

    /**
     * Each mutable holder is also exposed under a *Live name that points to the same object.
     */
    val errorState = MutableLiveData<DialogMessage>()
    val errorStateLive: MutableLiveData<DialogMessage> = errorState
    val loadingState = MutableLiveData(false)
    val loadingStateLive: MutableLiveData<Boolean> = loadingState
    val navigationEvents = MutableLiveData<LiveEventWrapper>()
    val navigationEventsLive: MutableLiveData<LiveEventWrapper> = navigationEvents
    val resultEvents = MutableLiveData<Any>()
    val resultEventsLive: MutableLiveData<Any> = resultEvents

    /**
     * Parsed once on first use; blank or malformed comma-separated entries are dropped, so an
     * empty whitelist gives an empty list.
     */
    val lazyWhitelistEntry = lazy {
        webWhitelistProvider.whitelist().orEmpty().split(",").mapNotNull {
            try { URL(it.trim()) } catch (e: Exception) { null }
        }
    }

    var lastUsername: String? = null
    var lastPassword: String? = null
    var pendingTransition: NavigationTransition? = null
    var hasPendingNavigation = false

    fun createErrorState(errorKey: ErrorStringKey): DialogMessage {
        return ActionCard.buildOkayCard(
            LocalizableError(errorKey.key, 4, ErrorStringKey.ERROR.key),
            stringsSource
        )
    }

}
