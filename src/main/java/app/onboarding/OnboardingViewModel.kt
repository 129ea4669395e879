/*
 * Decides where onboarding goes on startup and publishes that choice, plus loading, error and
 * empty-screen states, through LiveData. checkLibraryStatus loads library information and takes
 * exactly one branch: it shows a disabled-app screen, posts a server error, signs the user in,
 * raises a login error, or falls through to navigateOnStart. navigateOnStart turns the
 * library-loaded flag, the signed-in state and navigateFrom into one NavigationDestination event.
 * homeLink, set while loading, is what later lets onPrimaryClick open the website.
 * filterConsortiumMembers re-derives the visible member list from the full lazily provided list.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dismiss.DismissActionDescriptionProvider
import app.accountswitch.AccountSessionManager
import app.adapter.SortComparator
import app.cards.CardsStorage
import app.cards.UpdateCardTask
import app.cardstorage.CardsStorageImpl
import app.config.StringProvider
import app.credentials.CredentialStorage
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.images.ViewActionListener
import app.library.ActionStyle
import app.library.DisplayEmpty
import app.library.EmptyShelves
import app.library.LibraryInformationLoader
import app.library.LibraryInformationProvider
import app.library.LibraryStartup
import app.library.LiveEventWrapper
import app.library.support.StringFormatter
import app.outcome.LoginError
import app.outcome.LoginSuccess
import app.settings.SettingsItem
import app.strings2.CommonStringKey
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import app.util.StringUtils
import com.selsanex.core.datamodels.ConsortiumMember
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * String lookups and dismiss-action descriptions are forwarded by delegation to the injected
 * stringsDataSource and dismissActionDescriptionProvider.
 */
