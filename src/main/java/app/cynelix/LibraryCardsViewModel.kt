/*
 * Backs the patron's profile screen, its unregister flow and the library cards kept on the device.
 * On creation, when someone is signed in, it loads the card matching the stored account barcode
 * into an avatar model and fetches the app account. Visibility flags are read lazily from shared
 * preferences and feature flags. Unregistering goes through logout, which calls the server. On
 * success it signs the session out, resets the default card, may delete all cards and publishes
 * the finish state; on failure it posts a localized error.
 */
package app.cynelix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.accountswitch.AccountSessionManager
import app.cards.CardsStorage
import app.config.FeatureFlag
import app.config.FeatureFlagProvider
import app.config.showConsortiumFlows
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.credentials.SharedPreferenceStorage
import app.library.support.StringFormatter
import app.settings.items.AvatarModel
import app.strings2.LocalizableError
import app.strings2.ProfileStrings
import app.strings2.UnregisterStrings
import app.common.toSettingsNavigationFlow
import app.dialog.DialogMessage
import app.library.LiveEventWrapper
import com.selsanex.database.entities.LibraryCard
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.FinishAction
import com.selsanex.core.datamodels.Outcome
import javax.inject.Inject
import kotlinx.coroutines.launch

class LibraryCardsViewModel @Inject constructor(
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val stringsDataSource: app.config.StringProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val userSessionManager: AccountSessionManager,
    private val unregisterAccountManager: UnregisterAccountManager,
    private val cardsStorage: CardsStorage,
    private val featureFlagProvider: FeatureFlagProvider
) : AccountViewModel(sharedPreferenceStorage, cardsStorage, stringsDataSource),
    StringProvider by stringsDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider {
    private val loadingCardState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The identity map exposes the loading flag read-only, and the mapped LiveData follows its
     * source only while it has an active observer.
     */
    val isLoadingCard: LiveData<Boolean> = loadingCardState.map { it }

    private val switchEnabledState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true only in logout, after a successful unregister.
     */
    val switchEnabled: LiveData<Boolean>
        get() = switchEnabledState

    /**
     * Holds the signed-in card's avatar after the init load; FinishAction.SUCCESS.uiState replaces
     * it once unregistering succeeds.
     */
    private val uiState: MutableLiveData<AvatarModel> = MutableLiveData()
    val uiStateLive: LiveData<AvatarModel>
        get() = uiState

    /**
     * Each visibility flag is computed once, on first read, so later changes to the stored staff
     * values are not seen.
     */
    val cardNumberVisible: Boolean by lazy {
        sharedPreferenceStorage.getStaffAccountBarcode() != null
    }

    val pinVisible: Boolean by lazy {
        sharedPreferenceStorage.getStaffAccountPin() != null
    }

    /**
     * True when either value is stored; for example, a stored barcode with no PIN still makes this
     * true.
     */
    val cardDetailsVisible: Boolean by lazy {
        cardNumberVisible || pinVisible
    }

    val renewalVisible: Boolean by lazy {
        sharedPreferenceStorage.getStaffAccountApiKey() != null
    }

    /**
     * Cards load on creation only when a patron is signed in.
     */
    private val autoLoadEnabled: Boolean by lazy {
        // Read once, during init, so signing in later in this view model's life does not start the
        // loads.
        userSessionManager.isSignedIn()
    }

    val panelHasInformation: Boolean by lazy {
        // False when the consortium information, its consortium or its list is missing, or when
        // the list is empty.
        !(sharedPreferenceStorage.getParentConsortiumInformation()?.consortium?.list.isNullOrEmpty())
    }

    val canSwitchAccount: Boolean by lazy {
        // Both the consortium feature flag and a stored canSwitch of true are needed; missing
        // information counts as false.
        if (featureFlagProvider.showConsortiumFlows()) {
            val parentConsortiumInformation = sharedPreferenceStorage.getParentConsortiumInformation()
            parentConsortiumInformation?.consortium?.canSwitch ?: false
        } else {
            false
        }
    }

    override fun getAppName() = stringsDataSource.getAppName()

    // The unregister screen's texts (UserSettingsBinding), as UnregisterTextProvider's tags 2 to 7 give them.
    @JvmField val title: Lazy<String> = lazy { getStringForKey(UnregisterStrings.TITLE.key) }
    @JvmField val renewalText: Lazy<String> = lazy { getStringForKey(UnregisterStrings.QUESTION.key) }
    @JvmField val pinText: Lazy<String> = lazy {
        // Uses this view model as the string source, which reaches stringsDataSource through
        // delegation, and replaces libraryName with the library's full name.
        StringFormatter.formatStringResource(this, UnregisterStrings.MESSAGE.key, hashMapOf("libraryName" to getLibraryFullName()))
    }
    @JvmField val numberText: Lazy<String> = lazy { getStringForKey(UnregisterStrings.BUTTON_TEXT.key) }
    @JvmField val detailsText: Lazy<String> = lazy { getStringForKey(ProfileStrings.PRIVACY.key) }
    @JvmField val showUserCard: Lazy<Boolean> = lazy { featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS) }

    /** The question before unregistering (UnregisterTextProvider's tag 1). */
    val confirmationMessage: DialogMessage by lazy {
        DialogMessage(
            getStringForKey(UnregisterStrings.CONFIRMATION_TITLE.key), getStringForKey(UnregisterStrings.CONFIRMATION_MESSAGE.key),
            getStringForKey(UnregisterStrings.CONFIRM_BUTTON.key), getStringForKey(ProfileStrings.CANCEL.key)
        )
    }

    /** The error [key] (a strings key) with the unregister and cancel buttons. */
    fun errorMessage(key: String) = DialogMessage(
        getStringForKey(UnregisterStrings.TITLE.key), getStringForKey(key),
        getStringForKey(UnregisterStrings.BUTTON_TEXT.key), getStringForKey(ProfileStrings.CANCEL.key)
    )

    /** The patron's app account as the server keeps it; null until loaded. */
    var userData: UserData? = null

    /** The app account's e-mail (empty until the account is loaded). */
    val email: String
        get() = userData?.email ?: ""

    /** The card a library-card screen handed back last. */
    var returnedCard: LibraryCard? = null

    /** The screen to open, handed out once (a LiveEventWrapper of NavDirections). */
    val navigationEvents = MutableLiveData<LiveEventWrapper>()

    /** The privacy statement opens in the settings web view. */
    fun onPrivacyStatementClicked() {
        val flow = toSettingsNavigationFlow(ProfileStrings.PRIVACY) ?: return
        navigationEvents.value = LiveEventWrapper(ToSettingsWebViewDirections(ProfileStrings.PRIVACY.key, flow, Presenter.UNREGISTER))
    }

    /** The patron confirmed: the app account is unregistered. */
    fun userUnregistersComplete() = logout()

    /** Removes every library card kept on the device; then, with [unregister], unregisters the app account. */
    fun deleteAllCards(unregister: Boolean) {
        // The cards are removed before logout's coroutine makes the server call, so they stay
        // removed even if unregistering then fails.
        cardsStorage.deleteAllCards()
        if (unregister) logout()
    }

    private val errorEvents: MutableLiveData<String> = MutableLiveData<String>()
    val errorEventsLive: LiveData<String>
        get() = errorEvents

    init {
        // Both loads run as separate coroutines in viewModelScope, so either may finish first, and
        // both are cancelled when the view model is cleared.
        if (autoLoadEnabled) {
            refreshLibraryCard()
            viewModelScope.launch {
                // A missing barcode falls back to an empty key; if no card comes back, the name
                // and avatar URL are empty and the tint is #666666.
                val card = cardsStorage.fetchByKey(sharedPreferenceStorage.getAccountBarcode() ?: "")
                // The content description joins the signed-in text, with the name filled in, and
                // the change-account text using one space, so texts A and B become "A B".
                val libraryCardInfo = AvatarModel(
                    name = card?.fullName ?: "",
                    tintColor = card?.assignedColor ?: "#666666",
                    subtitle = stringsDataSource.getStringForKey(ProfileStrings.MANAGE_CARDS.key),
                    card?.avatarUrl ?: "",
                    contentDescription = StringFormatter.formatStringResource(
                        stringsDataSource,
                        ProfileStrings.SIGNED_IN_ACCESSIBILITY_TEXT.key,
                        hashMapOf("name" to (card?.fullName ?: ""))
                    ) + " " + stringsDataSource.getStringForKey(ProfileStrings.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key)
                )
                // Assigned directly, because viewModelScope runs on the main dispatcher.
                uiState.value = libraryCardInfo
            }
            viewModelScope.launch {
                // Any outcome other than success leaves userData null, so email stays empty.
                userData = (unregisterAccountManager.fetchUser() as? Outcome.Success<UserData>)?.value
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The current card is fetched before the server call; on success it becomes the
            // default card after the session logs out.
            val card = cardsStorage.fetchByKey(sharedPreferenceStorage.getAccountBarcode() ?: "")
            when (val logoutResult = unregisterAccountManager.unregister()) {
                is Outcome.SuccessWithNoResponseBody, is Outcome.Success<*> -> {
                    userSessionManager.logout()
                    card?.let { cardsStorage.setDefaultCard(it) }
                    val parentInformation = sharedPreferenceStorage.getParentConsortiumInformation()
                    // Cards are wiped only when canSwitch is explicitly false; missing consortium
                    // information compares as null and keeps them.
                    val shouldSwitch = parentInformation?.consortium?.canSwitch == false
                    if (shouldSwitch) {
                        cardsStorage.deleteAllCards()
                    }
                    switchEnabledState.value = true
                    // The finish state replaces the avatar model, so observers of uiStateLive see
                    // that unregistering completed.
                    uiState.value = FinishAction.SUCCESS.uiState
                }
                is Outcome.Error -> {
                    // The view model itself serves as the string source when the error description
                    // is formatted.
                    errorEvents.value = LocalizableError.formatDescription(logoutResult.value, this@LibraryCardsViewModel)
                }
            }
        }
    }
}
