package app.feedback

import api.feedback.AuthHeaderProvider
import app.accountswitch.AccountSessionManager
import app.library.LiveEventWrapper
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for submitting feedback. It flags that a submission is in
 * progress, sends the request through the feedback manager, and reports the
 * outcome: a result event on success, or the error value on failure. It then
 * clears the in-progress flag.
 */
suspend fun submitFeedbackJob(viewModel: FeedbackViewModel, request: FeedbackRequest) {
    // Set before the request so observers can block a second submission while this one is in
    // flight.
    viewModel.mutableIsSubmitting.value = true
    val feedbackManager = viewModel.feedbackManager as AuthHeaderProvider
    val outcome = feedbackManager
        .submit(
            { feedbackManager.postFeedback(request) },
            feedbackManager.accountSessionManager as AccountSessionManager
        )
    when (outcome) {
        is Outcome.Success -> viewModel.mutableSubmitResult.value = LiveEventWrapper(Result.success(Unit))
        is Outcome.Error -> viewModel.mutableDismissAction.value = outcome.value
        else -> Unit
    }
    // Cleared after either outcome, so a failed submission leaves the screen ready to retry.
    viewModel.mutableIsSubmitting.value = false
}

/**
 * [submitFeedbackJob] as the coroutine block a launch takes (scope, continuation); the third
 * argument is the continuation of a block made before it starts, unused here.
 */
class SubmitFeedbackJob(
    private val viewModel: FeedbackViewModel,
    private val request: FeedbackRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { submitFeedbackJob(viewModel, request) }.startCoroutineUninterceptedOrReturn(continuation)
}
