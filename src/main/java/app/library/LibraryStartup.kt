package app.library

import android.content.Context
import app.accountswitch.AccountSessionManager
import app.config.FeatureFlagProvider
import app.config.LocalizedStrings
import app.credentials.SharedPreferenceStorage
import app.delegate.DelegateHolder
import app.dialog.DialogMessage
import app.librarycard.ActionInvoker1
import app.library.support.ConnectivityHelper
import app.search.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class LibraryStartup(
    private val libraryViewModel: SharedPreferenceStorage,
    private val preferences: LocalizedStrings,
    private val syncManager: AccountSessionManager,
    private val tracker: DelegateHolder,
    private val configStore: FeatureFlagProvider
) {
    /**
     * The SupervisorJob keeps a failing child from cancelling the others in this context.
     */
    private val coroutineScope = Dispatchers.IO + SupervisorJob()
    /**
     * The dialog message is built once, on the first showDialog, and then reused.
     */
    private val dialogConfig = lazy {
        DialogMessage(
            libraryViewModel, preferences, syncManager, tracker, configStore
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
            CallbackDispatcher(3)
        )
    }

    public suspend fun runStartup() {
        // Logout runs only after the startup step returns; if the step throws, logout is skipped.
        withContext(coroutineScope, StartupStep(this))
        syncManager.logout()
    }
}
