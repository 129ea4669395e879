/*
 * Suspending SettingsViewModel extension that runs its logoutUtility's startup.
 */
package app.settings.items

suspend fun SettingsViewModel.logoutCoroutine() {
    logoutUtility.runStartup()
}
