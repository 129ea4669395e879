/*
 * Tests PreferredLocationsFragment and its view model with a signed-in session. open stores the
 * given branch codes and shows the fragment as a dialog, and each test then waits for
 * selectedBranches or filteredBranches to load. Removing and editing go through
 * LocationActionCallback, and the test then drives the dialog or child picker it brings up.
 * Results are checked both in the stored codes and in the view model's lists. The last test
 * switches the host to the locations graph, to show that a saved preference reaches other screens.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.LocationItemBinding
import app.ui.list.DeviceListFragment
import com.selsanex.R
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment
import app.delegate.AppComponent
import app.locations.BindingViewModelFragment
import app.locations.ListAction
import app.locations.LocationActionCallback
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The preferred locations screen against the stand-in, for a signed-in patron. */
@RunWith(RobolectricTestRunner::class)
class PreferredLocationsScreenTest {
    @get:Rule val session = StandInSession()
    private lateinit var graph: AppComponent
    private lateinit var host: ScreenHost

    @Before
    fun setUp() {
        graph = session.appGraph()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
    }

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
     * isShown is true only when the view and all its ancestors are visible, so hidden texts, such
     * as an empty-state message, don't match.
     */
    private fun shownTexts(view: View) = views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun open(preferred: List<String>): PreferredLocationsFragment {
        // The codes must be stored before show is called, so they are in place when the fragment
        // loads.
        graph.sharedPreferenceStorage.get().preferredLocationIdentifiers = preferred
        return PreferredLocationsFragment().also { it.show(host.supportFragmentManager, null) }
    }

    @Test
    fun loadsThePatronsPreferredBranchesInTheirOrder() {
        val screen = open(listOf("NOR", "CEN"))
        // A loaded selectedBranches value alone does not mean the views are updated; the extra
        // idle lets pending main-thread work run before the checks.
        waitFor { screen.view != null && screen.preferredLocationsViewModel.selectedBranches.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("North Branch", "Central Branch"), screen.preferredLocationsViewModel.selectedBranches.value!!.map { it.name })
        val root = screen.requireView()
        assertEquals("Preferred locations", views(root).filterIsInstance<Toolbar>().single().title)
        assertTrue(views(root).filterIsInstance<RecyclerView>().single().isShown)
    }

    @Test
    fun withoutPreferredBranchesItSaysNoneWereFound() {
        val screen = open(emptyList())
        // With no codes stored, the screen shows an empty-state message, and the wait itself is
        // the assertion.
        waitFor { screen.view != null && "No locations found" in shownTexts(screen.requireView()) }
    }

    private fun remove(preferred: List<String>, code: String): View {
        val screen = open(preferred)
        waitFor { screen.view != null && screen.preferredLocationsViewModel.selectedBranches.value != null }
        // The callback's last argument chooses the action: these tests use 0 to remove and 1 to
        // edit. The callback is invoked directly with the branch whose code matches.
        LocationActionCallback(screen, screen.preferredLocationsViewModel.selectedBranches.value!!.first { it.code == code }, 0).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the root of the latest dialog's window, so callers can read its texts or press
        // its buttons.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun theLastPreferredBranchCantBeRemoved() {
        // With a single code stored, removing it shows a refusal instead of a confirmation, and
        // the stored list is unchanged.
        assertTrue("This location can't be removed" in shownTexts(remove(listOf("NOR"), "NOR")))
        assertEquals(listOf("NOR"), graph.sharedPreferenceStorage.get().preferredLocationIdentifiers)
    }

    @Test
    fun removingABranchAsksFirstThenSavesTheRest() {
        val dialog = remove(listOf("NOR", "CEN"), "NOR")
        assertTrue("Remove this preferred location?" in shownTexts(dialog))
        views(dialog).first { it is TextView && it.text.toString() == "Remove" }.performClick()
        // Saving happens asynchronously after the dialog's Remove button is pressed, so the test
        // waits on the stored list.
        waitFor { graph.sharedPreferenceStorage.get().preferredLocationIdentifiers == listOf("CEN") }
    }

    @Test
    fun editingABranchReplacesItInPlaceAndClosesThePicker() {
        val screen = open(listOf("NOR", "CEN"))
        waitFor { screen.view != null && screen.preferredLocationsViewModel.selectedBranches.value != null }
        val viewModel = screen.preferredLocationsViewModel
        LocationActionCallback(screen, viewModel.selectedBranches.value!!.first(), 1).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is expected to be the screen's only child fragment.
        val picker = screen.childFragmentManager.fragments.single() as BindingViewModelFragment
        // applyBranchAction is called directly with EDIT, using the single branch in
        // filteredBranches as the replacement.
        picker.viewModel.applyBranchAction(ListAction.EDIT, viewModel.filteredBranches.value!!.single())
        waitFor { !picker.isAdded }
        // EDIT replaces the chosen entry in place rather than appending to the list: NOR, CEN
        // becomes EAS, CEN.
        assertEquals(listOf("EAS", "CEN"), graph.sharedPreferenceStorage.get().preferredLocationIdentifiers)
        assertEquals(listOf("East Branch", "Central Branch"), viewModel.selectedBranches.value!!.map { it.name })
    }

    @Test
    fun anAddedBranchIsMarkedOnTheLocationsListAndItsPage() {
        val screen = open(listOf("NOR"))
        waitFor { screen.view != null && screen.preferredLocationsViewModel.filteredBranches.value != null }
        val viewModel = screen.preferredLocationsViewModel
        viewModel.applyBranchAction(ListAction.ADD, viewModel.filteredBranches.value!!.first { it.code == "EAS" })
        waitFor { graph.sharedPreferenceStorage.get().preferredLocationIdentifiers == listOf("NOR", "EAS") }
        // setGraph with a new start destination opens the locations list under the same host.
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.navigation_locations) }, null)
        var row: View? = null
        waitFor {
            // The list fragment sits two child fragment managers below the activity's own, so the
            // search flattens two levels. row stays null until a laid-out row shows East Branch.
            row = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DeviceListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "East Branch" in shownTexts(it) } }
            row != null
        }
        // The row's data binding exposes the preferred icon, which must be shown for a branch the
        // patron has added.
        assertTrue(DataBindingUtil.getBinding<LocationItemBinding>(row!!)!!.preferredIcon.isShown)
        row!!.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.locationDetailFragment }
        val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Shown texts are split into lines, so the marker still matches when it shares a TextView
        // with other text.
        waitFor { navHost.childFragmentManager.fragments.filterIsInstance<LocationDetailFragment>().singleOrNull()?.view
            ?.let { "Preferred location" in shownTexts(it).flatMap { text -> text.lines() } } == true }
    }
}
