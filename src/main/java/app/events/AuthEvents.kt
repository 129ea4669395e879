package app.events

import app.accountswitch.AuthEvent
import app.outcome.LoginOutcome
import app.outcome.LoginSuccess
import app.outcome.MultiAccountLogin
import app.outcome.SessionExpired

/** The session state a log-in outcome leaves. */
fun LoginOutcome.toAuthEvent(): AuthEvent = when (this) {
    is LoginSuccess -> AuthEvent.LOGGED_IN
    is MultiAccountLogin -> AuthEvent.CARD_ADDED
    is SessionExpired -> AuthEvent.PENDING_REGISTRATION
    else -> AuthEvent.LOGGED_OUT
}
