/*
 * Signs a patron in, records the user and account in storage, builds CheckoutScannerViewModel and
 * feeds it a scanned barcode. The scan first resolves to a search result pair. checkOutFormat on
 * the pair's second element then checks the item out, and checkedOutItemsLiveData groups the loans
 * by user id. Scanning the same barcode again must set an error message instead of making a second
 * loan.
 */
package app.checkout

import android.os.Looper
import android.webkit.CookieManager
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.outcome.LoginSuccess
import app.performance.AnalyticsTracer
import app.strings2.CheckoutStringKey
import com.selsanex.core.datamodels.BarcodeScannerResponse
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchResultsFactory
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

/** Self-checkout by barcode through the scanner's view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScannerTest {
    @get:Rule val session = StandInSession()

    // Runs the main looper until the view model's coroutines have delivered.
    private fun await(done: () -> Boolean) {
        // Runs up to 500 passes of 10 ms, about 5 seconds. It returns quietly on timeout, so a
        // missing value surfaces as a failed assertion or a null dereference afterwards.
        repeat(500) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun scannedItemIsCheckedOutOnceToThePatron() {
        val context = RuntimeEnvironment.getApplication()
        // Clears the process-wide CookieManager so no cookie from another test carries into this
        // login.
        CookieManager.getInstance().removeAllCookies(null)
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        // From here on, this local session means the LoginSuccess, not the rule field; its
        // currentUserID is what the loans are keyed by below.
        val session = runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        storage.currentUserId = session.sessionData.currentUserID
        storage.accountId = 5001L
        val strings = testStrings(storage)
        val cards = testCards()
        val viewModel = CheckoutScannerViewModel(strings, ClientFactory(8, strings), LibraryInformationLoader(context, storage, repository),
            repository, SearchResultsFactory(strings, null), storage, AnalyticsTracer(), { false }, cards)
        // The same scan object is sent twice below.
        val scan = Outcome.Success(BarcodeScannerResponse(1, "31000000000101"))

        viewModel.onBarcodeScanned(scan)
        await { viewModel.bibSearchResultLiveData.value != null }
        viewModel.checkOutFormat(viewModel.bibSearchResultLiveData.value!!.second)
        await { viewModel.checkedOutItemsLiveData.value!!.isNotEmpty() }
        // The map is keyed by user id, so the loan is read under storage.currentUserId.
        assertEquals(listOf("31000000000101"), viewModel.checkedOutItemsLiveData.value!![storage.currentUserId]!!.map { it.barcode })

        // The same item again is only reported as already checked out.
        viewModel.onBarcodeScanned(scan)
        // This is read right after the second scan with no await, so the error must be set without
        // running the looper.
        assertEquals(strings.getStringForKey(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key), viewModel.errorMessageLiveData.value!!.message)
    }
}
