/*
 * Models where the log-in screen goes next as a sealed type, so a when over it must cover every
 * target. Beside it sit a lazy text lookup and the string keys the screen binds.
 */
package login

import app.strings2.LoginStrings
import app.strings2.BarcodeStringKey
import app.strings2.ProfileStrings
import app.config.StringProvider

/** Where the log-in screen goes after a log-in: on (redirect), back to the restored session, or to registration. */
sealed class NavigationTarget

/**
 * This target and the next carry no data, so each is a single object.
 */
object RedirectTarget : NavigationTarget()

object RestoredSessionTarget : NavigationTarget()

/**
 * A data class, so two targets with the same address, email and password are equal.
 */
data class RegistrationTarget(val url: String, val email: String, val password: String) : NavigationTarget()

/** A text of the screen, looked up on first read. */
fun lazyText(strings: StringProvider, key: String): Lazy<String> = lazy { strings.getStringForKey(key) }

// The screen's text keys, as the log-in screen's binding shows them (toolbar title, card and PIN
// hints, log-in, forgot-PIN and no-card buttons, the scan button's description).
val TOOLBAR_TITLE_TEXT = LoginStrings.LOGIN.key
/**
 * Each name takes its enum's key string when the file's class loads.
 */
val TITLE_TEXT = LoginStrings.FORGOT_PASSWORD.key
val REGISTER_BUTTON_TEXT = LoginStrings.NO_LIBRARY_CARD.key
val SIGN_UP_TEXT = LoginStrings.NO_LIBRARY_CARD.key
val SUBTITLE_TEXT = LoginStrings.FORM_INPUT_LABEL_USERNAME.key
val TERMS_TEXT = LoginStrings.FORM_INPUT_LABEL_USERNAME.key
val PRIVACY_TEXT = LoginStrings.FORM_INPUT_LABEL_PASSWORD.key
val HELP_TEXT = ProfileStrings.HELP.key
val ERROR_TEXT = LoginStrings.LOGIN.key
val DISMISS_TEXT = BarcodeStringKey.BARCODE_ACCESSIBILITY_HINT.key
