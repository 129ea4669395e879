package com.selsanex.ui.activities.onboarding

import android.content.Context
import android.content.Intent

/** Where onboarding hands over: the portal is the main screen (`MainActivity`, named by its class name). */
class OnboardingContracts {
    fun onboardingToPortal(context: Context): Intent =
        Intent().setClassName(context, "com.selsanex.ui.activities.main.MainActivity")
}
