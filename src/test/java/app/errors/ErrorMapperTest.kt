/*
 * Checks how ErrorMapper turns failures into error values. One test saves the same search twice
 * through the session's repository. It expects the second save to become a ConflictError carrying
 * the first search's id. The others call map directly on HttpFailure, NetworkFailure and
 * InvalidBody.
 */
package app.errors

import api.HttpFailure
import api.InvalidBody
import api.NetworkFailure
import app.error.ConflictError
import app.error.NetworkError
import app.error.ServerError
import app.outcome.LoginSuccess
import app.strings2.ErrorStringKey
import com.selsanex.core.datamodels.ErrorGatewayData
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SavedSearchRequest
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession
import standin.testStorage

/** The error states a failed call is shown as: status texts, the gateway's message and the conflict's id. */
@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {
    @get:Rule val session = StandInSession()

    /**
     * Status 409 maps to the conflict key and 503 to maintenance; the 404 and 401 cases show other
     * statuses get no key.
     */
    private val mapper = ErrorMapper(mapOf(409 to ErrorStringKey.CONFLICT_ERROR.key, 503 to "maintenance"))

    @Test
    fun savingATakenNameIsAConflictWithTheExistingSearch() = runBlocking {
        val repository = session.repository(testStorage("""{"libraryID":1}"""))
        repository.login("21000000000029", "4321", NavigationTransition.FROM_LOGIN) as LoginSuccess
        val call = SavedSearchCreateCall(repository, SavedSearchRequest("Owls", "owl", "smart"))
        // The first save succeeds, and the id in its body is the one the second save's conflict
        // must carry.
        val id = call.load().body()!!.getAsJsonObject("savedSearch").get("id").asLong
        val again = repository.callWithErrorMapping<Any, Any>({ call.load() }, mapper) as Outcome.Error
        assertEquals(ConflictError(409, "conflictError", "A saved search with that name exists", id), again.value)
    }

    @Test
    fun onlyKnownClassificationsAndMappedStatusesPassTheirTexts() {
        // Worked cases: 404 with classification Other keeps neither key nor message; 503 with
        // ILSException keeps the mapped key and the message down; 401 with no body keeps only the
        // status.
        assertEquals(ConflictError(404, null, null, null), mapper.map(HttpFailure(404, ErrorGatewayData("Other", "raw text"))))
        assertEquals(ConflictError(503, "maintenance", "down", null), mapper.map(HttpFailure(503, ErrorGatewayData("ILSException", "down"))))
        assertEquals(ConflictError(401, null, null, null), mapper.map(HttpFailure(401, null)))
        assertEquals(NetworkError("noConnectionMessage"), mapper.map(NetworkFailure))
        assertEquals(ServerError("serverErrorMessage"), mapper.map(InvalidBody))
    }

    @Test
    fun aMapperWithNoStatusTextsGivesTheConflictWithoutOne() {
        // With no status map, the ILSException message still passes but the key is null.
        assertEquals(ConflictError(409, null, "down", null), ErrorMapper().map(HttpFailure(409, ErrorGatewayData("ILSException", "down"))))
    }
}
