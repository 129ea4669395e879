package app.settings.items

import android.webkit.CookieManager
import androidx.room.Room
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.cardstorage.CardsStorageImpl
import app.credentials.EncryptedCredentialStore
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.library.LibraryStartup
import app.logging.ErrorReporter
import app.strings2.SharedPreferencesLocaleProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsanex.core.datamodels.ParentLibraryInformation
import com.selsanex.database.CardsDatabase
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

/** The settings list of a signed-in patron of a consortium library, and its refresh after a card switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun cardRowFollowsTheSwitchedCard() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        CookieManager.getInstance().removeAllCookies(null)
        val storage = testStorage("""{"libraryID":1,"fullName":"Riverside Library","isNumericPasswordRequired":true}""")
        storage.parentConsortiumInformation = ParentLibraryInformation("river", false, null, true)
        val gateway = session.repository(storage)
        val strings = testStrings(storage)
        val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(context, CardsDatabase::class.java).allowMainThreadQueries().build().accountDao())
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context), gateway, CookieManager.getInstance()) { false }
        manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        val viewModel = SettingsViewModel(strings, manager, ClientFactory(8, strings), { false }, storage, SharedPreferencesLocaleProvider(storage, 0),
            cards, LibraryStartup(storage, strings, manager, cards) { false }, ErrorReporter(FirebaseCrashlytics.getInstance()), LibraryInformationLoader(context, storage, gateway))

        val sections = viewModel.sections.value!!
        assertEquals(listOf(SettingsSectionType.CARD, SettingsSectionType.ROWS, SettingsSectionType.ROWS, SettingsSectionType.LOGOUT), sections.map { it.style })
        assertEquals(CardDetails("Ada Reader", "21000000000011", "Manage library cards", "Riverside Library", "Signed in as Ada ReaderManage library cards"),
            sections[0].items.single().userCard)
        assertEquals(listOf("Account settings", "Switch library"), sections[1].items.map { it.title })
        assertEquals(WebViewItem("accountSettings", SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS, true), sections[1].items[0].navigationType)

        manager.switchCard("21000000000029", "4321", NavigationTransition.FROM_LOGIN)
        viewModel.refreshAccount()
        assertEquals("Ben Borrower", viewModel.sections.value!![0].items.single().userCard!!.displayName)
    }
}
