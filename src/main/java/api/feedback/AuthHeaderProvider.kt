package api.feedback

import app.credentials.SharedPreferenceStorage
import app.cynelix.UnregisterAccountManager
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.Outcome
import mappers.DefaultFailureMapper
import app.network.ApiService
import app.repository.BaseRepository
import retrofit2.Retrofit

/** The signed-in patron's calls (session check, feedback) over the stored session. */
class AuthHeaderProvider(
    val sharedPreferenceStorage: SharedPreferenceStorage,
    config: Retrofit,
    val apiService: ApiService
) : BaseRepository(config), UnregisterAccountManager {

    override suspend fun unregister(): Outcome<Any, LocalizableError> =
        callWithErrorMapping({ apiService.unregister(sharedPreferenceStorage.currentUserId) }, DefaultFailureMapper())
}
