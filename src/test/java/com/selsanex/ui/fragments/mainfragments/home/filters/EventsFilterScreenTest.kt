/*
 * Drives the home tab's events filter end to end under Robolectric. openFilter signs in against
 * the session's server, starts ScreenHost on the main navigation graph, waits for the home's
 * events section and taps its filter button. Every UI step follows the same pattern: lay the view
 * tree out at a fixed size, find a TextView by exact text, click its nearest clickable ancestor,
 * then drain the main looper. The tests then check the filter's view model, the home's dashboard
 * sections and the preference storage. The host, home and storage fields are set only inside
 * openFilter, so each test must call it before touching them.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.eventsfilter.IdleState
import app.outcome.LoginSuccess
import com.selsanex.R
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.EventsData
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.afollestad.materialdialogs.MaterialDialog
import com.selsanex.core.datamodels.EventsFilterCategory
import org.robolectric.shadows.ShadowDialog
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

/**
 * The events section's filter button opens the events filter over the home tab; it lists the
 * event categories, a branch picked there reloads the events, and "View events" hands them to
 * the home's events section and stores the filter.
 */
@RunWith(RobolectricTestRunner::class)
class EventsFilterScreenTest {
    /**
     * JUnit rule that provides the server, repository and app graph; every test reaches them
     * through session.
     */
    @get:Rule val session = StandInSession()

    /**
     * Flattens the tree depth-first with each parent ahead of its children, so firstOrNull in find
     * returns the outermost matching TextView in child order.
     */
    private fun views(view: View): List<View> = if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun layout(root: View) {
        // Forces an exact 1080 by 6000 pixel size so rows far down a long list are laid out as
        // children and can be found by the tree walk.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
        // Runs work posted during layout so its effects are in the tree before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(root: View, text: String): View? {
        // Lays out again on every lookup, because data that arrived since the last call only turns
        // into views after another layout pass.
        layout(root)
        return views(root).firstOrNull { (it as? TextView)?.text?.toString() == text }
    }

    private fun tap(root: View, text: String) {
        // Polls until the text appears; if it never does, the !! on the next line throws.
        waitFor { find(root, text) != null }
        val view = find(root, text)!!
        // Labels inside rows are usually not clickable themselves, so this climbs through parents
        // to the first view with a click listener; first throws if no ancestor has one.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 250 rounds with a 20 ms sleep each, about five seconds. It returns without failing
        // when time runs out, so the caller's next assertion reports the problem.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Titles of all event cards across every EVENTS section, in dashboard order. A section's list
     * holds groups, and each group's list holds the EventsData items; the cast fails on any other
     * item type.
     */
    private fun eventTitles(home: HomeFragment) = home.homeViewModel.dashboardSections.value.orEmpty()
        .filter { it.type == DashboardSectionType.EVENTS }.flatMap { it.list }.flatMap { it.list }.map { (it as EventsData).title }

    /**
     * Assigned in openFilter and read by the tests after it returns.
     */
    private lateinit var host: ScreenHost
    private lateinit var home: HomeFragment
    private lateinit var storage: app.credentials.SharedPreferenceStorage

    /** Signed in at the stand-in, the home tab in the app's graph with its events loaded; the events filter opened from it. */
    private fun openFilter(): EventsFilterFragment {
        val graph = session.appGraph()
        // Library information is loaded before the login and before any screen exists.
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        storage = graph.sharedPreferenceStorage.get()
        // Signs in with a fixed card number and PIN. The cast fails the test if the outcome is
        // anything other than LoginSuccess.
        val login = runBlocking { session.repository(storage).login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        // Writes the signed-in user and account id into storage before the activity starts.
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }

        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // Setting the graph navigates to its start destination; the cast to HomeFragment below
        // expects that destination to be the home tab.
        host.navController.setGraph(R.navigation.main_navigation)
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's primary navigation fragment is the NavHostFragment, and that host's
        // primary child is the current destination.
        val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        // The home fetches its events asynchronously, so this waits for at least one title before
        // asserting.
        waitFor { eventTitles(home).isNotEmpty() }
        // At first the dashboard asks for the virtual branch's events (no filters stored).
        assertEquals(listOf("Online Book Club"), eventTitles(home))

        // The home's events filter button, found by its visible text.
        tap(home.requireView(), "Filter events")
        assertEquals(R.id.eventsFilterFragment, host.navController.currentDestination!!.id)
        // single fails if the filter fragment is missing or present more than once.
        return navHost.childFragmentManager.fragments.filterIsInstance<EventsFilterFragment>().single()
    }

    @Test
    fun pickedBranchFiltersTheHomesEvents() {
        val filter = openFilter()
        val root = filter.requireView()
        // The filter's groups and button text are ready only after the view model returns to
        // IdleState.
        waitFor { filter.getViewModel().state.value is IdleState }
        layout(root)
        val shown = views(root).mapNotNull { (it as? TextView)?.text?.toString() }
        // The list of visible texts is passed as the message, so a failure shows what was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Location", "Audience", "Event type")))
        // It opens as the home shows: one event, the virtual branch picked.
        assertEquals("View 1 event", filter.getViewModel().buttonText.value)

        // Expanding Location shows that the virtual branch starts out selected, which matches what
        // the home shows.
        tap(root, "Location")
        assertTrue(filter.getViewModel().filterDataModel!!.groups.single { it.category == EventsFilterCategory.LOCATION }.filters.single { it.id == "BC_VIRTUAL" }.isSelected)
        // Picking the branch triggers a reload: the button goes from one event to two.
        tap(root, "Central Branch (1)")
        waitFor { filter.getViewModel().state.value is IdleState }
        assertEquals("View 2 events", filter.getViewModel().buttonText.value)
        // Taps the button by its current label, which takes the home back with the filter's
        // result.
        tap(root, filter.getViewModel().buttonText.value!!)
        waitFor { host.navController.currentDestination!!.id == R.id.navigation_portal }

        // The home now holds both branches' events, the new branch's event first.
        assertEquals(listOf("Storytime by the River", "Online Book Club"), eventTitles(home))
        // Each section shows once after the filter's result reached the home.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        val types = home.homeViewModel.dashboardSections.value.orEmpty().map { it.type }
        assertEquals(types.distinct(), types)
        // The stored filter keeps the earlier location first, with the newly picked branch after
        // it.
        assertEquals(listOf("BC_VIRTUAL", "CEN"), storage.preferredEventFilters!!.locations)
        assertEquals(R.id.navigation_portal, host.navController.currentDestination!!.id)
    }

    @Test
    fun aFailedReloadShowsTheErrorAndUndoesThePick() {
        val filter = openFilter()
        val root = filter.requireView()
        waitFor { filter.getViewModel().state.value is IdleState }
        // With the server in maintenance, the reload triggered by the next pick fails.
        session.server.maintenance = true
        tap(root, "Location")
        tap(root, "Central Branch (1)")
        // The failure appears as a MaterialDialog; ShadowDialog keeps the most recently shown
        // dialog.
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }

        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the dialog is dismissed the view model is idle again and Central Branch is no
        // longer selected, so the failed pick is undone.
        assertTrue(filter.getViewModel().state.value is IdleState)
        assertFalse(filter.getViewModel().filterDataModel!!.groups.single { it.category == EventsFilterCategory.LOCATION }.filters.single { it.id == "CEN" }.isSelected)
    }
}
