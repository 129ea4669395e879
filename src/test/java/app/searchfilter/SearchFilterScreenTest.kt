/*
 * Searches for "river" through the app graph's user session and maps the response into search
 * results. It hands those results to a SearchScreen fragment hosted in ScreenHost. A dispatch then
 * opens SearchFilterFragment as a child under the tag "SEARCH_FILTER". The tests reach the filter
 * list by walking the dialog's view tree and choose filters on it. The first test checks that the
 * list refuses touches while a search runs, and that confirming passes the new request and results
 * to the parent's SearchViewModel. The second test checks that a failing choice shows a
 * MaterialDialog and ends in LoadedState.
 */
package app.searchfilter

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.delegate.AppComponent
import app.library.ShelvesInfoEvent
import app.navigation.DispatchFunction
import app.search.SearchViewModel
import app.sections.ExpandableSectionHeader
import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchFilterCategory
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The search filter screen over the search's results from the stand-in: its groups, a filter chosen and applied. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterScreenTest {
    @get:Rule val session = StandInSession()

    /** The search screen as the filter screen's parent, with its view model from the app's graph. */
    class SearchScreen : Fragment(), GeneratedComponentManager<Any> {
        // Gives this fragment a Hilt component, which the factory below needs. It is lazy, so it
        // is only built on first use, after the fragment has been added.
        private val components by lazy { FragmentComponentManager(this) }
        val search: SearchViewModel by viewModels()
        override fun generatedComponent(): Any = components.generatedComponent()
        // Wraps the default factory in Hilt's fragment factory, so `by viewModels()` builds
        // SearchViewModel with the graph's bindings.
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    private lateinit var parent: SearchScreen
    private lateinit var filter: SearchFilterFragment

    /**
     * Idles the main looper up to 100 times, 20 ms apart, and returns as soon as done() holds.
     * With the default condition, settle() always runs all 100 rounds, about two seconds.
     */
    private fun settle(done: () -> Boolean = { false }) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search from the dialog's decor view, returning the first RecyclerView found or
     * null. The filter screen lives in its own dialog window, so the search starts there rather
     * than in the activity's views.
     */
    private fun list(view: View = filter.requireDialog().window!!.decorView): RecyclerView? =
        view as? RecyclerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }

    /**
     * A single down event at (1, 1). onInterceptTouchEvent returning true means the list swallows
     * it instead of passing it to its rows.
     */
    private fun touch() = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0)

    @Before
    fun openOnRiverResults() {
        val graph = session.appGraph()
        val results = runBlocking {
            val found = AppComponent.provideUserSession(graph).search(SearchRequest("smart", "river")) as Outcome.Success
            AppComponent.provideSearchResultsFactory(graph).mapToSearchResults(found.value)
        }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        parent = SearchScreen()
        // commitNow attaches the parent at once, so its view model can be used on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        // The results are set directly on the LiveData instead of running a search. The filter
        // screen starts from these results.
        parent.search.searchResultsLiveData.value = results
        // The results' refine chip.
        DispatchFunction(26, parent).invoke()
        settle()
        // The cast fails if the dispatch didn't open the filter screen under this tag.
        filter = parent.childFragmentManager.findFragmentByTag("SEARCH_FILTER") as SearchFilterFragment
    }

    @Test
    fun theResultsGroupsShowAndApplyingAFilterHandsTheNewResultsToSearch() {
        // Group headers carry category keys as ids. The assertion message lists every group found,
        // so a failure shows what was there instead.
        val groups = (list()!!.adapter as FilterListAdapter).currentList.filterIsInstance<ExpandableSectionHeader>().map { it.id }
        assertTrue(groups.toString(), SearchFilterCategory.AUDIENCE.key in groups)
        var dismissed = false
        // The listener is registered before the confirm, so the result posted when the filter
        // closes is caught.
        parent.childFragmentManager.setFragmentResultListener("SEARCH_FILTER", parent) { _, result -> dismissed = result.getBoolean("isDismissed") }

        filter.onItemSelected(FilterItem("juvenile", SearchFilterCategory.AUDIENCE))
        // The list takes no touches while the search runs, and does once the new results are in.
        assertTrue(list()!!.onInterceptTouchEvent(touch()))
        // The refined search for the juvenile audience leaves exactly one result.
        settle { filter.filterViewModel.filterDataModel?.resultCount == 1 }
        assertFalse(list()!!.onInterceptTouchEvent(touch()))
        filter.filterViewModel.onConfirm()
        settle { !filter.isAdded }

        assertTrue(dismissed)
        assertFalse(filter.isAdded)
        assertEquals("river", parent.search.request!!.query)
        assertTrue("juvenile" in parent.search.request!!.filterPreferences!!.fields.flatMap { it.preferredFilterIdentifiers })
        // assertSame, not assertEquals: the parent must show the very object the filter view model
        // holds.
        assertSame(filter.filterViewModel.searchResults, (parent.search.displayItem.value as ShelvesInfoEvent).value)
    }

    @Test
    fun aFilterThatCantBeChosenShowsTheErrorAndTheListIsUsableAfter() {
        // The server knows no filter with this identifier, so the refined search fails and an
        // error dialog appears.
        filter.onItemSelected(FilterItem("no-such-filter", SearchFilterCategory.AUDIENCE))
        settle { ShadowDialog.getLatestDialog() is MaterialDialog }

        (ShadowDialog.getLatestDialog() as MaterialDialog).dismiss()
        settle()

        // Once the error dialog is dismissed, the state returns to LoadedState.
        assertEquals(LoadedState, filter.filterViewModel.states.value)
    }
}
