/*
 * Posts a comment request; the reply has no body, so callers can only check its status.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.requestmodel.CommentRequest

class CommentCall(private val client: LoginRepository, private val request: CommentRequest) {
    suspend fun load(): Response<Unit> {
        return client.bibService.postComment(request)
    }

}
