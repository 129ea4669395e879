/*
 * Updates a shelf item, taking the shelf and item ids from the request and also sending the whole
 * request as the body.
 */
package app.errors

import retrofit2.Response
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest

class ShelfItemCall(private val client: LoginRepository, private val request: ShelfItemRequest) {
    suspend fun load(): Response<Unit> {
        return client.bibService.updateShelfItem(request.shelf,request.shelfItemId, request = request)
    }
}
