/*
 * Models the settings list as sections of rows, where each row names a NavigationType target and
 * the card section's row also carries CardDetails. SettingsSectionType is read by ordinal, so its
 * constants must keep their order. The targets are data objects, so each is a single instance that
 * compares by type and prints its name.
 */
package app.settings.items

import models.NavigationType

/** A block of the settings list: its title (the log-out label for LOGOUT), its rows and its kind. */
data class SettingsSection(
    @JvmField val title: String,
    @JvmField val items: List<SettingsItem>,
    @JvmField val style: SettingsSectionType
)

/** The kinds of settings sections; SettingsListTransform reads the ordinals (1 log-out, 2 card). */
enum class SettingsSectionType { ROWS, LOGOUT, CARD }

/** A settings row: its label, where it leads, and the signed-in card (card section only). */
data class SettingsItem(
    @JvmField val title: String,
    @JvmField val navigationType: NavigationType,
    @JvmField val userCard: CardDetails?
)

/** The signed-in card as the settings list shows it. */
data class CardDetails(
    val displayName: String,
    val barcode: String,
    val manageCardsLabel: String,
    val libraryName: String,
    val contentDescription: String
)

/** The screens a settings row opens (a web page is a WebViewItem). */
data object ManageCardsTarget : NavigationType()
/**
 * Being single instances, these targets can be matched in a when with is checks or plain equality.
 */
data object NoNavigationTarget : NavigationType()
data object SwitchLibraryTarget : NavigationType()
data object PreferredLocationsTarget : NavigationType()
data object AboutAppTarget : NavigationType()
/** The app version screen, a row of the about-app list (settings/about/version). */
data object AppVersionTarget : NavigationType()
data object CustomizeHomeScreenTarget : NavigationType()
data object FeedbackTarget : NavigationType()
/** The unregister-account screen (signed-in patrons). */
data object UnregisterAccountTarget : NavigationType()
