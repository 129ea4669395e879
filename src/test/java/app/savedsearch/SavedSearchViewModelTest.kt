/*
 * Signs in through the session's Retrofit with the stored cards, then clears every cookie so the
 * server no longer links this client to a session. No load method is called, so
 * SavedSearchViewModel starts loading by itself once it is constructed. Its LoginRepository has to
 * sign in again with the stored card before the first page can load. The test idles the main
 * looper in 20 ms steps until searchModel is set.
 */
package app.savedsearch

import android.os.Looper
import android.webkit.CookieManager
import app.delegate.ClientFactory
import app.errors.LoginRepository
import app.network.ApiService
import app.strings2.SharedPreferencesLocaleProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.signedIn
import standin.testStorage
import standin.testStrings
import standin.testCards

/** The saved-searches list against the stand-in: with the session gone, the first page signs in again with the stored card and loads. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun firstPageSignsInAgainWhenTheSessionIsGone() {
        val storage = testStorage("""{"libraryID":1,"isNumericPasswordRequired":true}""")
        val retrofit = session.retrofit()
        val api = retrofit.create(ApiService::class.java)
        val manager = session.signedIn(storage, testCards(), retrofit)
        // This runs after signedIn, so it removes the session cookie that the sign-in just set.
        // That is what sends the view model down the sign-in-again path.
        CookieManager.getInstance().removeAllCookies(null)
        val strings = testStrings(storage)

        val viewModel = SavedSearchViewModel(strings, ClientFactory(8, strings), SharedPreferencesLocaleProvider(storage, 0),
            LoginRepository(retrofit, manager, api, storage))
        val deadline = System.currentTimeMillis() + 10_000
        // Stops once a value arrives or 10 000 ms have passed. On a timeout, the !! in the next
        // assertion throws.
        while (viewModel.searchModel.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The stored card's patron has exactly one saved search, and it lands on page 1.
        assertEquals(listOf("Rivers"), viewModel.searchModel.value!!.savedSearch.map { it.name })
        assertEquals(1, viewModel.searchModel.value!!.pagination.page)
    }
}
