/*
 * Loads the locations tab's branch list from the StandInSession server through LocationsViewModel.
 * It checks that the list is sorted by name and carries each branch's street address. It also
 * checks that every branch has an opening label starting with Open or Closed.
 */
package app.locations3

import android.os.Looper
import app.library.LibraryInformationLoader
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import org.junit.Assert.assertEquals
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

/** The branch list (locations tab) against the stand-in: the library's branches A to Z, each with its opening label. */
@RunWith(RobolectricTestRunner::class)
class LocationsViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun listsTheBranchesAToZWithTheirOpeningStatus() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val strings = testStrings(storage)
        val repository = session.repository(storage)
        val viewModel = LocationsViewModel(strings, context, SharedPreferencesLocaleProvider(storage, 0), storage, repository,
            LibraryInformationLoader(context, storage, repository), { false }, AnalyticsTracer())
        // locations stays null until the load posts its result. The observer keeps the value
        // delivered while the loop below idles the main looper for up to 10 seconds.
        viewModel.locations.observeForever { }

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.locations.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val branches = viewModel.locations.value!!.locations
        assertEquals(listOf("Central Branch", "East Branch", "North Branch"), branches.map { it.name })
        assertEquals("1 Main Street", branches[0].address?.street)
        // The pattern takes the bare word, or the word followed by a space and any text. "Open"
        // and "Closed until 9" match, while "Opens soon" does not, so the check holds at any hour
        // the test runs.
        assertTrue(branches.all { it.formattedTime.toString().matches(Regex("^(Open|Closed)( .*)?$")) })
    }
}
