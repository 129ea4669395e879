package login

import app.strings2.LoginStrings
import app.strings2.CommonStringKey
import app.strings2.ProfileStrings
import app.config.StringProvider

/** Where the log-in screen goes after a log-in: on (redirect), back to the restored session, or to registration. */
sealed class NavigationTarget

object RedirectTarget : NavigationTarget()

object RestoredSessionTarget : NavigationTarget()

data class RegistrationTarget(val url: String, val email: String, val password: String) : NavigationTarget()

/** A text of the screen, looked up on first read. */
fun lazyText(strings: StringProvider, key: String): Lazy<String> = lazy { strings.getStringForKey(key) }

// The screen's text keys, as the log-in tabs and settings name them.
val TITLE_TEXT = LoginStrings.LOGIN.key
val REGISTER_BUTTON_TEXT = LoginStrings.NO_LIBRARY_CARD.key
val SIGN_UP_TEXT = LoginStrings.NO_LIBRARY_CARD.key
val SUBTITLE_TEXT = LoginStrings.FORM_INPUT_LABEL_USERNAME.key
val TERMS_TEXT = ProfileStrings.TERMS_OF_SERVICE.key
val PRIVACY_TEXT = ProfileStrings.PRIVACY.key
val HELP_TEXT = ProfileStrings.HELP.key
val ERROR_TEXT = LoginStrings.ERROR_INVALID_CREDENTIALS.key
val DISMISS_TEXT = CommonStringKey.NAVIGATE_CLOSE.key
