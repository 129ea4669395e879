/*
 * Builds the settings screen's sections from stored account data, library information and feature
 * flags, and turns row taps into one-time navigation events. Construction builds the first section
 * list at once, and updateItems or refreshAccount later rebuild it and publish it through
 * mutableSections. onItemClicked maps a tapped row to NavDirections through directionsFor, or
 * passes the event itself on, and posts the result on rowAction. Several account and library
 * checks are lazy, so each is read once and kept for the ViewModel's lifetime, even across
 * rebuilds.
 */
package app.settings.items

import app.strings2.ProfileStrings
import app.strings2.LocaleProvider
import app.cards.CardsStorage
import app.credentials.SharedPreferenceStorage
import app.config.FeatureFlagProvider
import app.config.FeatureFlag
import app.library.LibraryStartup
import app.library.LibraryInformationProvider
import app.logging.ErrorReporter
import app.accountswitch.AccountSessionManager
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import models.NavigationType
import app.common.toSettingsNavigationFlow
import app.format.formatDisplayName
import app.library.support.StringFormatter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.LiveEventWrapper
import kotlinx.coroutines.launch
import models.SettingsEvent
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections
import com.selsanex.R
import app.cynelix.ToSettingsWebViewDirections
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom
import androidx.datastore.preferences.protobuf.X_2
import java.util.Locale

