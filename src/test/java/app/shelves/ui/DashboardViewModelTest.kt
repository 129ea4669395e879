/*
 * Signs the session's repository in with a stored card, sets the account id by hand, and builds
 * DashboardViewModel over both. fetchShelves loads in the background, and the test idles the main
 * looper until shelfItems is set. The items are then expected in two kinds: three ShelfLinkItem
 * entries with title and count, and one SectionBooks holding the single title on the for-later
 * shelf.
 */
package app.shelves.ui

import android.os.Looper
import app.credentials.EncryptedCredentialStore
import app.library.LibraryInformationLoader
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings
import standin.testCards

/** My Shelves against the stand-in: a link to each shelf with its count, then the for-later titles. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun listsTheShelvesAndTheTitlesForLater() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        // 5001 is the account that this card's login returns, as the repository test checks. The
        // view model reads it from storage.
        storage.accountId = 5001L
        val cards = testCards()
        val viewModel = DashboardViewModel(testStrings(storage), EncryptedCredentialStore(context), repository,
            LibraryInformationLoader(context, storage, repository), storage, { false }, cards)

        viewModel.fetchShelves()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.shelfItems.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val items = viewModel.shelfItems.value!!
        // Counts are compared as strings, so "0" must appear for an empty shelf.
        assertEquals(listOf("For later" to "1", "In progress" to "1", "Completed" to "0"),
            items.filterIsInstance<ShelfLinkItem>().map { it.shelfListItem.title to it.shelfListItem.count })
        // single() also checks that exactly one books section is present.
        assertEquals(listOf("S1C105"), items.filterIsInstance<SectionBooks>().single().books.map { it.briefInfo?.id })
    }
}
