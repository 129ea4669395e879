/*
 * Builds SettingsViewModel with an AccountSessionManager over the session's repository and a set
 * of stored cards, then reads the sections it publishes. The first test switches to one card and
 * reads the card, rows and logout sections. It then switches to a second card and calls
 * refreshAccount, so the card row follows the switch. The second test starts with no card and
 * turns on only the PREFERRED_LOCATIONS_EDIT flag. Both helpers are given the same storage and
 * cards, so the view model and the manager see one state.
 */
package app.settings.items

import android.webkit.CookieManager
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.cardstorage.CardsStorageImpl
import app.config.FeatureFlag
import app.config.FeatureFlagProvider
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.library.LibraryStartup
import app.logging.ErrorReporter
import app.strings2.SharedPreferencesLocaleProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsanex.core.datamodels.ParentLibraryInformation
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testStorage
import standin.testStrings
import standin.testCards

/** The settings list: a signed-in consortium patron's, refreshed after a card switch, and a signed-out patron's. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule val session = StandInSession()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * flags decides each FeatureFlag for the view model. Every call gets a fresh repository from
     * the session.
     */
    private fun viewModel(storage: SharedPreferenceStorage, manager: AccountSessionManager, cards: CardsStorageImpl, flags: FeatureFlagProvider): SettingsViewModel {
        val strings = testStrings(storage)
        return SettingsViewModel(strings, manager, ClientFactory(8, strings), flags, storage, SharedPreferencesLocaleProvider(storage, 0), cards,
            LibraryStartup(storage, strings, manager, cards) { false }, ErrorReporter(FirebaseCrashlytics.getInstance()), LibraryInformationLoader(context, storage, session.repository(storage)))
    }

    /**
     * Each call builds a new manager whose repository, from the session, shares the given storage.
     */
    private fun manager(storage: SharedPreferenceStorage, cards: CardsStorageImpl) =
        AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context), session.repository(storage), CookieManager.getInstance()) { false }

    private fun cards() = testCards()

    @Test
    fun cardRowFollowsTheSwitchedCard() = runBlocking {
        // Clears the shared cookie store, so the first switch starts without a session.
        CookieManager.getInstance().removeAllCookies(null)
        val storage = testStorage("""{"libraryID":1,"fullName":"Riverside Library","isNumericPasswordRequired":true}""")
        // Stored before the view model is built, because the sections already exist when
        // construction ends.
        storage.parentConsortiumInformation = ParentLibraryInformation("river", false, null, true)
        val cards = cards()
        val manager = manager(storage, cards)
        // switchCard suspends, and the runBlocking body waits for it, so the card is active before
        // the view model reads it.
        manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        val viewModel = viewModel(storage, manager, cards) { false }

        // Read without waiting, since the sections are set during construction.
        val sections = viewModel.sections.value!!
        assertEquals(listOf(SettingsSectionType.CARD, SettingsSectionType.ROWS, SettingsSectionType.ROWS, SettingsSectionType.LOGOUT), sections.map { it.style })
        // The last field is the signed-in text joined directly to the manage-cards text, with no
        // separator between them.
        assertEquals(CardDetails("Ada Reader", "21000000000011", "Manage library cards", "Riverside Library", "Signed in as Ada ReaderManage library cards"),
            sections[0].items.single().userCard)
        assertEquals(listOf("Account settings", "Unregister my account", "Switch library"), sections[1].items.map { it.title })
        assertEquals(WebViewItem("accountSettings", SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS, true), sections[1].items[0].navigationType)

        manager.switchCard("21000000000029", "4321", NavigationTransition.FROM_LOGIN)
        // refreshAccount rebuilds the card section from the card the manager now holds. The other
        // sections aren't checked again.
        viewModel.refreshAccount()
        assertEquals("Ben Borrower", viewModel.sections.value!![0].items.single().userCard!!.displayName)
    }

    @Test
    fun signedOutPatronGetsNoCardAndThePreferredLocationsRowWhenEditable() {
        val storage = testStorage("""{"libraryID":1}""")
        val cards = cards()
        // No card was switched in, so the manager holds no card. Of the flags, only
        // PREFERRED_LOCATIONS_EDIT is on.
        val sections = viewModel(storage, manager(storage, cards), cards) { it == FeatureFlag.PREFERRED_LOCATIONS_EDIT }.sections.value!!
        // The third section has no rows. Its "Log out" text is carried as the section's title
        // instead.
        assertEquals(listOf(listOf("Account settings", "Preferred locations"), listOf("About this app", "Feedback"), listOf()),
            sections.map { section -> section.items.map { it.title } })
        assertEquals("Log out", sections.last().title)
    }
}
