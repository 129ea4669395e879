/*
 * Fetches the user's library profile through the login gateway, turns the reply into
 * LibraryInformation, and keeps it both in memory and in shared-preference storage. The
 * libraryInformation property falls back to storage while memory is empty, so readers see the
 * cached copy until loadLibraryInformation replaces it.
 */
package app.library

import android.content.Context
import app.config.FeatureFlag
import app.config.LibraryFeatureChecker
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.strings2.ErrorStringKey
import app.strings2.LocalizableError
import app.repository.coroutines.FetchUserProfile
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.parentInformation
import firebase.config.RemoteConfigProvider
import mappers.DefaultFailureMapper

class LibraryInformationLoader(
    private val context: Context,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val gateway: LoginRepository,) : LibraryInformationProvider {

    /**
     * A null field is refilled from storage on every read while it stays null; once a value is
     * assigned here, reads skip storage.
     */
    override var libraryInformation: LibraryInformation? = null
        get() {
            if (field == null) {
                field = sharedPreferenceStorage.getLibraryGatewayData()
            }
            return field
        }

    /** The home screen's customization, the remote flag the home screen reads too. */
    override fun isCustomizeHomeEnabled(): Boolean =
        LibraryFeatureChecker(sharedPreferenceStorage, context, RemoteConfigProvider.getRemoteConfig()).isEnabled(FeatureFlag.HOME_CUSTOMIZATION)

    override suspend fun loadLibraryInformation(): LocalizableError? {
        // Returns null for both success outcomes and the mapped LocalizableError on failure, with
        // a 503 status mapped to the maintenance error key.
        return when (val outcome = gateway.callWithErrorMapping<Any, LocalizableError>({ FetchUserProfile(gateway)() }, DefaultFailureMapper(mapOf(503 to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key)))) {
            is Outcome.Success<*> -> {
                // The success value must be LibraryGatewayData, or this cast throws.
                val data = (outcome.value as LibraryGatewayData).mapToData()
                // Keeps only the low 24 color bits as six lowercase hex digits and drops alpha, so
                // 0xFF0000FF gives "#0000ff"; nothing is set when branding is null.
                data.branding?.disableColor =
                    "#" + String.format("%06x",
                        context.getColor(2131099711) and 0xffffff
                    )
                this.libraryInformation = data
                // Branding is patched before this call, so the stored copy carries disableColor
                // too.
                sharedPreferenceStorage.setLibraryGatewayData(data)
                if (libraryInformation?.consortium?.isConsortium == true) {
                    sharedPreferenceStorage.setParentConsortiumInformation(libraryInformation?.parentInformation())
                    sharedPreferenceStorage.setParentConsortiaDomain(libraryInformation?.domain)
                }
                null
            }
            is Outcome.SuccessWithNoResponseBody -> null
            is Outcome.Error -> {
                outcome.value
            }
        }
    }
}
