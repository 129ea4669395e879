package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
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

/** The about-app screen: its rows from the settings strings; a row opens its page in the web view. */
@RunWith(RobolectricTestRunner::class)
class AboutAppScreenTest {
    @get:Rule val session = StandInSession()

    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun rowsComeFromTheStringsAndOpenTheirPage() {
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val about = View.generateViewId()
        val page = View.generateViewId()
        host.navController.graph = host.navController.createGraph(startDestination = about) {
            fragment<AboutAppFragment>(about) { action(R.id.to_web_view_fragment) { destinationId = page } }
            fragment<Fragment>(page)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list adapter diffs off the main thread.
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Terms of service", "Privacy", "Accessibility", "App version"), texts(list).distinct())

        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(page, entry.destination.id)
        assertEquals(SettingsNavigationFlow.SETTINGS_PRIVACY, entry.arguments!!.getSerializable("link"))
        assertEquals("privacy", entry.arguments!!.getString("titleKey"))
    }
}
