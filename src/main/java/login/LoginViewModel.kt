package login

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

/**
 * Holds login texts and state. Dismiss descriptions are delegated to the injected provider.
 */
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

  /**
   * Each text is looked up on first access, not when the view model is built.
   */
  val registerButtonText: Lazy<String> = lazyText(stringsDataSource, REGISTER_BUTTON_TEXT)
  val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
  /**
   * This is the same LiveData instance as isLoading, so both names always see the same value.
   */
  val isLoadingState: MutableLiveData<Boolean> = isLoading
  val subtitleText: Lazy<String> = lazyText(stringsDataSource, SUBTITLE_TEXT)
  val termsText: Lazy<String> = lazyText(stringsDataSource, TERMS_TEXT)
  val privacyText: Lazy<String> = lazyText(stringsDataSource, PRIVACY_TEXT)
  val helpText: Lazy<String> = lazyText(stringsDataSource, HELP_TEXT)
  val signUpText: Lazy<String> = lazyText(stringsDataSource, SIGN_UP_TEXT)
  val errorText: Lazy<String> = lazyText(stringsDataSource, ERROR_TEXT)
  val dismissText: Lazy<String> = lazyText(stringsDataSource, DISMISS_TEXT)
  val titleText: Lazy<String> = lazyText(stringsDataSource, TITLE_TEXT)

  val loginResult: MutableLiveData<DialogMessage?> = MutableLiveData()
  /**
   * This is the same instance as loginResult, so a write through either name reaches observers of
   * both.
   */
  val loginResultState: MutableLiveData<DialogMessage?> = loginResult
  val navigationEvents: MutableLiveData<LiveEventWrapper> = MutableLiveData()
  val navigationEventsState: MutableLiveData<LiveEventWrapper> = navigationEvents
  /** The page the screen goes to next (its buttons and the results of the pages it opened). */
  val pageView: MutableLiveData<NavDirections> = MutableLiveData()

  /** Signs in with the card (or user name) and PIN typed; loading shows until the result is handled. */
  fun signInUser(email: String, password: String, from: NavigationTransition) {
    isLoading.value = true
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
        // Registration is reported twice: once with the manual action detail and once as a plain
        // error.
        firebaseMessage.reportErrorsWithDetails("User registration", mapOf("Action" to "manual"))
        firebaseMessage.reportError("User registration")
        // The target carries the email from the result alongside the email and password the user
        // entered.
        navigationEvents.value = LiveEventWrapper(RegistrationTarget(loginResult.url, email, password))
        isLoading.value = false
      }
      is LoginError -> {
        // Analytics are reported only when the card names an event. The card is shown either way.
        loginResult.error.rawError?.run {
          firebaseMessage.reportErrorsWithDetails(this, mapOf("Action" to "manual"))
          firebaseMessage.reportError(this)
        }
        // this.loginResult is the LiveData, while the bare name is the parameter. Dropping "this."
        // would not compile.
        this.loginResult.value = ActionCard.buildOkayCard(loginResult.error, stringsDataSource)
        isLoading.value = false
      }
      is LoginFailure -> {
        loginResult.error.rawError?.run {
          firebaseMessage.reportErrorsWithDetails(this, mapOf("Action" to "manual"))
          firebaseMessage.reportError(this)
        }
        // Both error kinds end up showing an okay card built from the action card.
        this.loginResult.value = ActionCard.buildOkayCard(loginResult.error, stringsDataSource)
        isLoading.value = false
      }
    }
  }
}
