package app.settings.items

import app.common.SignInChecks
import com.selsanex.network.apicalls.login.NavigationTransition

/**
 * Refreshes the current account session by signing in and updating the library card.
 * Updates the settings sections after refresh.
 */
suspend fun SettingsViewModel.refreshAccount() {
    // A failed or invalid sign-in is reported twice, once with details and once as a plain error,
    // and then returns without touching the card or the sections.
    val response = userSessionManager.signIn(NavigationTransition.FROM_ONBOARDING)
    if (!SignInChecks.isValid(response)) {
        firebaseMessage.reportErrorsWithDetails(
            "User trying to refresh on Settings screen - on account switching",
            mapOf(
                "Action" to "automated",
            )
        )
        firebaseMessage.reportError("User trying to refresh on Settings screen - on account switching")
        return
    }
    // A stored display name takes priority over the card's own full name; with no stored card,
    // nothing is written back.
    val card = cardsStorage.fetchInBackground()?.let { lc ->
        val name = sharedPreferenceStorage.getUserDisplayName()
            ?: lc.fullName
        lc.withFullName(name)
    }

    // The sections are rebuilt even when no card was found, so the labels still pick up any
    // changed preferences.
    if (card != null) {
        cardsStorage.updateInBackground(card)
    }

    // update settings section list
    mutableSections.value = buildSettingsSections()
}
