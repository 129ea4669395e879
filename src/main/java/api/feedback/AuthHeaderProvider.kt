package api.feedback

import app.credentials.SharedPreferenceStorage
import app.network.ApiService
import app.repository.BaseRepository
import retrofit2.Retrofit

/** The signed-in patron's calls (session check, feedback) over the stored session. */
class AuthHeaderProvider(
    val sharedPreferenceStorage: SharedPreferenceStorage,
    config: Retrofit,
    val apiService: ApiService
) : BaseRepository(config)
