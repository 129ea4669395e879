/*
 * Signs a patron in through the session's repository and checks out one item. It then builds
 * FeatureFlagController with every flag off and asserts the rows it publishes. The controller
 * loads asynchronously, so the test polls the main looper until itemsLiveData holds a non-empty
 * list. It then flattens header and status items into "label: value" strings and compares them in
 * order.
 */
package app.borrowing

import android.os.Looper
import app.config.FeatureFlagProvider
import app.holder.HoursPresenter
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import com.selsanex.core.datamodels.CheckoutRequest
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

/** The borrowing screen lists the patron's account status as sections: a loan counts under checked out. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagControllerTest {
    @get:Rule val session = StandInSession()

    @Test
    fun listsTheBorrowingSections() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1}""")
        val strings = testStrings(storage)
        val repository = session.repository(storage)
        runBlocking {
            repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
            // The account id is set after login and before checkout, and it is the same 5001 that
            // the CheckoutRequest carries as its first argument.
            storage.accountId = 5001L
            repository.checkoutItem(CheckoutRequest(5001L, "S1C101", barcode = "31000000000101"))
        }
        val flags = FeatureFlagProvider { false }
        val cards = testCards()
        val viewModel = FeatureFlagController(HoursPresenter(flags, SharedPreferencesLocaleProvider(storage, 0), strings),
            repository, AnalyticsTracer(), storage, flags, cards, strings)
        // Keeps itemsLiveData observed for the whole test, so its value is read from an active
        // LiveData.
        viewModel.itemsLiveData.observeForever { }

        viewModel.load()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds. Each pass drains queued main-looper tasks, so values posted
        // from background coroutines reach the LiveData, then sleeps 20 ms.
        while (viewModel.itemsLiveData.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val rows = viewModel.itemsLiveData.value!!.map {
            when (it) {
                is HeaderItem -> "${it.label}: ${it.value}"
                is StatusItem -> "${it.title}: ${it.value}"
                else -> it.toString()
            }
        }
        // The whole list is compared, so a reordered or missing section fails. The single loan
        // shows as 1 under both Checked Out and Out.
        assertEquals(listOf("Checked Out: 1", "Overdue: 0", "Coming due: 0", "Out: 1", "Holds: 0", "Ready for pickup: 0",
            "In transit: 0", "Not yet available: 0", "Paused: 0", "Fees: $0.00"), rows)
    }
}
