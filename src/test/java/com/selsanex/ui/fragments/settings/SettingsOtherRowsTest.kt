/*
 * Tests three settings rows by tapping them and reading the nav controller's destination. tapRow
 * signs a patron in and builds a host with main_navigation, either starting at settings or
 * navigating there from the graph's own start destination. It then lays out the settings list at a
 * fixed size and clicks the clickable ancestor of the row's text. The switch-library test also
 * listens for the members screen's fragment result, picks a member, and checks the return to the
 * portal and the stored library identifier.
 */
package com.selsanex.ui.fragments.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.R
import com.selsanex.ui.fragments.consortiamembers.MembersFragment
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

/** The settings screen's about, customize-home and switch-library rows open their screens (a member picked goes back home), for a patron signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsOtherRowsTest {
    @get:Rule val session = StandInSession()

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun waitFor(done: () -> Boolean) {
        // Waits up to thirty seconds and never fails by itself; callers assert afterwards.
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Settings in the app's graph (opened from the home screen when [fromHome]); the row named [text] tapped. */
    private fun tapRow(text: String, fromHome: Boolean = false): ScreenHost {
        val graph = session.signedInGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // With fromHome the graph keeps its own start destination and settings is pushed on top of
        // it, so the graph's start stays below settings on the back stack.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { if (!fromHome) setStartDestination(R.id.actionToHomeSettings) }
        if (fromHome) host.navController.navigate(R.id.actionToHomeSettings)
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)!!
        // A 6000 pixel exact height binds every settings row, including those further down the
        // list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        val row = views(list).first { it is TextView && it.text.toString() == text }
        // Clicks the nearest ancestor with a click listener, since the TextView itself may have
        // none.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun theAboutRowOpensAboutTheApp() {
        assertEquals(R.id.aboutAppFragment, tapRow("About this app").navController.currentDestination!!.id)
    }

    @Test
    fun theCustomizeRowOpensTheHomeScreensCustomization() {
        val flags = FirebaseRemoteConfig.getInstance().values
        // The customize row is tried with this flag set; finally removes it even when the
        // assertion fails, so it does not reach other tests.
        flags["isHomeCustomizationEnabled"] = "true"
        try {
            assertEquals(R.id.customizeHomeScreenFragment, tapRow("Customize home screen").navController.currentDestination!!.id)
        } finally {
            flags.remove("isHomeCustomizationEnabled")
        }
    }

    @Test
    fun theSwitchLibraryRowOpensTheMembersWhosePickSwitchesTheLibrary() {
        // The server is switched into consortium mode before settings loads.
        session.server.consortium = true
        val host = tapRow("Switch library", fromHome = true)
        assertEquals(R.id.membersFragment, host.navController.currentDestination!!.id)
        val members = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        var switched = false
        // Registered on the nav host's child fragment manager, which holds MembersFragment, with
        // the host as lifecycle owner; switched takes the Boolean under the same key.
        members.setFragmentResultListener("memberLibrarySwitched", host) { _, result -> switched = result.getBoolean("memberLibrarySwitched") }
        val list = (members.fragments.single { it is MembersFragment } as MembersFragment).binding.resultsList
        // Lays the list out on every pass until its three member rows exist; index 1 is the second
        // of them.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 3 }
        list.getChildAt(1).performClick()
        waitFor { switched }
        // waitFor does not fail on timeout, so the outcome is asserted here.
        assertTrue(switched)
        waitFor { host.navController.currentDestination!!.id == R.id.navigation_portal }
        assertEquals(R.id.navigation_portal, host.navController.currentDestination!!.id)
        // A new appGraph reads the same stored preferences, where the picked member's identifier
        // must be saved.
        assertEquals("lakeside", session.appGraph().sharedPreferenceStorage.get().selectedLibraryIdentifier)
    }
}
