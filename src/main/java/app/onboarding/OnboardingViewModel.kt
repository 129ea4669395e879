package app.onboarding

import Xa.N_2
import Xa.x
import androidx.lifecycle.F_2
import androidx.lifecycle.Y_2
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
import app.library.ActionType
import app.library.DisplayEmpty
import app.library.EmptyShelves
import app.library.LibraryInformationLoader
import app.library.LibraryInformationProvider
import app.library.LibraryStartup
import app.library.LiveEventWrapper
import app.network.MaintenanceError
import app.network.RequestFailure
import app.results.isSuccess
import app.settings.SettingsItem
import app.strings.getStringForKey
import app.strings2.CommonStringKey
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import app.util.StringUtils
import com.selsanex.core.datamodels.ConsortiumMember
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnboardingViewModel(
    val libraryInformationProvider: LibraryInformationProvider,
    val stringsDataSource: StringProvider,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    val credentialStorage: CredentialStorage,
    val userSessionManager: AccountSessionManager,
    val cardsStorage: CardsStorage,
    val logoutUtility: LibraryStartup,
    val dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : Y_2(),
    DismissActionDescriptionProvider by dismissActionDescriptionProvider,
    StringProvider by stringsDataSource,
    ViewActionListener {
    var homeLink: String? = null
    val headerState = lazy(OnboardingInitializer(this, 0))
    val searchState = lazy(OnboardingInitializer(this, 1))
    val isLoadingState = lazy(OnboardingInitializer(this, 2))
    val consortiumMembers = lazy(OnboardingInitializer(this, 3))
    val isSignedIn = lazy(OnboardingInitializer(this, 4))
    val errorState = lazy(OnboardingInitializer(this, 5))

    private val _filteredMembers = F_2<List<ConsortiumMember>>()
    val filteredMembers: F_2<List<ConsortiumMember>> = _filteredMembers
    var navigateFrom = NavigateFrom.ONBOARDING


    private val _loadingState = F_2(false)
    val loadingState: F_2<Boolean> get() = _loadingState


    private val _navigation = F_2<LiveEventWrapper<NavigationDestination>>()
    val navigation: F_2<LiveEventWrapper<NavigationDestination>> get() = _navigation

    private val _loginError = F_2<LiveEventWrapper<Boolean>>()
    val loginError: F_2<LiveEventWrapper<Boolean>> get() = _loginError

    private val _serverError = F_2<Any>()
    val serverError: F_2<Any> get() = _serverError

    private val _viewState = F_2<Any>(EmptyShelves)
    val viewState: F_2<Any> = _viewState

    /**
     * The list is sorted twice; the second sort is stable, so members tied under it keep the order
     * from the first.
     */
    init {
        _filteredMembers.j(
            (consortiumMembers.getValue() as List<ConsortiumMember>).sortedWith(SortComparator(4))
                .sortedWith(SettingsItem(3, this)))
    }

    /**
     * Only a signed-in user with loaded consortia leaves onboarding; HOME is used when arriving
     * from settings or home, MAIN otherwise.
     */
    fun navigateOnStart(isConsortiaLoaded: Boolean) {
        val navigationDestination = if (isConsortiaLoaded) {
            when {
                isSignedIn.getValue() as Boolean -> when (navigateFrom) {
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
        // Loading is hidden a second later, so the next screen can appear before the indicator
        // disappears.
        viewModelScope.launch {
            delay(1000L)
            _loadingState.j(false)
        }

        _navigation.j(LiveEventWrapper(navigationDestination))
    }


    suspend fun checkLibraryStatus() {
        val libraryInformationResponse =
            (libraryInformationProvider as LibraryInformationLoader).loadLibraryInformation()
        val data = (libraryInformationProvider as LibraryInformationLoader).getLibraryInformation()
        when {
            // The disabled-app check comes before the error check, so a library that reports apps
            // disabled shows the disabled screen even if the load also returned an error.
            data != null && !data.isAppsEnabled -> {
                val name = data.fullName.orEmpty()
                // Kept so onPrimaryClick can open the website; an empty link makes that button do
                // nothing.
                homeLink = data.homeLink.orEmpty()
                _viewState.j(
                    DisplayEmpty(
                        stringsDataSource.getStringForKey(ErrorStringKey.APP_DISABLED_MESSAGE.key),
                        app.selsanex.ui.R.drawable.no_consortia_found,
                        stringsDataSource.getStringForKey(
                            ErrorStringKey.APP_DISABLED_TITLE.key, mapOf("libraryName" to name)
                        ),
                        stringsDataSource.getStringForKey(CommonStringKey.VISIT_WEBSITE.key),
                        null,
                        ActionType.BUTTON
                    )
                )
            }

            libraryInformationResponse != null -> {
                val errorMessage = if (libraryInformationResponse is MaintenanceError)
                    stringsDataSource.getStringForKey(ErrorStringKey.UNDER_MAINTENANCE_ERROR.key)
                else stringsDataSource.getStringForKey(
                    ErrorStringKey.SERVER_ERROR.key
                )
                _serverError.j(errorMessage)
            }

            // Only reached when library information loaded without error and apps are enabled, so
            // sign-in is attempted only for a reachable, enabled library.
            isSignedIn.getValue() as Boolean -> {
                // The loading flag is set here and cleared either by navigateOnStart after its
                // delay or by the failure branch below.
                _loadingState.j(true)
                viewModelScope.launch {
                    val response =
                        userSessionManager.signIn(NavigationTransition.FROM_CONSORTIA_MEMBER_SWITCHER)
                    if (response.isSuccess()) {
                        // The cached card is refreshed with the stored display name when one
                        // exists, otherwise it keeps its own name.
                        val cachedResponse = (cardsStorage as CardsStorageImpl).fetchInBackground()
                        val updatedCachedResponse =
                            cachedResponse?.copy(
                                personalName = sharedPreferenceStorage.userDisplayName
                                    ?: cachedResponse.personalName
                            )
                        if (updatedCachedResponse != null) {
                            // The card update is launched on a separate scope, so it is not tied
                            // to the view model lifecycle and navigation does not wait for it.
                            x.m(
                                N_2.F, null, null,
                                UpdateCardTask(cardsStorage as CardsStorageImpl, updatedCachedResponse, null), 3
                            )
                        }
                        sharedPreferenceStorage.readMessagesData = null
                        sharedPreferenceStorage.temporarySelectedConsortiaMember = null
                        // The chosen library becomes the confirmed member only after a successful
                        // sign-in; the temporary choice is cleared first.
                        sharedPreferenceStorage.selectedConsortiaMember =
                            sharedPreferenceStorage.selectedLibraryIdentifier
                        navigateOnStart(true)
                    } else if (sharedPreferenceStorage.selectedConsortiaMember != null) {
                        delay(1500L)
                        _loadingState.j(false)
                        if (response is RequestFailure) {
                            _serverError.j(
                                LocalizableError.formatDescription(response.exception, stringsDataSource)
                            )
                        }
                    } else {
                        // Failing without a chosen member clears read messages and falls back to
                        // onboarding.
                        sharedPreferenceStorage.readMessagesData = null
                        navigateOnStart(false)
                    }
                }
            }

            sharedPreferenceStorage.selectedConsortiaMember != null -> {
                // Saved credentials with no session mean the login expired: the member is dropped,
                // the current domain is held as a temporary choice, and a login error is raised
                // instead of navigating.
                val credential = (credentialStorage as EncryptedCredentialStore).credential
                if (credential?.username != null) {
                    _loginError.j(LiveEventWrapper(true))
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
     * Matching ignores case and is a substring test on longName; members with no longName never
     * match, and an empty query keeps every member that has one.
     */
    fun filterConsortiumMembers(query: String) {
        _filteredMembers.j(
            (consortiumMembers.getValue() as List<ConsortiumMember>)
                .filter { it.longName?.lowercase()?.contains(query.lowercase()) == true }
                .sortedWith(SortComparator(4))
                .sortedWith(SettingsItem(3, this)))

    }

    override fun onPrimaryClick() {
        if (StringUtils.isNotBlank(homeLink)) _navigation.j(
            LiveEventWrapper(NavigationDestination.WEBSITE))
    }

    override fun onSecondaryClick() {
        //no implementation required,as in error, secondary button is null
    }


    /**
     * Read messages are cleared before the startup routine runs.
     */
    suspend fun logout() {
        //clear read messages storage
        sharedPreferenceStorage.readMessagesData = null
        logoutUtility.runStartup()
    }
}
