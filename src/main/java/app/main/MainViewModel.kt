package app.main

import androidx.lifecycle.ViewModel
import app.accountswitch.AccountSessionManager
import app.cards.CardsStorage
import app.config.FeatureFlagProvider
import app.config.GlobalSettingsProvider
import app.config.StringProvider
import app.credentials.EncryptedCredentialStore
import app.credentials.SharedPreferenceStorage
import app.errors.LoginRepository
import app.library.LibraryInformationLoader
import app.library.support.StringFormatter
import app.logging.ErrorReporter
import app.strings2.LocaleHelper

/**
 * SwitchingProvider's view model 46, with the services it is given. No screen asks for it or
 * reads any of its members.
 */
class MainViewModel(
    val globalSettingsProvider: GlobalSettingsProvider,
    val userSessionManager: AccountSessionManager,
    val localeHelper: LocaleHelper,
    val libraryInformationProvider: LibraryInformationLoader,
    val stringFormatter: StringFormatter,
    val errorReporter: ErrorReporter,
    val sharedPreferenceStorage: SharedPreferenceStorage,
    val featureFlagProvider: FeatureFlagProvider,
    val credentialStorage: EncryptedCredentialStore,
    val cardsStorage: CardsStorage,
    val authService: LoginRepository,
    val stringsDataSource: StringProvider,
) : ViewModel()
