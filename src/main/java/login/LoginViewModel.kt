/*
 * Backs the sign-in screen: it looks up its texts, branding and PIN input type lazily, and exposes
 * LiveData for loading, result dialogs and navigation. signInUser raises the loading flag and runs
 * SignInCoroutine in viewModelScope. That coroutine calls the session manager and hands the
 * outcome back to handleLoginResult. handleLoginResult turns each LoginOutcome into a navigation
 * event or an okay card on loginResult, and reports errors to the ErrorReporter. Each ...State
 * property is the same LiveData object as the property above it, so observers of either name see
 * identical values.
 */
package login

import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.launch
import app.accountswitch.AccountSessionManager
import app.config.PasswordTypeProvider
import app.config.StringProvider
import app.credentials.CredentialStorage
import app.library.ClockProvider
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.dialog.DialogMessage
import app.library.support.ActionCard
import app.logging.ErrorReporter
import com.selsanex.network.apicalls.login.NavigationTransition
import app.outcome.LoginError
import app.outcome.LoginFailure
import app.outcome.LoginOutcome
import app.outcome.LoginSuccess
import app.outcome.SessionExpired
import app.dismiss.DismissActionDescriptionProvider
import app.localization.localizedString
import com.selsanex.core.datamodels.Branding

class LoginViewModel(
  val stringsDataSource: StringProvider,
  val userSessionManager: AccountSessionManager,
  val passwordTypeProvider: PasswordTypeProvider,
  val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
  val libraryInformationProvider: LibraryInformationProvider,
  val firebaseMessage: ErrorReporter,
  appDispatchers: ClockProvider,
  val credentialStorage: CredentialStorage,
) : ViewModel(),
    DismissActionDescriptionProvider by dismissActionDescriptionProvider {
  var transition: NavigationTransition = NavigationTransition.FROM_ONBOARDING

  val registerButtonText: Lazy<String> = lazyText(stringsDataSource, REGISTER_BUTTON_TEXT)
  /**
   * Starts false and is raised by signInUser before the coroutine starts; isLoadingState below is
   * this same object, not a copy.
   */
  val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
  @JvmField val isLoadingState: MutableLiveData<Boolean> = isLoading
  val subtitleText: Lazy<String> = lazyText(stringsDataSource, SUBTITLE_TEXT)
  @JvmField val termsText: Lazy<String> = lazyText(stringsDataSource, TERMS_TEXT)
  /**
   * Built through passwordText rather than lazyText, so the wording follows the credential kind in
   * force at first read; lazy keeps that value even if the kind changes afterwards.
   */
  @JvmField val privacyText: Lazy<String> = lazy { passwordText(PRIVACY_TEXT) }
  val helpText: Lazy<String> = lazyText(stringsDataSource, HELP_TEXT)
  @JvmField val signUpText: Lazy<String> = lazyText(stringsDataSource, SIGN_UP_TEXT)
  @JvmField val errorText: Lazy<String> = lazyText(stringsDataSource, ERROR_TEXT)
  @JvmField val dismissText: Lazy<String> = lazyText(stringsDataSource, DISMISS_TEXT)
  /**
   * Same credential-dependent lookup as privacyText, also fixed after its first read.
   */
  @JvmField val titleText: Lazy<String> = lazy { passwordText(TITLE_TEXT) }
  @JvmField val toolbarTitle: Lazy<String> = lazyText(stringsDataSource, TOOLBAR_TITLE_TEXT)
  /**
   * Null when no library information exists at first read, and lazy caches that null as well.
   */
  @JvmField val branding: Lazy<Branding?> = lazy { libraryInformationProvider.libraryInformation?.branding }
  /** The PIN field's input type: digits when the library's PINs are numeric. */
  @JvmField val inputType: Lazy<Int> = lazy {
    // A null libraryInformation and a false flag both fall through to the text-password type; the
    // class and variation flags are or-ed into one Int.
    if (libraryInformationProvider.libraryInformation?.isNumericPasswordRequired == true) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
  }

  /** The text of [key] with the library's credential kind (PIN or password) in it. */
  private fun passwordText(key: String) = stringsDataSource.getStringForKey(localizedString(key, passwordTypeProvider.currentPasswordType()))

  /**
   * Receives the okay card built for LoginError or LoginFailure and stays empty until then;
   * loginResultState is this same object under a second name.
   */
  val loginResult: MutableLiveData<DialogMessage?> = MutableLiveData()
  val loginResultState: MutableLiveData<DialogMessage?> = loginResult
  val navigationEvents: MutableLiveData<LiveEventWrapper> = MutableLiveData()
  val navigationEventsState: MutableLiveData<LiveEventWrapper> = navigationEvents
  /** The page the screen goes to next (its buttons and the results of the pages it opened). */
  val pageView: MutableLiveData<NavDirections> = MutableLiveData()

  /** Signs in with the card (or user name) and PIN typed; loading shows until the result is handled. */
  fun signInUser(email: String, password: String, from: NavigationTransition) {
    // Set before launching so the flag is up before the session call runs; the .value setter needs
    // the main thread, which is where viewModelScope starts its work.
    isLoading.value = true
    // The coroutine either passes the outcome straight to handleLoginResult or, for a
    // MultiAccountLogin, signs in again with the stored credentials and then posts
    // RestoredSessionTarget or calls handleLoginResult.
    viewModelScope.launch { SignInCoroutine(this@LoginViewModel, email, password, from)() }
  }

  fun handleLoginResult(
    loginResult: LoginOutcome,
    email: String,
    password: String,
  ) {
    // Every branch except LoginSuccess (the redirect) sets isLoading to false. It leaves the loading flag as
    // it was.
    when (loginResult) {
      is LoginSuccess -> navigationEvents.value = LiveEventWrapper(RedirectTarget)
      is SessionExpired -> {
        // Reported under a fixed label, once with the manual-action detail and once plainly,
        // before the registration target is posted with the outcome's url and the typed email and
        // password.
        firebaseMessage.reportErrorsWithDetails("User registration", mapOf("Action" to "manual"))
        firebaseMessage.reportError("User registration")
        navigationEvents.value = LiveEventWrapper(RegistrationTarget(loginResult.url, email, password))
        isLoading.value = false
      }
      is LoginError -> {
        // When rawError is null nothing is reported, but the okay card below is still shown.
        loginResult.error.rawError?.run {
          firebaseMessage.reportErrorsWithDetails(this, mapOf("Action" to "manual"))
          firebaseMessage.reportError(this)
        }
        // The this. qualifier is needed because the parameter loginResult hides the LiveData
        // property of the same name.
        this.loginResult.value = ActionCard.buildOkayCard(loginResult.error, stringsDataSource)
        isLoading.value = false
      }
      is LoginFailure -> {
        // Handled exactly like LoginError: rawError is reported if present, an okay card is
        // posted, and loading is cleared.
        loginResult.error.rawError?.run {
          firebaseMessage.reportErrorsWithDetails(this, mapOf("Action" to "manual"))
          firebaseMessage.reportError(this)
        }
        this.loginResult.value = ActionCard.buildOkayCard(loginResult.error, stringsDataSource)
        isLoading.value = false
      }
    }
  }
}
