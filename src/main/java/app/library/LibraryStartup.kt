/*
 * Holds two session helpers: showDialog shows the DialogMessage built from the log-out strings and
 * passes on the caller's action, and runStartup runs its startup work on the IO dispatcher before
 * logging the account out.
 */
package app.library

import android.content.Context
import app.accountswitch.AccountSessionManager
import app.config.FeatureFlagProvider
import app.config.LocalizedStrings
import app.credentials.SharedPreferenceStorage
import app.cards.CardsStorage
import app.dialog.DialogMessage
import app.librarycard.ActionInvoker1
import app.library.support.ConnectivityHelper
import app.strings2.ProfileStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class LibraryStartup(
    @JvmField val libraryViewModel: SharedPreferenceStorage,
    private val preferences: LocalizedStrings,
    private val syncManager: AccountSessionManager,
    @JvmField val tracker: CardsStorage,
    @JvmField val configStore: FeatureFlagProvider
) {
    private val coroutineScope = Dispatchers.IO + SupervisorJob()
    /**
     * Built on the first read of dialogConfig.value and reused after that, so the strings are
     * looked up only once and later changes to the localized strings are not picked up.
     */
    private val dialogConfig = lazy {
        // The log-out question, with a log-out and a cancel button.
        DialogMessage(
            null, preferences.getStringForKey(ProfileStrings.LOGOUT_PROMPT.key),
            preferences.getStringForKey(ProfileStrings.PROFILE_LOGOUT.key),
            preferences.getStringForKey(ProfileStrings.CANCEL.key), null as Int?
        )
    }

    public fun showDialog(
        context: Context,
        positiveAction: () -> Unit) {
        ConnectivityHelper.showMessageDialog(
            context,
            dialogConfig.value,
            null,
            ActionInvoker1(positiveAction, 6),
            // Cancel only closes the dialog.
            null
        )
    }

    /**
     * withContext suspends until StartupSuspendLambda finishes, so logout runs only after it; if
     * the block throws, logout is not reached.
     */
    public suspend fun runStartup() {
        @Suppress("UNCHECKED_CAST")
        withContext(coroutineScope, StartupSuspendLambda(this, null) as suspend CoroutineScope.() -> Unit)
        syncManager.logout()
    }
}
