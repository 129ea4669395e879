/*
 * Logs in with the username and password kept in the encrypted credential store, then either fires
 * a navigation event or publishes an error dialog through LoginViewModel's LiveData;
 * loginNavigation launches it after a library-card login succeeds.
 */
package app.presentation2

import app.credentials.EncryptedCredentialStore
import app.library.LiveEventWrapper
import app.library.support.ActionCard
import app.outcome.LoginFailure
import app.outcome.LoginSuccess
import app.outcome.MultiAccountLogin
import app.outcome.SessionExpired
import app.strings2.ErrorStringKey

import com.selsanex.network.apicalls.login.NavigationTransition

internal suspend fun LoginViewModel.credentialLogin(
    transition: NavigationTransition
) {
    loadingState.value = true
    // A missing credential, or a null field in it, becomes an empty string, so the login is still
    // attempted.
    val username = (credentialStorage as EncryptedCredentialStore).credential?.username ?: ""
    val password = (credentialStorage as EncryptedCredentialStore).credential?.password ?: ""
    val transitionResult = sessionManager.switchCardAndPublishState(username, password, transition)
    // A partial success navigates as a full one does; an error's dialog ends the loading state.
    when(transitionResult) {
        is LoginSuccess -> navigationEvents.value = LiveEventWrapper(Unit)
        is MultiAccountLogin -> navigationEvents.value = LiveEventWrapper(Unit)
        is SessionExpired -> errorState.value = createErrorState(ErrorStringKey.SERVER_ERROR)
        is LoginFailure -> errorState.value = ActionCard.buildOkayCard(transitionResult.error, stringsSource)
    }
    // Success and multi-account results leave loadingState true.
    if (transitionResult is SessionExpired || transitionResult is LoginFailure) loadingState.value = false
}
