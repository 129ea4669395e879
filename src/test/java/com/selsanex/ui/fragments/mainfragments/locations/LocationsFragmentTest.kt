/*
 * Exercises the locations tab and the branch page under Robolectric against the session's server:
 * the branch list loading into LocationsViewModel, opening a branch from a row or by its id,
 * switching to the distance sort, and the facility filter with its Clear all. Most tests set the
 * main navigation graph on ScreenHost with a chosen start destination. They then poll against a
 * ten-second deadline, draining the main looper and sleeping 20 ms per round, because loads finish
 * off the main thread. Nested screens are reached by walking each fragment's childFragmentManager,
 * and the views and hasText extensions search the view trees.
 */
package com.selsanex.ui.fragments.mainfragments.locations

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.DeviceListFragment
import app.filter.FacilityOption
import location.filter.LocationFilterFragment
import app.ui.list.LocationListFragment
import app.locations3.SortOrder
import app.navigation.ToLocationDetailsDirections
import com.selsanex.helpers.Presenter
import com.selsanex.R
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.locations3.LocationsViewModel
import app.ui.binding.FilterToolbarBinding
import app.ui.binding.LocationsFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The locations tab opened over the app's graph: its view model loads the stand-in's branches and the toolbar is titled. */
@RunWith(RobolectricTestRunner::class)
class LocationsFragmentTest {
    /**
     * JUnit rule that provides the server and the app graph each test builds before starting the
     * activity.
     */
    @get:Rule val session = StandInSession()

