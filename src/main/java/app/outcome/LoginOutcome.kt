/*
 * Log-in results are subclasses of an open abstract class, so callers test them with is checks,
 * and a when over them needs an else branch.
 */
package app.outcome

import app.strings2.LocalizableError
import com.selsanex.core.datamodels.SessionData

/**
 * What a log-in gives (LoginRepository.login, AccountSessionManager). Not sealed: the screens
 * handle only the outcomes they expect.
 */
abstract class LoginOutcome

/** Signed in; the session is stored by the caller. */
data class LoginSuccess(val sessionData: SessionData) : LoginOutcome()

/** Signed in from the library-card screen: a card is added beside the current one. */
data class MultiAccountLogin(val sessionData: SessionData) : LoginOutcome()

/**
 * A failed ordinary log-in, carrying the LocalizableError; LoginFailure covers failures on the
 * library-card screen.
 */
data class LoginError(val error: LocalizableError) : LoginOutcome()

/** The failure of a log-in from the library-card screen. */
data class LoginFailure(val error: LocalizableError) : LoginOutcome()

/** The server sends the patron to a web page to finish registration. */
data class SessionExpired(val url: String) : LoginOutcome()
