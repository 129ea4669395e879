/*
 * Drives FeedbackViewModel through the real feedback form and FeelingsAdapter instead of setting
 * its fields. A bound row's click picks a feeling, the inflated form's text field takes the
 * comment, and the form's action button sends. The repository, AccountSessionManager and
 * AuthHeaderProvider all share one Retrofit from the session, so the post reaches the session's
 * server, whose received feedback is checked at the end. Sending stays disabled with only a
 * feeling picked and becomes enabled once a subject and a comment are also set.
 */
package app.feedback

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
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
import app.ui.binding.FeedbackFormBinding
import androidx.databinding.DataBindingUtil
import com.selsanex.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings
import standin.testCards

/** The feedback form: a feeling picked in its list and a comment typed in its field enable sending, and the feedback sent reaches the library. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun feedbackSentReachesTheLibrary() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage("""{"libraryID":1}""")
        val strings = testStrings(storage)
        // A single Retrofit is passed to both the repository and AuthHeaderProvider, so every call
        // goes to the same server.
        val retrofit = session.retrofit()
        val repository = session.repository(storage, retrofit)
        val cards = testCards()
        val manager = AccountSessionManager(LibraryCardAccounts(cards), storage, EncryptedCredentialStore(context),
            repository, CookieManager.getInstance(), LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance()))
        val viewModel = FeedbackViewModel(strings, MasterKey(context), LocationServicesProvider(context, 6),
            LibraryInformationLoader(context, storage, repository), ClientFactory(8, strings),
            AuthHeaderProvider(retrofit, manager, retrofit.create(ApiService::class.java)), storage)
        // Observed so isSubmitEnabled stays active and keeps up with each input change.
        viewModel.isSubmitEnabled.observeForever { }

        // A tap on the feeling's row in the form's list picks it; the text field takes the comment.
        val adapter = FeelingsAdapter(null, viewModel)
        // The adapter's list follows feedbackOptions and must be filled before a row can be bound
        // by its index.
        viewModel.feedbackOptions.observeForever { adapter.submitList(it) }
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // feelingIndexes gives the list position of "positive", and binding that position ties the
        // row to that feeling.
        adapter.onBindViewHolder(row, adapter.feelingIndexes["positive"] as Int)
        row.itemView.performClick()
        assertEquals("positive", viewModel.canSubmit.value!!.id)
        // A picked feeling alone does not enable sending.
        assertEquals(false, viewModel.isSubmitEnabled.value)
        // Inflated with AppTheme wrapped around the application context. The form is then bound to
        // the view model and its pending bindings are run, so text typed into inputField reaches
        // the view model.
        val form = DataBindingUtil.inflate<FeedbackFormBinding>(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)),
            R.layout.feedback_form, null, false)
        form.model = viewModel
        form.executePendingBindings()
        viewModel.subject = "general"
        form.inputField.setText("The new hours are great")
        assertEquals(true, viewModel.isSubmitEnabled.value)

        // Send posts the form's request from the view model's scope.
        form.actionButton.performClick()
        // Waits up to about 2 seconds, 100 rounds of 20 ms, idling the main looper each round
        // until the send sets a result.
        repeat(100) {
            if (viewModel.submitResult.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }

        assertNotNull(viewModel.submitResult.value)
        // isSubmitting is back to false once the result is in.
        assertEquals(false, viewModel.isSubmitting.value)
        // single() also fails if the server received more than one feedback.
        val sent = session.server.feedback.single()
        assertEquals("The new hours are great", sent.get("comment").asString)
        assertEquals("positive", sent.get("feeling").asString)
    }
}