    @Test
    fun tabLoadsTheBranchesAndTitlesItsToolbar() {
        // Builds the app graph only; no sign-in is done before the branches load.
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = LocationsFragment()
        // Added straight into the activity's content view, outside navigation; commitNow leaves
        // the view created for the binding lookup below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // activityViewModels gives the same activity-scoped instance the screen itself uses.
        val viewModel = screen.activityViewModels<LocationsViewModel>().value
        // An observer keeps the LiveData active while the test reads its value.
        viewModel.locations.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the locations arrive or ten seconds pass.
        while (viewModel.locations.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The three branches, in the order the view model lists them.
        assertEquals(listOf("Central Branch", "East Branch", "North Branch"), viewModel.locations.value!!.locations.map { it.name })
        // getBinding finds the data binding attached to the root view; executePendingBindings
        // applies any queued values so the title text is current.
        val binding = DataBindingUtil.getBinding<LocationsFragmentBinding>(screen.requireView())!!
        binding.executePendingBindings()
        assertEquals("Branch locations", (binding.footerView as FilterToolbarBinding).titleView.text.toString())
    }

    @Test
    fun tappingABranchRowOpensThatBranchsPage() {
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // Inflates the graph and moves its start destination to the locations tab before setting
        // it, so the tab opens directly.
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.navigation_locations) }, null)
        val deadline = System.currentTimeMillis() + 10_000
        var row: View? = null
        while (row == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            // Goes from the activity's fragments to the nav host's children to the tab's children
            // to reach the DeviceListFragment. It then takes the first laid-out row that contains
            // an East Branch text anywhere inside it.
            row = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DeviceListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it as ViewGroup).hasText("East Branch") } }
        }
        // row!! fails if no East Branch row appeared within ten seconds.
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.locationDetailFragment, host.navController.currentDestination?.id)
        val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val page = navHost.childFragmentManager.primaryNavigationFragment as LocationDetailFragment
        // The detail page's toolbar shows the tapped branch's name.
        assertEquals("East Branch", page.binding.toolbar.title)
    }

    @Test
    fun branchPageOpensByItsIdFromAnywhere() {
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // From the borrowing tab (the home screen is not in the build).
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.navigation_borrowing) }, null)
        // Generated directions carrying the presenter and the branch id CEN.
        host.navController.navigate(ToLocationDetailsDirections(Presenter.HOME, "CEN"))
        shadowOf(Looper.getMainLooper()).idle()
        val page = (host.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as LocationDetailFragment
        val deadline = System.currentTimeMillis() + 10_000
        // The title is empty until the branch loads; each round applies pending bindings so the
        // toolbar picks the name up.
        while (page.binding.toolbar.title.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            page.binding.executePendingBindings()
        }
        assertEquals("Central Branch", page.binding.toolbar.title)
    }

    @Test
    fun distancePageListsTheBranches() {
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.navigation_locations) }, null)
        val deadline = System.currentTimeMillis() + 10_000
        var rows = 0
        while (rows == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            val tab = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LocationsFragment>().firstOrNull()
            // Selects the tab at the position equal to DISTANCE's ordinal; takeIf keeps it from
            // selecting again on later rounds.
            tab?.binding?.tabLayout?.getTabAt(SortOrder.DISTANCE.ordinal)?.takeIf { !it.isSelected }?.select()
            // Counts adapter items rather than laid-out children, so rows are counted even when
            // they are not yet drawn.
            rows = tab?.childFragmentManager?.fragments?.filterIsInstance<LocationListFragment>()?.firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0
        }
        // All three branches are listed under the distance sort.
        assertEquals(3, rows)
    }

    @Test
    fun filterChipOpensTheFilterWhosePicksFilterTheList() {
        val tab = openTabWithItsFilterRow()
        val chip = tab.binding.footerView.filterInclude.actionButton
        // The chip must actually be visible, not only present in the tree.
        assertTrue(chip.isShown)
        assertEquals("Filter", chip.text.toString())
        chip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = tab.childFragmentManager.fragments.filterIsInstance<LocationFilterFragment>().single()
        // Applies the Makerspace facility directly on the filter fragment, then confirms through
        // its view model.
        filter.applyFilterOption(FacilityOption("Makerspace"))
        shadowOf(Looper.getMainLooper()).idle()
        filter.viewModel.onConfirm()
        shadowOf(Looper.getMainLooper()).idle()
        // Only East Branch offers Makerspace, and the chip label now counts one active filter.
        assertEquals(listOf("East Branch"), tab.locationsViewModel.deviceLocations.value!!.map { it.name })
        assertEquals("Filter (1)", chip.text.toString())
    }

    /** A facility picked in the filter shows its count beside "Facilities" and the toolbar's "Clear all", which clears it. */
    @Test
    fun clearAllClearsTheFilter() {
        val tab = openTabWithItsFilterRow()
        tab.binding.footerView.filterInclude.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = tab.childFragmentManager.fragments.filterIsInstance<LocationFilterFragment>().single().requireView()
        // Matches only TextViews that are currently shown with exactly this text, so hidden copies
        // are skipped.
        fun shown(text: String) = screen.views().filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == text }
        // Taps the Parking option through its nearest clickable ancestor.
        generateSequence<View>(shown("Parking").single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pairs the Facilities label with the one other TextView under the same parent, which is
        // read as its count; single fails if there are more.
        fun count() = shown("Facilities").single().let { label -> label to (label.parent as ViewGroup).views().filterIsInstance<TextView>().single { it !== label } }
        // The count is beside the label when it is shown, reads 1, and starts at or to the right
        // of the label's right edge.
        fun besideLabel() = count().let { (label, count) -> count.isShown && count.text.toString() == "1" && count.left >= label.right }
        val end = System.currentTimeMillis() + 5_000
        // idleFor moves the looper clock forward 20 ms per round so delayed layout runs; the wait
        // is at most five seconds.
        while (!besideLabel() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertTrue(count().toList().toString(), besideLabel())

        // Clear all must be the only shown view with that text.
        shown("Clear all").single().performClick()
        // Cleared means the count is hidden and no Clear all is shown.
        fun cleared() = !count().second.isShown && shown("Clear all").isEmpty()
        val clearEnd = System.currentTimeMillis() + 5_000
        while (!cleared() && System.currentTimeMillis() < clearEnd) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertTrue(cleared())
    }

    /** The locations tab through the app's graph, once its filter row shows (the branches loaded). */
    private fun openTabWithItsFilterRow(): LocationsFragment {
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.navigation_locations) }, null)
        val deadline = System.currentTimeMillis() + 10_000
        var tab: LocationsFragment? = null
        // Loops until the tab's filter row is shown, looking the tab up again each round because
        // it may not exist yet.
        while (tab?.binding?.footerView?.filterInclude?.root?.isShown != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            tab = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LocationsFragment>().firstOrNull()
        }
        // tab!! fails if the tab never appeared within ten seconds.
        return tab!!
    }

    /**
     * The view and all its descendants, with each parent ahead of its children.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /**
     * True if any TextView at any depth below this group has exactly the given text.
     */
    private fun ViewGroup.hasText(text: String): Boolean = (0 until childCount).any {
        when (val child = getChildAt(it)) { is TextView -> child.text.toString() == text; is ViewGroup -> child.hasText(text); else -> false }
    }
}
