/*
 * Performs the account switch for a login with explicit credentials and routes the result:
 * successes on other transitions navigate at once, but a library-card transition triggers a second
 * login with the stored credentials through credentialLogin.
 */
package app.presentation2

import androidx.lifecycle.viewModelScope

import app.library.LiveEventWrapper
import app.library.support.ActionCard
import app.outcome.LoginFailure
import app.outcome.LoginSuccess
import app.outcome.MultiAccountLogin
import app.outcome.SessionExpired
import app.strings2.ErrorStringKey

import com.selsanex.network.apicalls.login.NavigationTransition

import kotlinx.coroutines.launch

/**
 * Logs in with the given credentials and then either navigates or publishes an error; loadingState
 * is set here and is reset when an error is published.
 */
internal suspend fun LoginViewModel.loginNavigation(
    username: String,
    password: String,
    transition: NavigationTransition
){
    loadingState.value = true
    val transitionResult = sessionManager.switchCardAndPublishState(username, password, transition)
    when(transitionResult) {
        is LoginSuccess -> when (transition) {
            // launch returns at once, so this function finishes with loadingState still true;
            // credentialLogin then logs in again with the same transition and handles navigation
            // or errors itself.
            NavigationTransition.FROM_LIBRARY_CARD -> viewModelScope.launch {
                credentialLogin(transition)
            }
            else -> navigationEvents.value = LiveEventWrapper(Unit)
        }
        is MultiAccountLogin -> when (transition) {
            // A multi-account result from a library card also logs in again with stored
            // credentials, but with NavigationTransition.NONE instead of the original transition.
            NavigationTransition.FROM_LIBRARY_CARD -> viewModelScope.launch {
                credentialLogin(NavigationTransition.NONE)
            }
            else -> navigationEvents.value = LiveEventWrapper(Unit)
        }
        is SessionExpired -> errorState.value = createErrorState(ErrorStringKey.SERVER_ERROR)
        is LoginFailure -> errorState.value = ActionCard.buildOkayCard(
            transitionResult.error,
            stringsSource
        )
    }
    if (transitionResult is SessionExpired || transitionResult is LoginFailure) loadingState.value = false
}
