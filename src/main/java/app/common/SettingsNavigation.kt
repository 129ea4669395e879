/*
 * Maps profile settings entries to the web page flow they open, and tells whether a sign-in with
 * stored credentials succeeded.
 */
package app.common

import app.outcome.LoginOutcome
import app.outcome.LoginSuccess
import app.strings2.ProfileStrings
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

/** The web page flow a settings text opens, or null when the text opens none. */
fun toSettingsNavigationFlow(strings: ProfileStrings): SettingsNavigationFlow? = when (strings) {
    // Only these five entries open a web page. Every other entry gives null, and callers must
    // handle that.
    ProfileStrings.ACCOUNT_SETTINGS -> SettingsNavigationFlow.SETTINGS_ACCOUNT_SETTINGS
    ProfileStrings.TERMS_OF_SERVICE -> SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE
    ProfileStrings.PRIVACY -> SettingsNavigationFlow.SETTINGS_PRIVACY
    ProfileStrings.ACCESSIBILITY_STATEMENT -> SettingsNavigationFlow.SETTINGS_ACCESSIBILITY
    ProfileStrings.SUGGESTED_PURCHASES -> SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE
    else -> null
}

/**
 * Any outcome other than LoginSuccess counts as a failure.
 */
object SignInChecks {
    /** A sign-in with the stored credentials worked. */
    @JvmStatic
    fun isValid(outcome: LoginOutcome): Boolean = outcome is LoginSuccess
}
