package com.selsanex.ui.fragments.librarymessage.list

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.librarymessage.LibraryMessageViewHolder
import com.selsanex.core.datamodels.ReadMessageData
import java.util.Date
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

/** The library-message list shows the stand-in's message unread, and read once the detail screen has stored its read record. */
@RunWith(RobolectricTestRunner::class)
class LibraryMessageListScreenTest {
    @get:Rule val session = StandInSession()

    private fun row(fragment: LibraryMessageListFragment): LibraryMessageViewHolder? {
        val deadline = System.currentTimeMillis() + 10_000
        var holder: LibraryMessageViewHolder? = null
        while (holder == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            holder = fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) as? LibraryMessageViewHolder
        }
        return holder
    }

    @Test
    fun showsTheMessagesReadOrUnreadFromStorage() {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val fragment = LibraryMessageListFragment()
        fragment.showNow(host.supportFragmentManager, null)

        val unread = row(fragment)!!.binding
        assertEquals("The catalogue is offline on Sunday from 1 to 2 am.", unread.messageView.text.toString().trim())
        assertEquals("Dec 1, 2026", unread.timeView.text.toString())
        assertEquals(View.VISIBLE, unread.badgeView.visibility)

        graph.sharedPreferenceStorage.get().readMessagesData = arrayListOf(ReadMessageData(1L, null, Date()))
        host.supportFragmentManager.setFragmentResult("messageDetailListenerKey", bundleOf("isRead" to true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, row(fragment)!!.binding.badgeView.visibility)
    }
}
