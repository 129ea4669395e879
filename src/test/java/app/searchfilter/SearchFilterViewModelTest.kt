/*
 * Builds SearchFilterViewModel by hand from LocalizedStrings, the session's repository and a
 * SearchResultsFactory. It seeds the view model through applyResults with the mapped results of a
 * plain "river" search. updateFilter for the juvenile audience then starts a new search. The test
 * waits until searchResults is a different object from the seed, then checks the state, the new
 * count and the audience group's selection.
 */
package app.searchfilter

import android.os.Looper
import app.config.FeatureFlagProvider
import app.config.LocalizedStrings
import app.config.SettingsLoader
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import appcontext.AppContextHolder
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.SearchResultsFactory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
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

/** Refining results: choosing a filter searches again with it, and the screen offers the new count. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun choosingAnAudienceSearchesAgainWithIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        val locale = SharedPreferencesLocaleProvider(storage, 0)
        val strings = LocalizedStrings(context, SettingsLoader(AppContextHolder(context, 2)), storage, locale)
        val factory = SearchResultsFactory(strings)
        val viewModel = SearchFilterViewModel(strings, ClientFactory(8, strings), locale, storage, repository,
            LibraryInformationLoader(context, storage, repository), factory, FeatureFlagProvider { false }, AnalyticsTracer())
        // The same factory maps these seed results and is also handed to the view model for its
        // own searches.
        val first = factory.mapToSearchResults((repository.search(SearchRequest("smart", "river")) as Outcome.Success).value)
        viewModel.applyResults(first)
        // Five titles match "river" before any filter is applied.
        assertEquals(5, viewModel.filterDataModel!!.resultCount)

        viewModel.updateFilter("juvenile", SearchFilterCategory.AUDIENCE)
        // The search runs on the main looper; it is done when the new results are in.
        var tries = 0
        // Compares identity, not equality. The loop ends once a new results object replaces the
        // seed, or after 100 rounds of 20 ms. If it times out, the assertions below report the
        // failure.
        while (viewModel.searchResults === first && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LoadedState, viewModel.states.value)
        assertEquals(1, viewModel.filterDataModel!!.resultCount)
        // After the refinement the audience group selects "juvenile" and nothing else.
        assertEquals(listOf("juvenile"), viewModel.filterDataModel!!.allGroups.first { it.category == SearchFilterCategory.AUDIENCE }.selectedFilterIdentifiers())
    }
}
