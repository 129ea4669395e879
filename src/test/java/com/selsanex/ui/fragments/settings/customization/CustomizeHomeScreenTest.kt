/*
 * Tests the customize-home screen opened as a dialog destination on a ScreenHost, after the
 * library information is loaded. It takes the HomeViewModel scoped to the screen, notes the
 * section headers, then moves rows up and down, toggles one row's visibility checkbox and presses
 * the confirm button. The in-memory section order, positions and visibility are checked after each
 * step, and the stored homeCustomizationSettings after confirming. settle and row wait for the
 * list's diffing and rebind its rows before each click.
 */
package com.selsanex.ui.fragments.settings.customization

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.createGraph
import androidx.navigation.fragment.dialog
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HomeViewModel
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import com.selsanex.R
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

/** Settings' customise-home screen: its rows move and hide the home sections. */
@RunWith(RobolectricTestRunner::class)
class CustomizeHomeScreenTest {
    @get:Rule val session = StandInSession()

    @Test
    fun upDownAndHideChangeTheStoredSections() {
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val id = View.generateViewId()
        host.navController.graph = host.navController.createGraph(startDestination = id) {
            dialog<CustomizeHomeScreenFragment>(id)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.filterIsInstance<CustomizeHomeScreenFragment>().single()
        // Uses the screen as the owner with the host's default factory to reach the view model
        // that holds the sections.
        val viewModel = ViewModelProvider(screen, host.defaultViewModelProviderFactory)[HomeViewModel::class.java]
        val before = viewModel.sections.map { it.header }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list diffs on a background thread and posts the result to the main thread.
        fun settle() = repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // Lays the list out on every call, since findViewHolderForAdapterPosition only finds bound
        // rows; !! fails if the row is not bound.
        fun row(i: Int): View { list.measure(0, 0); list.layout(0, 0, 1000, 4000); return list.findViewHolderForAdapterPosition(i)!!.itemView }

        row(1).findViewById<View>(R.id.up_button)!!.performClick()
        settle()
        // Up on row 1 swaps the first two: headers A, B, C, D become B, A, C, D.
        assertEquals(listOf(before[1], before[0]) + before.drop(2), viewModel.sections.map { it.header })

        row(0).findViewById<View>(R.id.down_button)!!.performClick()
        settle()
        assertEquals(before, viewModel.sections.map { it.header })
        // After moving back, positions are renumbered 0 to n - 1 to match the order again.
        assertEquals(before.indices.toList(), viewModel.sections.map { it.position })

        val check = row(2).findViewById<CheckBox>(R.id.visible_check)!!
        val shown = check.isChecked
        check.isPressed = true
        check.performClick()
        // The visibility changes in the view model at once, with no settle needed.
        assertEquals(!shown, viewModel.sections[2].isVisible)

        // Up on row 2 turns A, B, C, D into A, C, B, D, so the toggled section now sits at index
        // 1.
        row(2).findViewById<View>(R.id.up_button)!!.performClick()
        settle()
        val container = screen.requireView().findViewById<ViewGroup>(R.id.confirm_button_container)!!
        // The confirm container's last child is the button pressed to store the settings.
        container.getChildAt(container.childCount - 1).performClick()
        settle()
        // Read after confirming; the stored order and the toggled visibility must match the edits
        // made above.
        val stored = viewModel.preferenceStorage.homeCustomizationSettings as List<*>
        assertEquals(listOf(before[0], before[2], before[1]) + before.drop(3), stored.map { (it as HomeCustomizationDataModel).header })
        assertEquals(!shown, (stored[1] as HomeCustomizationDataModel).isVisible)
    }
}
