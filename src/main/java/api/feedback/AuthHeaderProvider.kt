/*
 * A repository for account calls that runs ApiService requests through BaseRepository's error
 * mapping, using DefaultFailureMapper. The primary constructor supplies the preference storage,
 * and unregister and fetchUser read the current user id from it. The secondary constructor leaves
 * that storage null and sets accountSessionManager instead. submit routes a call through
 * callWithRefresh and counts a sign-in as successful only when it returns LoginSuccess.
 */
package api.feedback

import app.accountswitch.AccountSessionManager
import app.credentials.SharedPreferenceStorage
import app.cynelix.UnregisterAccountManager
import app.cynelix.UserData
import app.feedback.FeedbackManager
import app.network.ApiService
import app.outcome.LoginSuccess
import app.repository.BaseRepository
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import mappers.DefaultFailureMapper
import retrofit2.Retrofit

/** The signed-in patron's calls (session check, feedback, unregistering) over the stored session. */
class AuthHeaderProvider(
    val sharedPreferenceStorage: SharedPreferenceStorage?,
    config: Retrofit,
    val apiService: ApiService
) : BaseRepository(config), UnregisterAccountManager, FeedbackManager {

    /** The session the feedback calls sign in again with on a 401. */
    var accountSessionManager: AccountSessionManager? = null

    /**
     * Objects built here have a null sharedPreferenceStorage, so they must not call unregister or
     * fetchUser. The cast in those methods throws when the storage is null.
     */
    constructor(config: Retrofit, accountSessionManager: AccountSessionManager, apiService: ApiService) : this(null, config, apiService) {
        this.accountSessionManager = accountSessionManager
    }

    /**
     * The user id is read each time the call runs, so it always reflects the current stored user.
     */
    override suspend fun unregister(): Outcome<Any, LocalizableError> =
        callWithErrorMapping({ apiService.unregister((sharedPreferenceStorage as SharedPreferenceStorage).currentUserId) }, DefaultFailureMapper())

    override suspend fun fetchUser(): Outcome<UserData, LocalizableError> =
        callWithErrorMapping({ apiService.getUser((sharedPreferenceStorage as SharedPreferenceStorage).currentUserId) }, DefaultFailureMapper())

    /**
     * The whole request is handed to FeedbackSubmitContinuation together with this repository, and
     * whatever that returns is passed back unchanged.
     */
    override suspend fun postFeedback(request: FeedbackRequest): Any? = FeedbackSubmitContinuation(this, request)()

    /** [call] with the patron's session: a 401 signs in again through [session] and retries once. */
    suspend fun submit(call: suspend () -> Any?, session: AccountSessionManager): Outcome<Any?, LocalizableError> =
        callWithRefresh(call, DefaultFailureMapper(), { session.signIn(it) is LoginSuccess }, 0)
}
