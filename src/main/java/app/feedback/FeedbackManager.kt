/*
 * A suspending network contract whose result is untyped and may be null.
 */
package app.feedback

import com.selsanex.core.datamodels.requestmodel.FeedbackRequest

/** Sends the patron's feedback (api.feedback.AuthHeaderProvider). */
interface FeedbackManager {
    suspend fun postFeedback(request: FeedbackRequest): Any?
}
