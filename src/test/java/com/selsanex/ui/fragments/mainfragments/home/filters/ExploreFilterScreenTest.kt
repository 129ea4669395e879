/*
 * Checks the explore filter end to end. The test signs in against the session's server, starts
 * ScreenHost on the main navigation graph, waits for the home's BIBS section, opens the filter
 * from it, picks a language and applies it. The view helpers find views by exact text after a
 * fixed-size layout, click the nearest clickable ancestor and drain the main looper after each
 * step. The result is checked in two places: the titles in the home view model's sections and the
 * languages saved in preference storage.
 */
package com.selsanex.ui.fragments.mainfragments.home.filters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.outcome.LoginSuccess
import com.selsanex.R
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.mainfragments.home.filters.explore.ExploreFilterFragment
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

/**
 * The new-at-the-library section's filter button opens the explore filter over the home tab; a
 * language picked and applied there is saved, and the section shows the titles in that language.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreFilterScreenTest {
    /**
     * JUnit rule that provides the server, repository and app graph this test builds on.
     */
    @get:Rule val session = StandInSession()

    /**
     * Depth-first flatten with each parent ahead of its children, used by find and filterReady.
     */
    private fun views(view: View): List<View> = if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun layout(root: View) {
        // An exact 1080 by 6000 pixel size, so long lists lay out enough rows to be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(root: View, text: String): View? {
        layout(root)
        return views(root).firstOrNull { (it as? TextView)?.text?.toString() == text }
    }

    private fun tap(root: View, text: String) {
        // Waits for the text to appear before looking it up for the click.
        waitFor { find(root, text) != null }
        // If the text never appears, the failure lists every text in the tree, which shows what
        // the screen held instead.
        val view = find(root, text) ?: throw AssertionError(text + " not in " + views(root).mapNotNull { (it as? TextView)?.text?.toString() })
        // Climbs from the label to the first ancestor with a click listener; rows rather than
        // their labels usually handle taps.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // At most 250 rounds of 20 ms, about five seconds, after which it returns without failing.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * Ready means the filter list has at least one row and an enabled Apply filters view exists.
     * The cast and adapter!! fail if the list is missing or has no adapter.
     */
    private fun filterReady(filter: ExploreFilterFragment) =
        (filter.requireView().findViewById<View>(R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount > 0 &&
            views(filter.requireView()).any { (it as? TextView)?.text?.toString() == "Apply filters" && it.isEnabled }

    /**
     * Titles of all BIBS items on the home; briefInfo!! fails for an item without brief info.
     */
    private fun newTitles(home: HomeFragment) = home.homeViewModel.dashboardSections.value.orEmpty()
        .filter { it.type == DashboardSectionType.BIBS }.flatMap { it.list }.flatMap { it.list }.map { (it as BibsData).briefInfo!!.title }

    @Test
    fun pickedLanguageIsSavedAndFiltersTheNewTitles() {
        val graph = session.appGraph()
        // Library information is loaded before signing in and before any screen exists.
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val storage = graph.sharedPreferenceStorage.get()
        // The cast fails the test unless the login outcome is LoginSuccess.
        val login = runBlocking { session.repository(storage).login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        // Puts the signed-in user and account id into storage before the activity starts.
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }

        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(R.navigation.main_navigation)
        // Drains the navigation to the start destination so the primary child below is the home.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Waits until the section has items, because the home fetches them after it starts.
        waitFor { newTitles(home).isNotEmpty() }
        // Before filtering, the section lists eighteen titles; Le Fleuve is the only one the fre
        // pick keeps.
        assertEquals(listOf("The River Atlas", "Little River Fox", "Le Fleuve", "Mountain Kitchen", "Gardens of Stone", "Garden Birds", "The Herb Garden",
            "Roses in Bloom", "Seed to Table", "The Shade Garden", "Pruning Made Plain", "Window Boxes", "Small Plots", "The Rock Garden", "Compost Days",
            "Orchard Notes", "Meadow Planting", "Space Rivers"), newTitles(home))

        // Opens the explore filter from the home by the button's text.
        tap(home.requireView(), "Filter")
        assertEquals(R.id.exploreFilterFragment, host.navController.currentDestination!!.id)
        val filter = navHost.childFragmentManager.fragments.filterIsInstance<ExploreFilterFragment>().single()
        val root = filter.requireView()
        // Expands the Language group, then picks fre, labelled with its count of one.
        tap(root, "Language")
        tap(root, "fre (1)")
        // Picking reloads the filter, so Apply is tapped only once the list is filled and the
        // button is enabled.
        waitFor { filterReady(filter) }
        tap(root, "Apply filters")
        // Applying returns to the home tab; the waitFor gives up after about five seconds.
        waitFor { host.navController.currentDestination!!.id == R.id.navigation_portal }

        assertEquals(listOf("Le Fleuve"), newTitles(home))
        // The pick is saved to preference storage as well as applied to the home.
        assertEquals(listOf("fre"), storage.preferredExploreFilters!!.languages)
    }
}