class OnboardingViewModel(
    @JvmField val libraryInformationProvider: LibraryInformationProvider,
    @JvmField val stringsDataSource: StringProvider,
    @JvmField val sharedPreferenceStorage: SharedPreferenceStorage,
    val credentialStorage: CredentialStorage,
    val userSessionManager: AccountSessionManager,
    val cardsStorage: CardsStorage,
    val logoutUtility: LibraryStartup,
    val dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(),
    DismissActionDescriptionProvider by dismissActionDescriptionProvider,
    StringProvider by stringsDataSource,
    ViewActionListener {
    /**
     * Written only in the disabled-app branch of checkLibraryStatus; onPrimaryClick emits WEBSITE
     * only when this is not blank.
     */
    var homeLink: String? = null
    /**
     * Each lazy gets its own provider, told apart by its integer argument; callers cast the
     * values, for example to List or Boolean.
     */
    val headerState = lazy(MembersFragmentStateProvider(this, 0))
    val searchState = lazy(MembersFragmentStateProvider(this, 1))
    val isLoadingState = lazy(MembersFragmentStateProvider(this, 2))
    val consortiumMembers = lazy(MembersFragmentStateProvider(this, 3))
    val isSignedIn = lazy(MembersFragmentStateProvider(this, 4))
    val errorState = lazy(MembersFragmentStateProvider(this, 5))

    private val _filteredMembers = MutableLiveData<List<ConsortiumMember>>()
    /**
     * This is the same MutableLiveData object as the private field, so observers can also write to
     * it.
     */
    val filteredMembers: MutableLiveData<List<ConsortiumMember>> = _filteredMembers
    /**
     * Only SETTINGS or HOME make a signed-in start go to HOME instead of MAIN.
     */
    var navigateFrom = NavigateFrom.ONBOARDING


    /**
     * Starts false; set to true before signing in and cleared again after a delay.
     */
    private val _loadingState = MutableLiveData(false)
    val loadingState: MutableLiveData<Boolean> get() = _loadingState


    private val _navigation = MutableLiveData<LiveEventWrapper>()
    val navigation: MutableLiveData<LiveEventWrapper> get() = _navigation

    private val _loginError = MutableLiveData<LiveEventWrapper>()
    val loginError: MutableLiveData<LiveEventWrapper> get() = _loginError

    private val _serverError = MutableLiveData<Any>()
    val serverError: MutableLiveData<Any> get() = _serverError

    /**
     * Starts as EmptyShelves and is replaced by DisplayEmpty only when the library has apps
     * disabled.
     */
    private val _viewState = MutableLiveData<Any>(EmptyShelves)
    val viewState: MutableLiveData<Any> = _viewState

    /**
     * Forces the member lazy during construction. sortedWith is stable, so the second sort decides
     * the order and ties keep the SortComparator order.
     */
    init {
        _filteredMembers.setValue(
            (consortiumMembers.value as List<ConsortiumMember>).sortedWith(SortComparator(4))
                .sortedWith(SettingsItem(3, this)))
    }

    /**
     * With loaded=true and signed in, navigateFrom=SETTINGS gives HOME and ONBOARDING gives MAIN.
     * Not signed in, or loaded=false, always gives ONBOARDING.
     */
    fun navigateOnStart(isConsortiaLoaded: Boolean) {
        val navigationDestination = if (isConsortiaLoaded) {
            when {
                isSignedIn.value as Boolean -> when (navigateFrom) {
                    NavigateFrom.SETTINGS, NavigateFrom.HOME -> NavigationDestination.HOME
                    else -> {
                        NavigationDestination.MAIN
                    }
                }

                else -> NavigationDestination.ONBOARDING
            }
        } else {
            NavigationDestination.ONBOARDING
        }
        // The flag is cleared one second later in viewModelScope, so clearing the ViewModel
        // cancels it; the navigation event below is posted at once, before this.
        viewModelScope.launch {
            delay(1000L)
            _loadingState.setValue(false)
        }

        _navigation.setValue(LiveEventWrapper(navigationDestination))
    }


    /**
     * The when branches are checked in order and the first match wins, so a disabled app hides any
     * server error and both come before the sign-in checks.
     */
    suspend fun checkLibraryStatus() {
        val libraryInformationResponse =
            (libraryInformationProvider as LibraryInformationLoader).loadLibraryInformation()
        // Read after the load call so the property reflects that call.
        val data = (libraryInformationProvider as LibraryInformationLoader).libraryInformation
        when {
            data != null && !data.isAppsEnabled -> {
                val name = data.fullName.orEmpty()
                homeLink = data.homeLink.orEmpty()
                _viewState.setValue(
                    DisplayEmpty(
                        stringsDataSource.getStringForKey(ErrorStringKey.APP_DISABLED_MESSAGE.key),
                        com.selsanex.R.drawable.no_consortia_found,
                        StringFormatter.formatStringResource(
                            stringsDataSource, ErrorStringKey.APP_DISABLED_TITLE.key, hashMapOf("libraryName" to name)
                        ),
                        stringsDataSource.getStringForKey(CommonStringKey.VISIT_WEBSITE.key),
                        null,
                        ActionStyle.BUTTON, 0
                    )
                )
            }

            // Reached with apps enabled or no data; posts the maintenance text when flagged and
            // the generic server text otherwise.
            libraryInformationResponse != null -> {
                val errorMessage = if (libraryInformationResponse.isUnderMaintenance)
                    stringsDataSource.getStringForKey(ErrorStringKey.UNDER_MAINTENANCE_ERROR.key)
                else stringsDataSource.getStringForKey(
                    ErrorStringKey.SERVER_ERROR.key
                )
                _serverError.setValue(errorMessage)
            }

            isSignedIn.value as Boolean -> {
                // Shows loading during sign-in; each result path below either clears it after a
                // delay or hands off to navigateOnStart.
                _loadingState.setValue(true)
                viewModelScope.launch {
                    val response =
                        userSessionManager.signIn(NavigationTransition.FROM_CONSORTIA_MEMBER_SWITCHER)
                    if (response is LoginSuccess) {
                        // The stored card is refreshed with the saved display name, falling back
                        // to the card's own fullName when none is saved.
                        val cachedResponse = (cardsStorage as CardsStorageImpl).fetchInBackground()
                        val updatedCachedResponse =
                            cachedResponse?.copy(
                                fullName = sharedPreferenceStorage.userDisplayName
                                    ?: cachedResponse.fullName
                            )
                        if (updatedCachedResponse != null) {
                            // Runs in GlobalScope, so the card update is not cancelled when this
                            // ViewModel is cleared.
                            GlobalScope.launch(
                                block = UpdateCardTask(cardsStorage as CardsStorageImpl, updatedCachedResponse, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        sharedPreferenceStorage.readMessagesData = null
                        sharedPreferenceStorage.temporarySelectedConsortiaMember = null
                        // Promotes the library identifier to the selected member and clears the
                        // temporary one before navigating.
                        sharedPreferenceStorage.selectedConsortiaMember =
                            sharedPreferenceStorage.selectedLibraryIdentifier
                        navigateOnStart(true)
                    } else if (sharedPreferenceStorage.selectedConsortiaMember != null) {
                        delay(1500L)
                        _loadingState.setValue(false)
                        if (response is LoginError) {
                            _serverError.setValue(
                                LocalizableError.formatDescription(response.error, stringsDataSource)
                            )
                        }
                    } else {
                        // With no member selected, read messages are cleared and the user goes to
                        // onboarding.
                        sharedPreferenceStorage.readMessagesData = null
                        navigateOnStart(false)
                    }
                }
            }

            // Not signed in but a member is selected: a stored username posts a login-error event
            // and moves the library domain into the temporary slot, otherwise go to onboarding.
            sharedPreferenceStorage.selectedConsortiaMember != null -> {
                val credential = (credentialStorage as EncryptedCredentialStore).credential
                if (credential?.username != null) {
                    _loginError.setValue(LiveEventWrapper(true))
                    sharedPreferenceStorage.selectedConsortiaMember = null
                    sharedPreferenceStorage.temporarySelectedConsortiaMember = data?.domain
                } else {
                    navigateOnStart(false)
                }
            }

            else -> {
                navigateOnStart(false)
            }
        }
    }

    /**
     * The match is a case-insensitive substring test on longName; "lib" matches "City Library",
     * and members with a null longName are always dropped. An empty query keeps every member that
     * has a name, in the same order as init.
     */
    fun filterConsortiumMembers(query: String) {
        _filteredMembers.setValue(
            (consortiumMembers.value as List<ConsortiumMember>)
                .filter { it.longName?.lowercase()?.contains(query.lowercase()) == true }
                .sortedWith(SortComparator(4))
                .sortedWith(SettingsItem(3, this)))

    }

    override fun onPrimaryClick() {
        // Does nothing unless checkLibraryStatus stored a non-blank homeLink.
        if (StringUtils.isNotBlank(homeLink)) _navigation.setValue(
            LiveEventWrapper(NavigationDestination.WEBSITE))
    }

    override fun onSecondaryClick() {
        //no implementation required,as in error, secondary button is null
    }


    suspend fun logout() {
        //clear read messages storage
        sharedPreferenceStorage.readMessagesData = null
        // Read-message data is cleared before the startup routine runs.
        logoutUtility.runStartup()
    }
}
