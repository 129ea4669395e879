/*
 * Posts two comments through postCommentCoroutine with a RatingViewModel. The first is accepted,
 * kept as the view model's comment with loading off, and recorded by the server. The second is
 * sent under maintenance. It adds nothing on the server and leaves the server's error text in
 * errorMessage.
 */
package app.ratings

import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationLoader
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** The rating comment dialog's post: the comment reaches the library, and a refusal shows an error. */
@RunWith(RobolectricTestRunner::class)
class PostCommentTest {
    @get:Rule val session = StandInSession()

    @Test
    fun commentReachesTheLibraryAndARefusalShowsAnError() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The storage starts with library data for library 1.
        val storage = testStorage("""{"libraryID":1}""")
        val repository = session.repository(storage)
        val viewModel = RatingViewModel(storage, testStrings(storage), LibraryInformationLoader(context, storage, repository), repository,
            object : DismissActionDescriptionProvider { override fun getDismissActionDescription(dismissAction: app.ui.navigation.DismissAction) = "" })

        postCommentCoroutine(viewModel, CommentRequest("bib-1", "4", "A gripping read"))
        assertEquals("A gripping read", viewModel.comment.value)
        assertEquals(false, viewModel.isLoading.value)
        // Each recorded comment is read as a JSON object, and single() also proves that exactly
        // one was sent.
        assertEquals("A gripping read", session.server.comments.single().get("comment").asString)

        // Under maintenance the server refuses: no comment is kept and the server's error text is shown.
        session.server.maintenance = true
        postCommentCoroutine(viewModel, CommentRequest("bib-1", "4", "Second thoughts"))
        // The count stays at 1, so the refused post was not recorded.
        assertEquals(1, session.server.comments.size)
        assertEquals("Under maintenance", viewModel.errorMessage.apply { observeForever { } }.value)
    }
}
