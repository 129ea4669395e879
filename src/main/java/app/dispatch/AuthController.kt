/*
 * Exposes the main screen's localized strings. It also passes the library, branch, preferences and
 * feature-flag sources through as public properties for other code to read.
 */
package app.dispatch

import androidx.lifecycle.ViewModel
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.delegate.LoginSessionRefresher
import app.library.LibraryInformationLoader

/**
 * MainActivity's view model (SwitchingProvider id 29): the tab titles from the localized strings,
 * and the library and consortium information the log-out routing (UiActionHandler case 0) reads.
 */
class AuthController(
    private val stringsDataSource: StringProvider,
    val libraryInformation: LoginSessionRefresher,
    val branchInformation: LibraryInformationLoader,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    val featureFlagProvider: FeatureFlagProvider,
) : ViewModel() {
    /**
     * Returns whatever the string provider gives for the key, unchanged.
     */
    fun getLocalizedString(key: String): String = stringsDataSource.getStringForKey(key)
}
