/*
 * Converts the post type and sort order to their value fields and asks
 * bibService.fetchWebContentPosts for one page.
 */
package api.coroutines

import app.errors.LoginRepository
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.core.datamodels.webcontent.WebContentPostType

/** 按类型、页码与排序获取网页内容帖子的挂起任务，每页固定 10 条。 */
class WebContentPostsContinuation(
    private val api: LoginRepository,
    private val postType: WebContentPostType?,
    private val page: Int,
    private val sortOrder: SortingOrder
) {
    suspend operator fun invoke(): Any? {
        val type = postType?.value
        val constant = sortOrder.value
        // The fixed 10 is the page size, and a null postType sends a null type.
        return api.bibService.fetchWebContentPosts(type, 10, page, constant)
    }
}
