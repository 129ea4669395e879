/*
 * Robolectric test that saves a signed-in card without a picture. It checks that
 * refreshLibraryCard publishes the initials, the colour, no avatar URL, the stored display name
 * and the accessibility text.
 */
package app.account

import android.os.Looper
import com.selsanex.database.entities.LibraryCard
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.testStorage
import standin.testStrings
import standin.testCards

/** The signed-in card's avatar: its picture when it has one, else its colour and initials. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    @Test
    fun cardWithoutPictureShowsInitialsAndColour() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        storage.accountBarcode = "21000000000011"
        val cards = testCards()
        cards.saveLibraryCard(LibraryCard(0, 1L, 1L, "21000000000011", "u", "p", "Ada Lovelace Reader", Date(), true, "#336699", null, null))
        // The save finishes asynchronously, so the test polls until the card can be fetched;
        // withTimeout fails the test after five seconds.
        withTimeout(5_000) { while (cards.fetchByKey("21000000000011") == null) delay(10) }
        val strings = testStrings(storage)
        val viewModel = AccountViewModel(storage, cards, strings)

        viewModel.refreshLibraryCard()
        val deadline = System.currentTimeMillis() + 5_000
        // The refresh posts its values on the main looper, so the loop idles the looper until the
        // accessibility text arrives, for up to five seconds.
        while (viewModel.accessibilityTextObservable.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // A three-word name yields the first letters of its first and last words, A and R.
        assertEquals("AR", viewModel.initialsObservable.value)
        assertEquals("#336699", viewModel.assignedColorObservable.value)
        assertNull(viewModel.avatarUrlObservable.value)
        // Refreshing also writes the card's name into storage as the display name.
        assertEquals("Ada Lovelace Reader", storage.userDisplayName)
        assertEquals("Signed in as Ada Lovelace ReaderDouble tap to change the active account", viewModel.accessibilityTextObservable.value)
    }
}
