/*
 * Builds an explicit Intent for MainActivity from the given context, with no extras or flags
 * added.
 */
package com.selsanex.ui.activities.onboarding

import android.content.Context
import android.content.Intent
import com.selsanex.ui.activities.main.MainActivity

/** Where onboarding hands over: the portal is the main screen. */
class OnboardingContracts {
    fun onboardingToPortal(context: Context): Intent = Intent(context, MainActivity::class.java)
}
