/*
 * Builds a NotificationController by hand on a repository that talks to StandInServer. The test
 * selects the news post type, then switches sorting to featured. After each change it checks the
 * title and card titles the controller publishes. Every wait goes through await, which idles the
 * main looper so that the controller's LiveData updates run.
 */
package webcontent

import android.os.Looper
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.strings2.SharedPreferencesLocaleProvider
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentPostType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** The news screen against the stand-in: the recent tab lists every news post, newest first; the featured tab the featured one. */
@RunWith(RobolectricTestRunner::class)
class NotificationControllerTest {
    @get:Rule val session = StandInSession()

    @Test
    fun listsTheNewsPostsOfEachTab() {
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        val strings = testStrings(storage)
        val viewModel = NotificationController(strings, ClientFactory(8, strings), SharedPreferencesLocaleProvider(storage, 0),
            LibraryInformationLoader(RuntimeEnvironment.getApplication(), storage, repository), repository)
        // The empty observer makes cards active. A derived LiveData computes nothing while it has
        // no active observer, so its value would stay null.
        viewModel.cards.observeForever { }

        viewModel.selectPostType(WebContentPostType.NEWS)
        await { viewModel.recentModel.value != null }
        assertEquals("News", viewModel.title.value)
        assertEquals(listOf("Holiday hours", "East Branch makerspace opens"), viewModel.cards.value!!.map { it.title.text })

        // This step waits on popularModel rather than recentModel, because recentModel already
        // holds a value from the first step.
        viewModel.sortingOrder.value = SortingOrder.FEATURED
        await { viewModel.popularModel.value != null }
        assertEquals(listOf("Holiday hours"), viewModel.cards.value!!.map { it.title.text })
    }

    /**
     * Polls every 20 ms for up to ten seconds, idling the main looper each round. On timeout it
     * returns without failing, leaving the assertions after it to fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
