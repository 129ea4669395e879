/*
 * Suspending task that returns whatever api.bibService.fetchExplore returns, with no arguments.
 */
package api.coroutines

import app.errors.LoginRepository

/** 调用 bibService.fetchExplore 的挂起任务。 */
class ExploreFetchContinuation(private val api: LoginRepository) {
    suspend operator fun invoke(): Any? = api.bibService.fetchExplore()
}
