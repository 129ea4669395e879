/*
 * Shows UserSwitchFragment as a dialog in a ScreenHost activity, with a listener that records
 * every picked card, and waits for its adapter to fill. It then forces a layout so the
 * RecyclerView attaches its rows. Finally it checks that the one row shows the stored card's
 * barcode and that clicking the row passes that card to the listener.
 */
package app.cards2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.database.entities.LibraryCard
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
import standin.signedInGraph

/** The card switcher lists the stored cards through SavedSearchesAdapter; a tapped card reaches its listener. */
@RunWith(RobolectricTestRunner::class)
class CardSwitcherTest {
    @get:Rule val session = StandInSession()

    /**
     * Collects the text of every TextView under a view, depth first. Views that are not text add
     * nothing.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun switcherListsTheStoredCardAndATapHandsItToTheListener() {
        // Sets up the signed-in state whose card the switcher is expected to list.
        val graph = session.signedInGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val picked = mutableListOf<LibraryCard>()
        val switcher = UserSwitchFragment().apply { listener = Observer { picked += it } }
        switcher.showNow(host.supportFragmentManager, null)
        val list = switcher.requireView().findViewById<RecyclerView>(com.selsanex.R.id.recycler_view)!!
        // Runs up to 50 passes of idle plus a 20 ms sleep, about a second, for the adapter to
        // receive its cards. A timeout is not asserted here; the count is checked below.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (switcher.userSwitchAdapter.itemCount > 0) break
            Thread.sleep(20)
        }
        // An explicit measure and layout at 1000x2000 makes the RecyclerView attach its rows, so
        // getChildAt(0) returns the first bound row.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertEquals(1, switcher.userSwitchAdapter.itemCount)
        val row = list.getChildAt(0)
        assertTrue(texts(row).contains("21000000000011"))
        row.performClick()
        assertEquals(listOf("21000000000011"), picked.map { it.barcode })
    }
}
