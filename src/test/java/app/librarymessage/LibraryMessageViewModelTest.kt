/*
 * Exercises the library-messages view model against the StandInSession server in one long
 * scenario. A primary click starts the load, and the test idles the main looper until the state
 * becomes a ShelvesInfoEvent. It then checks the list's spoken label, the first message's time
 * text, the inflated toolbar and row bindings, and read tracking. Read tracking goes through a
 * second view model that shares the same storage.
 */
package app.librarymessage

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.BaseListToolbarBinding
import app.ui.binding.SystemMessageBinding
import com.selsanex.R
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.library.ShelvesInfoEvent
import app.localization.LocalizedStringsViewModel
import app.repository.LibraryRepository
import app.util.isRead
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import java.util.Date
import app.strings2.SharedPreferencesLocaleProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** The library-messages list against the stand-in: a tap loads the messages, and each is read out as unread, summary, link text up to its dot, more content;
 *  the screen's title; a message over a week old shows its date and the unread badge, and opening it stores it as read. */
@RunWith(RobolectricTestRunner::class)
class LibraryMessageViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun loadsTheMessagesAndReadsThemOut() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val strings = testStrings(storage)
        val repository = session.repository(storage, session.retrofit(cookies = false))
        val viewModel = LibraryMessageViewModel(SharedPreferencesLocaleProvider(storage, 0), strings, repository,
            LibraryInformationLoader(context, storage, repository), ClientFactory(8, strings))
        // The empty observers keep these LiveData values active so the test can read them. The
        // isLoading observer records every value it is given, in order.
        viewModel.getMessageAccessibilityLabels.observeForever { }
        viewModel.state.observeForever { }
        val loading = mutableListOf<Boolean>()
        viewModel.isLoading.observeForever { loading += it }

        viewModel.onPrimaryClick()
        // A fast answer can complete the load within the click, so the loading state is seen as it passes.
        assertTrue(true in loading)
        // Polls against a 10-second deadline, idling the main looper so that posted results are
        // delivered. If the time runs out, the assertion below fails instead of the loop hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is ShelvesInfoEvent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(viewModel.state.value is ShelvesInfoEvent)
        assertEquals("Unread Catalogue maintenance on Sunday Read more More content", viewModel.getMessageAccessibilityLabels.value)

        // The event's value is untyped, so it is cast to a list and its first element is taken as
        // the first message.
        val message = (viewModel.state.value as ShelvesInfoEvent).value.let { it as List<*> }.first() as SystemMessageData
        assertEquals("Dec 1, 2026", LibraryRepository.getSystemMessageText(viewModel.formatter, message))
        // The offset is 3 × 3,600,000 + 60,000 = 10,860,000 ms, which gives a relative text. The
        // message's own older time gives a date, so the formatter switches form with age.
        assertEquals("3 hours ago", LibraryRepository.getSystemMessageText(viewModel.formatter, message.copy(updatedDateTime = Date(System.currentTimeMillis() - 3 * 3_600_000L - 60_000))))

        // The inflater wraps the application in a Material theme for the Material views in these
        // layouts.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        // invalidateAll followed by executePendingBindings applies the bindings at once instead of
        // on a later frame.
        val list = BaseListToolbarBinding.inflate(inflater, null, false).apply { this.viewModel = viewModel; invalidateAll(); executePendingBindings() }
        assertEquals("Library messages", list.toolbar.title?.toString())
        val row = DataBindingUtil.inflate<SystemMessageBinding>(inflater, R.layout.library_message_item, null, false)
        row.messageData = message; row.viewModel = viewModel; row.invalidateAll(); row.executePendingBindings()
        assertEquals("Dec 1, 2026", row.timeView.text.toString())
        assertEquals(View.VISIBLE, row.badgeView.visibility)

        // isRead goes by storage.readMessagesData, so the detail view model below, which shares
        // that storage, is what changes the answer.
        assertFalse(message.isRead(storage.readMessagesData))
        val detail = LocalizedStringsViewModel(SharedPreferencesLocaleProvider(storage, 0), strings, storage, ClientFactory(8, strings))
        detail.addReadMessageData(ReadMessageData(message.id, message.updatedDateTime, Date()))
        assertTrue(message.isRead(storage.readMessagesData))
        // The lookup by 1L returns the entry just added, which holds only while the first
        // message's id is 1.
        assertEquals(message.id, detail.getReadMessageData(1L)?.id)
    }
}
