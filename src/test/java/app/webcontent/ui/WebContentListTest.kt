/*
 * Opens WebContentFragment2 in a ScreenHost activity with library information already loaded,
 * selects news posts, waits for the list to fill, and reads the texts of the first row.
 */
package app.webcontent.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The web-content list shows the stand-in's news posts as card rows: title and publish date. */
@RunWith(RobolectricTestRunner::class)
class WebContentListTest {
    @get:Rule val session = StandInSession()

    /**
     * Collects the texts of all TextViews under a view, depth-first in child order; views that are
     * neither groups nor TextViews add nothing.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun newsPostsShowAsCardRows() {
        // Library information is loaded first and blocks until done, so the fragment finds it when
        // it starts.
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val page = WebContentFragment2().apply { arguments = bundleOf("sortingOrder" to "RECENT") }
        // commitNow attaches the fragment synchronously, so its view model and binding exist on
        // the next lines.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.webContentViewModel.selectPostType(WebContentPostType.NEWS)
        val list = page.binding!!.recyclerView
        // Polls up to 250 times with a 20 ms sleep, about five seconds in all, idling the main
        // looper until the adapter reports items.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        // RecyclerView creates row views only during layout, so the list is measured with
        // unspecified specs (0) and laid out in a 1000 by 2000 box before child 0 is read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf("Holiday hours", "Dec 1, 2026"), texts(list.getChildAt(0)))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
