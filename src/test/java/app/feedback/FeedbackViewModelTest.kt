package app.feedback

import android.webkit.CookieManager
import android.widget.FrameLayout
import api.feedback.AuthHeaderProvider
import app.accountswitch.AccountSessionManager
import app.accountswitch.LibraryCardAccounts
import app.config.LibraryFeatureChecker
import app.credentials.EncryptedCredentialStore
import app.delegate.ClientFactory
import app.library.LibraryInformationLoader
import app.locationservices.LocationServicesProvider
import app.network.ApiService
import app.strings2.MasterKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testStorage
import standin.testStrings
import standin.testCards

/** The feedback form: a feeling picked in its list and a comment enable sending, and the feedback sent reaches the library. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun feedbackSentReachesTheLibrary() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1}""")
        val strings = testStrings(storage)
        val retrofit = session.retrofit()
        val repository = session.repository(storage, retrofit)
        val cards = testCards()
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context),
            repository, CookieManager.getInstance(), LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance()))
        val viewModel = FeedbackViewModel(strings, MasterKey(context), LocationServicesProvider(context, 6),
            LibraryInformationLoader(context, storage, repository), ClientFactory(8, strings),
            AuthHeaderProvider(retrofit, manager, retrofit.create(ApiService::class.java)), storage)
        viewModel.isSubmitEnabled.observeForever { }

        // A tap on the feeling's row in the form's list picks it; the text field takes the comment.
        val adapter = FeelingsAdapter(null, viewModel)
        viewModel.feedbackOptions.observeForever { adapter.submitList(it) }
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, adapter.feelingIndexes["positive"] as Int)
        row.itemView.performClick()
        assertEquals("positive", viewModel.canSubmit.value!!.id)
        assertEquals(false, viewModel.isSubmitEnabled.value)
        viewModel.mutableErrorMessage.value = "The new hours are great"
        assertEquals(true, viewModel.isSubmitEnabled.value)

        submitFeedbackJob(viewModel, FeedbackRequest("general", "The new hours are great", "CatalogApp/2.15.0 (Android; 1553)",
            "1080 x 2400", "360 x 800", "catalogapps://libraryName/settings", viewModel.canSubmit.value!!.id, false))

        assertNotNull(viewModel.submitResult.value)
        assertEquals(false, viewModel.isSubmitting.value)
        val sent = session.server.feedback.single()
        assertEquals("The new hours are great", sent.get("comment").asString)
        assertEquals("positive", sent.get("feeling").asString)
    }
}
