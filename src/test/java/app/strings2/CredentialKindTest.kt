package app.strings2

import app.config.LoginMethod
import app.credentials.SharedPreferenceStorage
import app.localization.localizedString
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SoftwareKeyStore

/** The log-in's invalid-credentials text names the credential the stored library asks for. */
@RunWith(RobolectricTestRunner::class)
class CredentialKindTest {
    @Before fun host() = SoftwareKeyStore.install()

    @Test
    fun aNumericPasswordIsAPin() {
        val storage = SharedPreferenceStorage(RuntimeEnvironment.getApplication())
        fun invalidCredentialsKey(numeric: Boolean): String {
            storage.libraryGatewayData = Gson().fromJson("""{"libraryID":7,"isNumericPasswordRequired":$numeric}""", LibraryInformation::class.java)
            // The provider LoginRepository is built with (AppComponent.provideTrackingSettings).
            val kind = SharedPreferencesLocaleProvider(storage, 1).localeLazy.value as LoginMethod
            return localizedString(ErrorStringKey.INVALID_LOGIN_CREDENTIALS.key, kind)
        }
        assertEquals("errorMessageInvalidUsernameOrPin", invalidCredentialsKey(true))
        assertEquals("errorMessageInvalidUsernameOrPassword", invalidCredentialsKey(false))
    }
}
