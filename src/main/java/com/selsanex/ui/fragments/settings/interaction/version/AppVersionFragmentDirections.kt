package com.selsanex.ui.fragments.settings.interaction.version

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsanex.R

/** The app version screen's directions (Safe Args' form): its privacy policy and terms pages. */
class AppVersionFragmentDirections private constructor() {
    companion object {
        fun actionAppVersionFragmentToPrivacyPolicyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appVersionFragment_to_privacyPolicyFragment)

        fun actionAppVersionFragmentToTermsAndConditionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_appVersionFragment_to_termsAndConditionsFragment)
    }
}
