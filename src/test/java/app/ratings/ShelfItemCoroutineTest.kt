/*
 * Signs in, then saves shelf items through shelfItemCoroutine with a RatingViewModel. The first
 * request puts an item on the completed shelf. The view model reports the shelf, and a fresh
 * shelves query confirms the item is there. The second request, sent under maintenance, leaves the
 * server's error text in errorData.
 */
package app.ratings

import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationLoader
import app.outcome.LoginSuccess
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** The comment dialog's shelf save: the item goes on the shelf at the library; a refusal gives the server's error text. */
@RunWith(RobolectricTestRunner::class)
class ShelfItemCoroutineTest {
    @get:Rule val session = StandInSession()

    @Test
    fun itemGoesOnTheShelfAndARefusalShowsTheError() = runBlocking {
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        // The cast to LoginSuccess makes the test fail at once if the log-in does not succeed.
        repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess
        val viewModel = RatingViewModel(storage, testStrings(storage), LibraryInformationLoader(RuntimeEnvironment.getApplication(), storage, repository), repository,
            object : DismissActionDescriptionProvider { override fun getDismissActionDescription(dismissAction: app.ui.navigation.DismissAction) = "" })

        shelfItemCoroutine(viewModel, ShelfItemRequest("1", "S1C101", "completed", true))
        assertEquals("completed", viewModel.shelfItem.value)
        // The shelves map each shelf name to its item ids and are read straight from the
        // repository, not from the view model.
        val shelves = (repository.getShelvesInfo() as Outcome.Success).value.shelves!!
        assertTrue(shelves["completed"]!!.contains("S1C101"))

        session.server.maintenance = true
        shelfItemCoroutine(viewModel, ShelfItemRequest("1", "S1C102", "completed", false))
        // The refusal's text reaches errorData unchanged.
        assertEquals("Under maintenance", viewModel.errorData.value)
    }
}
