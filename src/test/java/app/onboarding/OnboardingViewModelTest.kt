package app.onboarding

import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.cardstorage.CardsStorageImpl
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.library.LibraryStartup
import app.network.ApiService
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.selsanex.database.CardsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.SoftwareKeyStore
import standin.StandInServer
import java.nio.file.Paths

/** The member picker's library check: a server under maintenance shows its message; a library that loads routes on. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    @Test
    fun maintenanceShowsItsMessageAndALoadedLibraryRoutesOn() = runBlocking {
        SoftwareKeyStore.install()
        val server = StandInServer(Paths.get("stubs/server/data.json"))
        val retrofit = Retrofit.Builder().baseUrl(server.start(0)).addConverterFactory(GsonConverterFactory.create()).build()
        try {
            val context = RuntimeEnvironment.getApplication()
            val storage = SharedPreferenceStorage(context)
            val gateway = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
            val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
            val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(context, CardsDatabase::class.java).allowMainThreadQueries().build().accountDao())
            val credentials = EncryptedCredentialStore(context)
            val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, credentials, gateway, CookieManager.getInstance()) { false }
            val viewModel = OnboardingViewModel(LibraryInformationLoader(context, storage, gateway), strings, storage, credentials,
                manager, cards, LibraryStartup(storage, strings, manager, cards) { false }, ClientFactory(8, strings))

            server.maintenance = true
            viewModel.checkLibraryStatus()
            assertEquals("The library's system is under maintenance. Please try again later.", viewModel.serverError.value)

            server.maintenance = false
            viewModel.checkLibraryStatus()
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.navigation.value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(NavigationDestination.ONBOARDING, viewModel.navigation.value!!.content)
        } finally {
            server.stop()
        }
    }
}
