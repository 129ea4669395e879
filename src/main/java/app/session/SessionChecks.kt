package app.session

import app.outcome.LoginOutcome
import app.outcome.LoginSuccess

/** Checks on the outcome of a sign-in. */
object SessionChecks {
    /** Whether the sign-in gave a session. */
    @JvmStatic
    fun isSessionValid(outcome: LoginOutcome?): Boolean = outcome is LoginSuccess
}
