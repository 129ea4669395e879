package app.splash

import android.os.Looper
import android.webkit.CookieManager
import androidx.room.Room
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.cardstorage.CardsStorageImpl
import app.config.LibraryFeatureChecker
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.library.DisplayEmpty
import app.library.LibraryInformationLoader
import app.network.ApiService
import app.strings2.MasterKey
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.database.CardsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The start: a server under maintenance shows the maintenance state; refresh retries and, with nobody signed in, routes to onboarding. */
@RunWith(RobolectricTestRunner::class)
class StartupViewModelTest {
    @Test
    fun maintenanceShowsRefreshWhichRetriesAndRoutesToOnboarding() {
        SoftwareKeyStore.install()
        val server = StandInServer(Paths.get("stubs/server/data.json"))
        val retrofit = Retrofit.Builder().baseUrl(server.start(0)).addConverterFactory(GsonConverterFactory.create()).build()
        try {
            val context = RuntimeEnvironment.getApplication()
            val storage = SharedPreferenceStorage(context)
            val repository = LoginRepository(retrofit, retrofit.create(ApiService::class.java), storage, SharedPreferencesLocaleProvider(storage, 1))
            val cards = CardsStorageImpl(Room.inMemoryDatabaseBuilder(context, CardsDatabase::class.java).allowMainThreadQueries().build().accountDao())
            val sessions = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context), repository,
                CookieManager.getInstance(), LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance()))
            val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, SharedPreferencesLocaleProvider(storage, 0))
            val viewModel = StartupViewModel(strings, storage, LibraryInformationLoader(context, storage, repository), sessions, MasterKey(context))

            server.maintenance = true
            viewModel.fetchLibraryOrCheck()
            awaitState(viewModel) { it is DisplayEmpty }
            assertTrue(viewModel.startupError.value is MaintenanceError)
            assertEquals("Try again", (viewModel.startupState.value as DisplayEmpty).actionText)

            server.maintenance = false
            viewModel.onPrimaryClick()
            awaitState(viewModel) { viewModel.navigationEvents.value != null }
            assertEquals(NavigationStep.ONBOARDING, viewModel.navigationEvents.value!!.content)
        } finally {
            server.stop()
        }
    }

    private fun awaitState(viewModel: StartupViewModel, done: (Any?) -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done(viewModel.startupState.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
