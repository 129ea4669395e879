/*
 * Walks the add flow through the real screens. Two preferred branch codes are stored, settings is
 * opened and its Preferred locations row is tapped. The floating add button then opens the picker,
 * and the picker's only row is chosen. Loading and navigation finish asynchronously, so each step
 * waits on a visible condition: the count of list rows in the fragment being shown. The final
 * check reads the stored codes directly.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.locations.BindingViewModelFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selsanex.R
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

/** Settings' preferred-locations row, then the add button's location picker in the app's graph, for a patron signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PreferredLocationsAddTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost

    /**
     * Polls the condition for up to ten seconds, draining the main looper and sleeping 20 ms
     * between tries. It then asserts the condition, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Finds the single fragment of type T under the nav host. It returns null if there is none, if
     * there are several, or if the fragment's view isn't created yet, so callers can poll it
     * inside waitFor.
     */
    private inline fun <reified T : Fragment> shown(): T? = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .filterIsInstance<T>().singleOrNull()?.takeIf { it.view != null }

    private fun list(fragment: Fragment) = views(fragment.requireView()).filterIsInstance<RecyclerView>().single()

    @Test
    fun theAddButtonsPickIsSavedAndListed() {
        val graph = session.signedInGraph()
        // Stored before the host is built, so the codes are in place when the screen first loads.
        graph.sharedPreferenceStorage.get().preferredLocationIdentifiers = listOf("NOR", "CEN")
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.actionToHomeSettings) }
        shadowOf(Looper.getMainLooper()).idle()
        val row = views(host.findViewById<View>(R.id.recycler_view)!!).first { it is TextView && it.text.toString() == "Preferred locations" }
        // Clicks the nearest ancestor that has a click listener, since the matching text view may
        // have none of its own.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { shown<PreferredLocationsFragment>()?.let { list(it).childCount == 2 } == true }
        views(shown<PreferredLocationsFragment>()!!.requireView()).filterIsInstance<FloatingActionButton>().single().performClick()
        // The picker is expected to list a single row; tapping it should close the picker and
        // return to the preferred list.
        waitFor { shown<BindingViewModelFragment>()?.let { list(it).childCount == 1 } == true }
        list(shown<BindingViewModelFragment>()!!).getChildAt(0).performClick()
        // Success means being back on the preferred-locations destination with three rows shown.
        waitFor { host.navController.currentDestination!!.id == R.id.preferredLocationsFragment && list(shown<PreferredLocationsFragment>()!!).childCount == 3 }
        // The picked code is appended after the existing codes, and their order is kept.
        assertEquals(listOf("NOR", "CEN", "EAS"), graph.sharedPreferenceStorage.get().preferredLocationIdentifiers)
    }
}
