/*
 * Shows PreferredLocationsFragment and the location picker directly as dialogs on the host. Before
 * that, setUp loads library information, signs in a card and stores two preferred branch codes.
 * Each laid-out row is read as its list of non-empty texts, so one assertion compares numbering,
 * branch name and address together, in display order.
 */
package com.selsanex.ui.fragments.settings.interaction.preferredlocations

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.delegate.AppComponent
import app.locations.BindingViewModelFragment
import app.locations.ListAction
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
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The preferred locations' rows and the location picker's (LocationAdapter) against the stand-in, for a signed-in patron. */
@RunWith(RobolectricTestRunner::class)
class PreferredLocationsListTest {
    @get:Rule val session = StandInSession()
    private lateinit var graph: AppComponent
    private lateinit var host: ScreenHost

    @Before
    fun setUp() {
        graph = session.appGraph()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            // switchCard is a suspend call, so runBlocking completes the sign-in before the host
            // activity is built.
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        // The order matters: the list test expects rows numbered in exactly this order.
        graph.sharedPreferenceStorage.get().preferredLocationIdentifiers = listOf("NOR", "CEN")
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

    /**
     * Gives one entry per child view of the list, each holding the row's leaf texts with empty
     * strings dropped. For example, a row showing 1., a name and an address gives three strings.
     */
    private fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)).filter { t -> t.isNotEmpty() } }

    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Takes a DialogFragment because both screens are shown with show rather than through
     * navigation.
     */
    private fun list(fragment: androidx.fragment.app.DialogFragment): RecyclerView = views(fragment.requireView()).filterIsInstance<RecyclerView>().single()

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun listsThePatronsPreferredBranchesInOrder() {
        val screen = PreferredLocationsFragment().also { it.show(host.supportFragmentManager, null) }
        waitFor { screen.view != null && list(screen).childCount == 2 }
        assertEquals(listOf(listOf("1.", "North Branch", "40 Elm Road"), listOf("2.", "Central Branch", "1 Main Street")), rows(list(screen)))
    }

    @Test
    fun pickingABranchAddsItAndClosesThePicker() {
        // The action argument decides what tapping a branch does; ADD appends the picked branch to
        // the stored codes.
        val picker = BindingViewModelFragment().apply { arguments = bundleOf("action" to ListAction.ADD) }
        picker.show(host.supportFragmentManager, null)
        // With NOR and CEN stored, the picker is expected to offer a single row.
        waitFor { picker.view != null && list(picker).childCount == 1 }
        assertEquals(listOf(listOf("East Branch", "7 Harbour Lane")), rows(list(picker)))
        list(picker).getChildAt(0).performClick()
        // The picker counts as closed once it is being removed or is no longer added, whichever is
        // seen first.
        waitFor { picker.isRemoving || !picker.isAdded }
        assertEquals(listOf("NOR", "CEN", "EAS"), graph.sharedPreferenceStorage.get().preferredLocationIdentifiers)
    }
}
