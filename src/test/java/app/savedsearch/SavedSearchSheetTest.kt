/*
 * Shows SavedSearchFragment2 as a dialog in a ScreenHost activity, after library information has
 * been loaded through the session's app graph. The sheet gets its search from the "savedSearch"
 * argument and reports through two callbacks. Tapping the second button must pass that same search
 * to onRemovingSavedSearch. It must also post a fragment result under "onRemoveSavedSearch" with
 * removed set to true, and then close the sheet.
 */
package app.savedsearch

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.selsanex.core.datamodels.SavedSearch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** A saved search's action sheet: its buttons read the settings' texts; remove hands the search on and tells the list. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchSheetTest {
    @get:Rule val session = StandInSession()

    @Test
    fun removeHandsTheSearchToTheOpenerAndReportsTheRemoval() {
        // runBlocking finishes the load before the activity is built, so the loaded information is
        // already in place when the sheet binds its buttons.
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val search = SavedSearch(7, "Whales", "whales")
        val removed = mutableListOf<SavedSearch>()
        var reported = false
        host.supportFragmentManager.setFragmentResultListener("onRemoveSavedSearch", host) { _, result ->
            reported = result.getBoolean("removed")
        }
        val sheet = SavedSearchFragment2().apply {
            arguments = bundleOf("savedSearch" to search)
            // Throws so the test fails if the remove tap reaches the run callback instead.
            onRunSearch = { throw AssertionError("run") }
            onRemovingSavedSearch = { removed += it }
        }
        sheet.showNow(host.supportFragmentManager, null)
        // Idling the main looper lets the view creation and any work posted by showNow finish
        // before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Run saved search", sheet.binding.thirdButton.text.toString())
        val remove = sheet.binding.secondButton
        assertEquals("Remove saved search", (remove as TextView).text.toString())
        remove.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(search), removed)
        assertTrue(reported)
        // Either condition counts as closed: the dismissal may still be under way, or the fragment
        // may already be detached.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }
}