class SettingsViewModel(
    private val stringsDataSource: StringProvider,
    val userSessionManager: AccountSessionManager,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    private val localeProvider: LocaleProvider,
    val cardsStorage: CardsStorage,
    val logoutUtility: LibraryStartup,
    val firebaseMessage: ErrorReporter,
    private val libraryInformationProvider: LibraryInformationProvider
) : ViewModel(),
    StringProvider by stringsDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    /** The settings screen's toolbar title (BackToolbarBinding reads it). */
    @JvmField val title = lazy { getStringForKey(ProfileStrings.SETTINGS_TITLE.key) }

    val isSandbox by lazy {
        libraryInformationProvider.isSandbox()
    }

    /**
     * Cached on first read, so whether the customize-home row appears never changes after the
     * first build.
     */
    val customizeHomeSettings by lazy {
        libraryInformationProvider.isCustomizeHomeEnabled()
    }

    /**
     * First read during construction's first build, then cached, so a later sign-in or sign-out
     * doesn't add or remove the card section or the unregister row on rebuild.
     */
    val isSignedIn by lazy {
        userSessionManager.isSignedIn()
    }

    val isConsortium by lazy {
        libraryInformationProvider.isConsortium()
    }

    val inTransition by lazy {
        userSessionManager.isInTransition()
    }

    /**
     * Holds the current list of settings sections to display.
     */
    val mutableSections = MutableLiveData(
        buildSettingsSections(),
    )

    /**
     * Exposes the current list of settings sections for observation in the UI.
     */
    val sections: LiveData<List<SettingsSection>> = mutableSections

    /**
     * Rows made here carry only a label looked up by the string's key and no card details.
     */
    fun createSettingsItem(profileString: ProfileStrings, target: NavigationType): SettingsItem {
        return SettingsItem(getStringForKey(profileString.key), target, null)
    }

    /**
     * Runs during construction from the mutableSections initializer, so the lazy properties it
     * reads must be declared above mutableSections, or their delegates are still unset on that
     * first call.
     */
    fun buildSettingsSections(): List<SettingsSection> {
        val manageCards = ProfileStrings.MANAGE_CARDS
        val userName = sharedPreferenceStorage.getUserDisplayName() ?: ""
        // Falls back to the device's default locale when the provider has none.
        val locale = localeProvider.locale ?: Locale.getDefault()
        val displayName = formatDisplayName(userName, locale)
        val barcode = sharedPreferenceStorage.accountBarcode ?: ""
        val manageCardsLabel = stringsDataSource.getStringForKey(manageCards.key)
        val libraryName = sharedPreferenceStorage.libraryGatewayData?.fullName ?: ""
        // The signed-in text fills its name placeholder with the stored display name, or an empty
        // string when none is stored.
        val accessibilityText = X_2.k(
            StringFormatter.formatStringResource(
                stringsDataSource,
                ProfileStrings.SIGNED_IN_ACCESSIBILITY_TEXT.key,
                hashMapOf("name" to (sharedPreferenceStorage.getUserDisplayName() ?: ""))
            ),
            stringsDataSource.getStringForKey(ProfileStrings.USER_CARD_ACCESSIBILITY_TEXT.key)
        )
        // Built on every call, even when the card section is then dropped for a signed-out user.
        val cardDetails = CardDetails(displayName, barcode, manageCardsLabel, libraryName, accessibilityText)
        // the card section is only shown to signed-in users
        val cardSection = SettingsSection(
            "",
            listOf(SettingsItem(getStringForKey(manageCards.key), ManageCardsTarget, cardDetails)),
            SettingsSectionType.CARD
        ).takeIf { isSignedIn }

        val accountSettings = ProfileStrings.ACCOUNT_SETTINGS
        // With no flow the row gets NoNavigationTarget, which directionsFor maps to null, so
        // tapping it posts nothing.
        val flow = toSettingsNavigationFlow(accountSettings)
        val accountSettingsTarget: NavigationType = if (flow != null) {
            WebViewItem(
                accountSettings.key,
                flow,
                when (accountSettings) {
                    // accountSettings is always ACCOUNT_SETTINGS here, so this argument is true.
                    ProfileStrings.ACCOUNT_SETTINGS -> true
                    else -> false
                }
            )
        } else {
            NoNavigationTarget
        }
        val accountSettingsItem = createSettingsItem(accountSettings, accountSettingsTarget)
        val switchLibraryItem = createSettingsItem(ProfileStrings.SWITCH_LIBRARY, SwitchLibraryTarget)
        // Read from stored parent consortium info on every rebuild, with null counting as not a
        // consortium, unlike the cached isConsortium.
        val consortium = sharedPreferenceStorage.getParentConsortiumInformation()?.isConsortium ?: false
        val preferredLocationsItem = createSettingsItem(ProfileStrings.PREFERRED_LOCATIONS, PreferredLocationsTarget)
        // Order is account settings, unregister (signed in), switch library (consortium),
        // preferred locations (flag on); listOfNotNull drops the absent rows.
        val rowsSection = SettingsSection(
            "",
            listOfNotNull(
                accountSettingsItem,
                if (isSignedIn) createSettingsItem(ProfileStrings.UNREGISTER_ACCOUNT, UnregisterAccountTarget) else null,
                if (consortium) switchLibraryItem else null,
                if (featureFlagProvider.isEnabled(FeatureFlag.PREFERRED_LOCATIONS_EDIT)) preferredLocationsItem else null
            ),
            SettingsSectionType.ROWS
        )

        val aboutItem = createSettingsItem(ProfileStrings.ABOUT_THIS_APP, AboutAppTarget)
        val customizeHomeItem = if (customizeHomeSettings) {
            createSettingsItem(ProfileStrings.CUSTOMIZE_HOME_SCREEN, CustomizeHomeScreenTarget)
        } else {
            null
        }
        val aboutSection = SettingsSection(
            "",
            listOfNotNull(
                aboutItem,
                customizeHomeItem,
                createSettingsItem(ProfileStrings.PROFILE_FEEDBACK, FeedbackTarget)
            ),
            SettingsSectionType.ROWS
        )

        // Carries only its title; the LOGOUT type, not any row list, marks it.
        val logoutSection = SettingsSection(
            getStringForKey(ProfileStrings.PROFILE_LOGOUT.key),
            emptyList(),
            SettingsSectionType.LOGOUT
        )
        // A null card section is dropped; e.g. signed out, no consortium, flag and customize-home
        // off gives three sections: account settings, about plus feedback, logout.
        return listOfNotNull(cardSection, rowsSection, aboutSection, logoutSection)
    }

    /**
     * What a tapped row asks of the screen, handed out once: the NavDirections of the screen it
     * opens, or the LogoutItem, whose question the screen asks before [logout].
     */
    val rowAction = MutableLiveData<LiveEventWrapper>()

    /** A tapped row: the card row opens the library cards, a navigation row its target, log-out asks first. */
    fun onItemClicked(item: SettingsEvent) {
        // A NavigationRowItem whose target maps to null returns without posting; any other event,
        // such as the logout item, is posted unchanged.
        val action: Any = when (item) {
            is UserCardItem -> directionsFor(ManageCardsTarget)
            is NavigationRowItem -> directionsFor(item.navigationType)
            else -> item
        } ?: return
        // Setting the value directly must happen on the main thread.
        rowAction.value = LiveEventWrapper(action)
    }

    /** The screen a row's target opens; null where none is known (no target). */
    fun directionsFor(target: NavigationType): NavDirections? = when (target) {
        // Every screen opened from here is told it was presented from settings.
        ManageCardsTarget -> ToLibraryCardAction(Presenter.SETTINGS)
        AboutAppTarget -> ToAboutAppAction(Presenter.SETTINGS)
        CustomizeHomeScreenTarget -> ToCustomizeHomeScreenAction(Presenter.SETTINGS)
        FeedbackTarget -> ToFeedbackListAction(Presenter.SETTINGS)
        SwitchLibraryTarget -> ToConsortiaMemberListAction(Presenter.SETTINGS, NavigateFrom.SETTINGS)
        is WebViewItem -> ToSettingsWebViewDirections(target.titleKey, target.flow, Presenter.SETTINGS)
        // These two open by action id alone and pass no arguments.
        UnregisterAccountTarget -> ActionOnlyNavDirections(R.id.toUnregisterAccount)
        PreferredLocationsTarget -> ActionOnlyNavDirections(R.id.toPreferredLocations)
        else -> null
    }

    /** Signs the patron out (the log-out question was answered yes). */
    fun logout() {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { logoutCoroutine() }
    }

    /** Rebuilds the sections from the stored account and library. */
    fun updateItems() {
        // Re-reads preferences, locale and flags, but the cached lazy checks keep their first
        // values.
        mutableSections.value = buildSettingsSections()
    }
}
