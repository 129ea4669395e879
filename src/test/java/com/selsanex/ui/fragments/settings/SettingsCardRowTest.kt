/*
 * Opens the settings screen as the start destination of main_navigation on a ScreenHost for a
 * signed-in patron, taps the row whose text reads "Manage library cards" and checks that the nav
 * controller moved to libraryCardFragment.
 */
package com.selsanex.ui.fragments.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selsanex.R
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
import standin.signedInGraph

/** The settings screen in the app's graph: its card row opens the library cards, for a patron signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsCardRowTest {
    @get:Rule val session = StandInSession()

    /**
     * Depth-first flattening of the view tree, each parent listed before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theCardRowOpensTheLibraryCards() {
        val graph = session.signedInGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.actionToHomeSettings) }
        // Runs the pending transaction, so the settings fragment and its list exist before
        // findViewById.
        shadowOf(Looper.getMainLooper()).idle()
        val row = views(host.findViewById<View>(R.id.recycler_view)!!).first { it is TextView && it.text.toString() == "Manage library cards" }
        // The matching TextView may have no click listener itself, so its parents are walked up to
        // the first view that has one, the row; first() throws if none does.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.libraryCardFragment, host.navController.currentDestination!!.id)
    }
}
