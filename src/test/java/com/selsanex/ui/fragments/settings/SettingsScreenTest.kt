package com.selsanex.ui.fragments.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.delegate.AppComponent
import app.library.LiveEventWrapper
import app.settings.items.FeedbackTarget
import app.settings.items.SettingsViewModel
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The settings screen for a patron signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val session = StandInSession()
    private lateinit var graph: AppComponent
    private lateinit var host: ScreenHost
    private lateinit var screen: SettingsFragment

    @Before
    fun setUp() {
        graph = session.appGraph()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        screen = SettingsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun list() = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun texts() = views(list()).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }

    private fun viewModel() = ViewModelProvider(screen, host.defaultViewModelProviderFactory)[SettingsViewModel::class.java]

    @Test
    fun listsTheCardAndTheRowsAndATappedRowSaysWhereItLeads() {
        assertEquals(listOf("AR", "Ada Reader", "Manage library cards", "Account settings", "Preferred locations", "About this app", "Feedback", "Log out"), texts())
        views(list()).first { it is TextView && it.text.toString() == "Feedback" }.let { row ->
            generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        val picked = viewModel().navigationTarget.value as LiveEventWrapper
        assertEquals(FeedbackTarget, picked.content)
    }

    @Test
    fun aCardSwitchReportedByAChildScreenRefreshesTheCardRow() {
        runBlocking { graph.userSessionManager.get().switchCard("21000000000029", "4321", NavigationTransition.FROM_LOGIN) }
        host.supportFragmentManager.setFragmentResult("isCardSwitched", bundleOf("isCardSwitched" to true))
        val end = System.currentTimeMillis() + 10_000
        while (texts()[1] != "Ben Borrower" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Ben Borrower", texts()[1])
    }
}
