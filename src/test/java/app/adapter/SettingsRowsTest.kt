/*
 * Robolectric test that gives SavedSearchesAdapter a header, a user card, a navigation row and a
 * log-out row. It creates and binds a view for each position by hand. It then checks each row's
 * text and that tapping a row passes its item to the selection listener.
 */
package app.adapter

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.settings.items.CardDetails
import app.settings.items.HeaderItem
import app.settings.items.ItemSelectionListener
import app.settings.items.LogoutItem
import app.settings.items.NavigationRowItem
import app.settings.items.NoNavigationTarget
import app.settings.items.UserCardItem
import app.ui.binding.ButtonBinding2
import app.ui.binding.CircleImageBinding
import models.SettingsEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings list's rows as the settings and about-app screens give them to SavedSearchesAdapter. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    @Test
    fun rowsShowTheirTextsAndTappedRowsReachTheListener() {
        // A Material Components theme is needed to inflate the rows' Material views.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val picked = mutableListOf<SettingsEvent>()
        // The listener records each tapped item in order.
        val adapter = SavedSearchesAdapter(ItemSelectionListener { picked += it })
        val card = UserCardItem(CardDetails("Ada Lovelace", "21234", "Manage cards", "City Library", "Signed in as Ada"))
        val about = NavigationRowItem("About this app", "About this app, button", NoNavigationTarget)
        val logout = LogoutItem("Log out", "Log out, button")
        adapter.submitList(listOf(HeaderItem("Help", 0, "Help, heading"), card, about, logout))
        val parent = FrameLayout(context)
        // Views are made directly through the adapter, without a RecyclerView, so each position
        // gets exactly one view bound to it.
        val rows = (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }.itemView
        }

        assertEquals("Help", (rows[0] as TextView).text.toString())
        val cardRow = DataBindingUtil.getBinding<CircleImageBinding>(rows[1])!!
        // The card row shows the name's initials, the name and the manage-cards text; its barcode,
        // library and accessibility text are not checked here.
        assertEquals("AL", cardRow.detailView.text.toString())
        assertEquals("Ada Lovelace", cardRow.subtitleView.text.toString())
        assertEquals("Manage cards", cardRow.nameView.text.toString())
        assertEquals("About this app", rows[2].findViewById<TextView>(com.selsanex.R.id.button_title)!!.text.toString())
        val logoutButton = DataBindingUtil.getBinding<ButtonBinding2>(rows[3])!!.button
        assertEquals("Log out", logoutButton.text.toString())

        // The header is never tapped. The card and navigation rows respond on the whole row, and
        // the log-out row responds on its button.
        rows[1].performClick()
        rows[2].performClick()
        logoutButton.performClick()
        assertEquals(listOf(card, about, logout), picked)
    }
}
