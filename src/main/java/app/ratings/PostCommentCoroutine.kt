package app.ratings

import androidx.lifecycle.viewModelScope
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.launch
import com.selsanex.core.datamodels.requestmodel.CommentRequest

internal suspend fun postCommentCoroutine(
    viewModel: RatingViewModel,
    commentRequest: CommentRequest
) {
    // The loading flag is cleared after either outcome; an outcome that is neither Success nor
    // Error also just ends loading.
    viewModel.isLoading.value = true

    val outcome = viewModel.bibManager.postComment(commentRequest)

    if (outcome is Outcome.Success) {
        // The rated row keeps its comment, so rating it again asks for none.
        viewModel.shelfRowItemData.value?.comment = outcome.value
        viewModel.commentData.value = outcome.value
        viewModel.commentsData.value = null
    } else if (outcome is Outcome.Error) {
        viewModel.errorData.value = outcome.value
    }

    viewModel.isLoading.value = false
}

/** Starts the post in the view model's scope, so it keeps running across view changes but ends with the view model. */
fun launchPostComment(viewModel: RatingViewModel, commentRequest: CommentRequest) {
    viewModel.commentsData.value = commentRequest
    viewModel.viewModelScope.launch { postCommentCoroutine(viewModel, commentRequest) }
}
