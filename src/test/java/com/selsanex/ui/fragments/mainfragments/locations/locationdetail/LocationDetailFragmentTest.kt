/*
 * Opens LocationDetailFragment directly in ScreenHost with locationId CEN, outside navigation. It
 * waits up to ten seconds for the section list to fill from the session's server, then checks the
 * toolbar title and the row texts for address, phone, facilities and opening hours.
 */
package com.selsanex.ui.fragments.mainfragments.locations.locationdetail

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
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

/** The branch page opened by id over the app's graph: the stand-in's branch with its hours, address and facilities. */
@RunWith(RobolectricTestRunner::class)
class LocationDetailFragmentTest {
    /**
     * JUnit rule that provides the server and the app graph.
     */
    @get:Rule val session = StandInSession()

    @Test
    fun branchPageShowsTheBranchHoursContactsAndFacilities() {
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The branch id is passed under the locationId argument key.
        val screen = LocationDetailFragment().apply { arguments = bundleOf("locationId" to "CEN") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding.sectionList.sectionsRecyclerView
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the section adapter has items or ten seconds pass.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Applies pending bindings so the toolbar title is current before it is asserted.
        screen.binding.executePendingBindings()
        assertEquals("Central Branch", screen.binding.toolbar.title)
        // Measured unconstrained and laid out 20,000 pixels tall so every section row becomes a
        // child that can be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20_000)
        // Collects each row's title and value texts; rows without those ids add nothing.
        val texts = (0 until list.childCount).flatMap { i ->
            listOf(R.id.branch_row_title, R.id.branch_row_value).mapNotNull { list.getChildAt(i).findViewById<TextView>(it)?.text?.toString() }
        }
        assertTrue(texts.toString(), texts.contains("1 Main Street") && texts.contains("555-0100"))
        assertTrue(texts.toString(), texts.containsAll(listOf("Self-checkout", "Study rooms", "Wi-Fi")))
        // Any row starting with Saturday or Monday counts as the hours being shown.
        assertTrue(texts.toString(), texts.any { it.startsWith("Saturday") || it.startsWith("Monday") })
    }
}
