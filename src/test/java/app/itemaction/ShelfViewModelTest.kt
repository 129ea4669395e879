/*
 * Drives ShelfViewModel against the session's server for a signed-in patron and the bib S1C102.
 * Toggling For later once puts the title on that shelf, and toggling again takes it off. After
 * each toggle, awaitShelf polls the server until the title's entry count matches. The view model's
 * shelf item is then reloaded, reading "for_later" the first time and null the second.
 * LocalizedStrings is built from a SettingsLoader over AppContextHolder with the same storage and
 * locale as the view model.
 */
package app.itemaction

import android.os.Looper
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.strings2.MediaCategory
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.BibType
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage

/** The item action sheet's shelf buttons: a title goes on "For later", loads back from there, and comes off. */
@RunWith(RobolectricTestRunner::class)
class ShelfViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun forLaterPutsTheTitleOnTheShelfAndTakesItOffAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        val locale = SharedPreferencesLocaleProvider(storage, 0)
        repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        // Set by hand after repository.login, to the account id this barcode's patron has.
        storage.accountId = 5001L
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, locale)
        val viewModel = ShelfViewModel(strings, repository, storage, LibraryInformationLoader(context, storage, repository))
        // Only the bib ids, the physical type and the book category are given; the rest of the
        // format is null.
        viewModel.availabilityFormat = BibAvailabilityFormat("S1C102", null, "S1C102", BibType.PHYSICAL, MediaCategory.BOOK,
            null, null, null, null, null, null)
        // The sheet's buttons observe which shelves the title is on, as its binding does.
        viewModel.forLaterVisible.observeForever { }
        viewModel.completedVisible.observeForever { }

        // The title starts on no shelf, so this first toggle adds it and the server then shows one
        // entry.
        viewModel.toggleShelf(ShelfType.FOR_LATER)
        awaitShelf(repository, 1)
        // Reads the title's current entry from the server into bibShelfItem.
        viewModel.loadShelfItem()
        assertEquals("for_later", viewModel.bibShelfItem.value?.shelf)

        viewModel.toggleShelf(ShelfType.FOR_LATER)
        awaitShelf(repository, 0)
        viewModel.loadShelfItem()
        // After the second toggle the server holds no entry, so the reloaded item is null.
        assertNull(viewModel.bibShelfItem.value)
    }

    // The toggle runs on the main looper; its call ends when the server shows [entries] for the title.
    private suspend fun awaitShelf(repository: LoginRepository, entries: Int) {
        // At most 100 rounds of idling the main looper, asking the server and sleeping 20 ms. On
        // timeout it returns silently, and the next assertion reports the failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = repository.loadShelfResponse("S1C102") as? Outcome.Success<BibShelfInfo>
            // Counts the shelf entry ids for the title: 1 after adding, 0 after removing. A failed
            // load counts as no match.
            if (info?.value?.shelves?.ids?.size == entries) return
            Thread.sleep(20)
        }
    }
}
