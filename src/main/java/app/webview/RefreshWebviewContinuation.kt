/*
 * Signs in again. A valid session re-publishes navigationUrl's current link to its observers, and
 * a null link ends the call; an invalid session reports the failure to the error reporter.
 */
package app.webview

import app.session.SessionChecks
import com.selsanex.network.apicalls.login.NavigationTransition

internal suspend fun WebViewModel.refreshWebview() {
    val resp = sessionManager.signIn(NavigationTransition.FROM_ONBOARDING)
    if (SessionChecks.isSessionValid(resp)) {
        navigationUrl.value = navigationUrl.value ?: return
    } else {
        firebaseMessage.reportErrorsWithDetails(
            "User trying to refresh on webview - when webview session expires",
            mapOf("Action" to "automated")
        )
        firebaseMessage.reportError("\"User trying to refresh on webview - when webview session expires")
    }
}
