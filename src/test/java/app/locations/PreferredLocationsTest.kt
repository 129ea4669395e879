/*
 * Checks that adding a branch through LocationsViewModel reaches the server and then storage. The
 * repository signs in first and the account id is set by hand. After applyBranchAction, the test
 * idles the main looper until loading stops. It then expects no error and the branch's identifier
 * as the only stored preferred location.
 */
package app.locations

import android.os.Looper
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import com.selsanex.core.datamodels.BranchData
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** Preferred branches against the stand-in: adding one saves the list on the server, then in storage. */
@RunWith(RobolectricTestRunner::class)
class PreferredLocationsTest {
    @get:Rule val session = StandInSession()

    @Test
    fun addingABranchSavesThePreferredList() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val strings = testStrings(storage)
        val repository = session.repository(storage)
        runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        // The account id is set directly after log-in so the save goes out for a known account.
        storage.accountId = 5001L
        val viewModel = LocationsViewModel(strings, repository, storage, ClientFactory(8, strings), LibraryInformationLoader(context, storage, repository))

        viewModel.applyBranchAction(ListAction.ADD, BranchData("NOR", "North Branch", null))
        val deadline = System.currentTimeMillis() + 10_000
        // Waits while isLoading is true, idling every 20 ms for at most 10 seconds. A false or
        // null value ends the wait at once.
        while (viewModel.isLoading.value == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNull(viewModel.errors.value)
        // The stored list holds identifiers only, not the names sent in BranchData.
        assertEquals(listOf("NOR"), storage.preferredLocationIdentifiers)
    }
}
