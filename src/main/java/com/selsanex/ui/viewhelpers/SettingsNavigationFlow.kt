package com.selsanex.ui.viewhelpers

/**
 * SettingsNavigationFlow tracks/defines a use case/flow within the app so that the calling view can be structured as needed.
 */
enum class SettingsNavigationFlow {
    /**
     * Settings Screen case support
     */
    SETTINGS_TERMS_OF_SERVICE,
    /**
     * Each entry names one settings screen; SETTINGS_DEFAULT is the value for the plain settings
     * view.
     */
    SETTINGS_ACCESSIBILITY,
    SETTINGS_PRIVACY,
    SETTINGS_ACCOUNT_SETTINGS,
    SETTINGS_DEFAULT,
    SETTINGS_SUGGEST_FOR_PURCHASE,
    SETTINGS_TELL_US_WHAT_YOU_THINK,
}
