/*
 * Checks the library message list inside the app's main graph: a message starts unread with a
 * visible badge, tapping it opens the detail screen, and returning shows it as read. openList
 * builds a fresh ScreenHost, inflates the main graph with a chosen start destination, and follows
 * the list action. row polls until the first list row is bound. The final check opens a second
 * host, so the read state must outlast the first host.
 */
package com.selsanex.ui.fragments.librarymessage.list

import android.os.Looper
import android.view.View
import app.librarymessage.LibraryMessageViewHolder
import com.selsanex.R
import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailFragment
import app.ui.binding.ToolbarTitleBinding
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

/** The library-message list in the app's graph: the stand-in's message unread; its tap opens the detail, which makes it read, also on a new start. */
@RunWith(RobolectricTestRunner::class)
class LibraryMessageListScreenTest {
    @get:Rule val session = StandInSession()

    /**
     * Runs every task queued on the main looper; Robolectric leaves them pending until this is
     * called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Finds the single fragment of type T under the host's primary navigation fragment; it throws
     * if there is none or more than one.
     */
    private inline fun <reified T> ScreenHost.screen() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** A new host on the app's graph, with the message list opened as the home header does. */
    private fun openList(): ScreenHost {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val navigation = host.navController.navInflater.inflate(R.navigation.main_navigation)
        // The list action is followed from this start destination, so the graph is rooted there
        // instead of its default.
        navigation.setStartDestination(R.id.actionToHomeSettings)
        host.navController.graph = navigation
        host.navController.navigate(R.id.action_to_library_messages)
        idle()
        return host
    }

    /**
     * Polls for up to 10 seconds until the row at position 0 is bound; a timeout leaves holder
     * null, and the !! then throws.
     */
    private fun row(host: ScreenHost): LibraryMessageViewHolder {
        val deadline = System.currentTimeMillis() + 10_000
        var holder: LibraryMessageViewHolder? = null
        while (holder == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            holder = host.screen<LibraryMessageListFragment>().binding.recyclerView.findViewHolderForAdapterPosition(0) as? LibraryMessageViewHolder
        }
        return holder!!
    }

    @Test
    fun aTappedMessageOpensItsDetailAndIsReadFromThenOn() {
        // Library information is loaded into the app graph before any screen is built.
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = openList()
        val unread = row(host).binding
        // The text is trimmed because the list may pad it with whitespace.
        assertEquals("The catalogue is offline on Sunday from 1 to 2 am.", unread.messageView.text.toString().trim())
        assertEquals("Dec 1, 2026", unread.timeView.text.toString())
        // A visible badge marks the message as unread.
        assertEquals(View.VISIBLE, unread.badgeView.visibility)

        unread.root.performClick()
        idle()
        assertEquals(R.id.libraryMessageDetailFragment, host.navController.currentDestination!!.id)
        // The detail screen's root view is bound with ToolbarTitleBinding; the !! fails if it was
        // not inflated through data binding.
        val detail = androidx.databinding.DataBindingUtil.getBinding<ToolbarTitleBinding>(host.screen<LibraryMessageDetailFragment>().requireView())!!
        assertEquals("Catalogue maintenance on Sunday" to "The catalogue is offline on Sunday from 1 to 2 am.", detail.messageView.text.toString() to detail.subtitleView.text.toString().trim())
        // The toolbar's first child is tapped to leave the detail screen and return to the list.
        detail.toolbar.getChildAt(0).performClick()
        idle()
        // After the detail has been viewed, the same row's badge is gone.
        assertEquals(View.GONE, row(host).binding.badgeView.visibility)

        // A brand-new host and list must show the message as read too.
        assertEquals(View.GONE, row(openList()).binding.badgeView.visibility)
    }
}
