/*
 * Robolectric test of AccountSessionManager's card limit. Seven cards are stored first, and
 * switching to an unknown card logs in and stores an eighth. A second unknown card is then refused
 * with the limit message, and switching back to a stored card still succeeds. Log-ins go through
 * the session's repository.
 */
package app.accountswitch

import android.webkit.CookieManager
import app.credentials.EncryptedCredentialStore
import app.outcome.LoginError
import app.outcome.LoginSuccess
import com.selsanex.database.entities.LibraryCard
import com.selsanex.network.apicalls.login.NavigationTransition
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testCards
import standin.testStorage

/** With 8 cards stored, a ninth card can't be switched to; a stored one still can. */
@RunWith(RobolectricTestRunner::class)
class CardLimitTest {
    @get:Rule val session = StandInSession()

    @Test
    fun aNinthCardIsRefusedAndAStoredOneSwitches() = runBlocking {
        // The library information requires numeric passwords, which matches the numeric passwords
        // used below.
        val storage = testStorage("""{"libraryID":1,"isNumericPasswordRequired":true}""")
        val cards = testCards()
        (1..7).forEach { cards.saveLibraryCard(LibraryCard(0, 1L, it.toLong(), "2900000000000$it", "u$it", "p", "Card $it", Date(), false, "#336699", null, null)) }
        // The saves finish asynchronously, so the test waits until all seven can be read back
        // before switching.
        withTimeout(5_000) { while (cards.loadLibraryCards().size < 7) delay(10) }
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(RuntimeEnvironment.getApplication()),
            session.repository(storage), CookieManager.getInstance()) { false }

        val first = manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        assertTrue(first is LoginSuccess)
        // The first switch stores its card; waiting until eight cards are stored puts the next
        // switch at the limit.
        withTimeout(5_000) { while (cards.loadLibraryCards().size < 8) delay(10) }
        val refused = manager.switchCard("21000000000029", "4321", NavigationTransition.FROM_LOGIN) as LoginError
        assertEquals("You cannot add more than 8 cards", refused.error.rawError)
        // A refused switch leaves the signed-in barcode on the earlier card.
        assertEquals("21000000000011", storage.accountBarcode)
        // A barcode that is already stored can still be switched to at the limit.
        assertTrue(manager.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) is LoginSuccess)
    }
}
