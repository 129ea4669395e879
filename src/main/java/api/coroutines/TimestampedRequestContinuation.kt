/*
 * Passes the stored accountId and a null second argument to bibService.fetchTimestamped and
 * returns its result.
 */
package api.coroutines

import app.errors.LoginRepository

/** 以已存储的时间戳调用 bibService.fetchTimestamped 的挂起任务。 */
class TimestampedRequestContinuation(private val api: LoginRepository) {
    suspend operator fun invoke(): Any? {
        val ts = api.sharedPreferenceStorage.accountId
        return api.bibService.fetchTimestamped(ts, null)
    }
}
