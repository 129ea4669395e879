/*
 * Suspending task that sends its FeedbackRequest through owner.apiService.submitFeedback and
 * returns the result.
 */
package api.feedback

import com.selsanex.core.datamodels.requestmodel.FeedbackRequest

/** 通过 owner 的 api 提交反馈的挂起任务。 */
class FeedbackSubmitContinuation(private val owner: AuthHeaderProvider,
    private val request: FeedbackRequest
) {
    suspend operator fun invoke(): Any? = owner.apiService.submitFeedback(request)
}
