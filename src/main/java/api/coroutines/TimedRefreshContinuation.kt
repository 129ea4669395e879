/*
 * Reads accountId from the shared preference storage, passes it to bibService.refresh and returns
 * the result.
 */
package api.coroutines

import app.errors.LoginRepository

/** 以已存储的时间戳调用 bibService.refresh 的挂起任务。 */
class TimedRefreshContinuation(private val api: LoginRepository) {
    suspend operator fun invoke(): Any? {
        val ts = api.sharedPreferenceStorage.accountId
        return api.bibService.refresh(ts)
    }
}
