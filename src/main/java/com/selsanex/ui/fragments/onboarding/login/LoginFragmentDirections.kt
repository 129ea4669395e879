/*
 * Lists the log-in screen's navigation actions as static factories in a class with a private
 * constructor. Two of them return the project's own direction classes and pass Presenter.LOGIN to
 * each. The other two return action-only directions, whose arguments bundle is empty.
 */
package com.selsanex.ui.fragments.onboarding.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.presentation.ToNoLibraryCardArgs
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import login.ToForgotPasswordDirections

/** The log-in screen's directions (Safe Args' form), on the project's action classes. */
class LoginFragmentDirections private constructor() {
    /**
     * Companion members are reached through the class name, so no instance is ever needed.
     */
    companion object {
        /** Forgot PIN, opened by the log-in screen (the flag tells the button from a re-open; the screen's arguments don't carry it). */
        fun forgotPasswordDestination(fromButton: Boolean): NavDirections =
            ToForgotPasswordDirections(Presenter.LOGIN, NavigationTransition.FROM_LOGIN)

        /** The no-library-card page, presented by the log-in screen. */
        fun applyForNewLibraryCardFromLoginToOnboardingNavGraph(): NavDirections = ToNoLibraryCardArgs(Presenter.LOGIN)

        /** Back to the log-in page. */
        fun previousPageDestination(): NavDirections = ActionOnlyNavDirections(R.id.previousPageDestination)

        /** The barcode scanner, whose result comes back as "barcode" in the saved state. */
        fun openBarcodeScannerDialog(): NavDirections = ActionOnlyNavDirections(R.id.openBarcodeScannerDialog)
    }
}
