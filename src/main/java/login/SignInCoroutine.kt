package login

import com.selsanex.network.apicalls.login.NavigationTransition
import app.outcome.LoginSuccess
import app.outcome.MultiAccountLogin
import app.credentials.EncryptedCredentialStore
import app.library.LiveEventWrapper

class SignInCoroutine(
  private val viewModel: LoginViewModel,
  private val email: String,
  private val password: String,
  private val transition: NavigationTransition,
) {
  /**
   * Any non-Success result from the first attempt is handled with the entered credentials and ends
   * the call.
   */
  suspend operator fun invoke() {
    (viewModel.userSessionManager.switchCardAndPublishState(email, password, transition))
        .takeUnless { it is MultiAccountLogin }
        ?.let {
          return viewModel.handleLoginResult(it, email, password)
        }
    // On success, sign in again with the stored credentials
    val credentialStorage = viewModel.credentialStorage
    // Missing stored credentials fall back to empty strings. This second attempt always uses
    // FROM_ONBOARDING, whatever transition was passed in.
    val loginRequest = viewModel.userSessionManager.switchCardAndPublishState(
        (credentialStorage as EncryptedCredentialStore).getCredential()?.username ?: "",
        credentialStorage.getCredential()?.password ?: "",
        NavigationTransition.FROM_ONBOARDING,
    )
    // Only a LoginSuccess (the redirect) here leads to the restored-session target. Other results are reported with
    // the originally entered email and password.
    when (loginRequest) {
      is LoginSuccess -> {
        viewModel.navigationEvents.value = LiveEventWrapper(RestoredSessionTarget)
      }
      else -> viewModel.handleLoginResult(loginRequest, email, password)
    }
  }
}
