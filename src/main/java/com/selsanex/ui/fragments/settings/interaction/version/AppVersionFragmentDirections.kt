/*
 * Lists the app version screen's two actions, both leading to the settings web page. A private
 * data class builds each action's bundle from an action id, a title key and a
 * SettingsNavigationFlow. The presenter defaults to Presenter.SETTINGS, and htmlText is always
 * null.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.strings2.ProfileStrings
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow

/** The app version screen's directions (Safe Args' form): its privacy policy and terms pages, on the settings web page. */
class AppVersionFragmentDirections private constructor() {
    /** An action to the settings web page with the page's title key and flow (SettingsWebViewFragmentArgs). */
    private data class ToSettingsPage(
        override val actionId: Int,
        val titleKey: String,
        val link: SettingsNavigationFlow,
        val presenter: Presenter = Presenter.SETTINGS
    ) : NavDirections {
        /**
         * Rebuilt on every read. bundleOf stores the enum link as a Serializable and puts an
         * explicit null under "htmlText", so the key is present.
         */
        override val arguments: Bundle
            get() = bundleOf("titleKey" to titleKey, "link" to link, "htmlText" to null, "presenter" to presenter)
    }

    /**
     * Each factory pairs an action id with the matching ProfileStrings key and flow.
     */
    companion object {
        /**
         * The privacy page: PRIVACY's key with the SETTINGS_PRIVACY flow.
         */
        fun actionAppVersionFragmentToPrivacyPolicyFragment(): NavDirections =
            ToSettingsPage(R.id.action_appVersionFragment_to_privacyPolicyFragment, ProfileStrings.PRIVACY.key,
                SettingsNavigationFlow.SETTINGS_PRIVACY)

        /**
         * The terms page: TERMS_OF_SERVICE's key with the SETTINGS_TERMS_OF_SERVICE flow.
         */
        fun actionAppVersionFragmentToTermsAndConditionsFragment(): NavDirections =
            ToSettingsPage(R.id.action_appVersionFragment_to_termsAndConditionsFragment, ProfileStrings.TERMS_OF_SERVICE.key,
                SettingsNavigationFlow.SETTINGS_TERMS_OF_SERVICE)
    }
}
