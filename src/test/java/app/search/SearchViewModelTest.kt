/*
 * Builds SearchViewModel from the session's repository, a storage holding library id 1, and the
 * test strings. It then calls newSearch for "river" and waits for searchResultsLiveData. The wait
 * idles the main looper in 20 ms steps for up to ten seconds. The checks cover the query carried
 * by the results, the titles found, the page label and the current page.
 */
package app.search

import android.os.Looper
import app.config.FeatureFlagProvider
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import com.selsanex.core.datamodels.SearchResultsFactory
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

/** The search screen against the stand-in: a typed query shows the matching titles and the page's count label. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun newSearchShowsTheMatchingTitles() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        val strings = testStrings(storage)
        val viewModel = SearchViewModel(LibraryInformationLoader(context, storage, repository), strings,
            SharedPreferencesLocaleProvider(storage, 0), repository, ClientFactory(8, strings), SearchResultsFactory(strings),
            AnalyticsTracer(), FeatureFlagProvider { false })

        // The results follow the display state while the screen observes them.
        viewModel.searchResultsLiveData.observeForever { }
        viewModel.newSearch("river", null, null, null)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.searchResultsLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val results = viewModel.searchResultsLiveData.value!!
        assertEquals("river", results.query)
        // The titles are compared as a set, so the order in which results arrive doesn't matter.
        // Five results on one page produce the label "1 to 5 of 5 results".
        assertEquals(setOf("The River Atlas", "River Songs", "Little River Fox", "Space Rivers", "Le Fleuve"), results.bibs!!.map { it.title }.toSet())
        assertEquals("1 to 5 of 5 results", viewModel.pageLabelLiveData.value)
        // After a fresh search the current page is the first one.
        assertEquals(1, viewModel.currentPage())
    }
}
