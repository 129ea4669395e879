/*
 * Inflates onboarding_navigation on a bare NavHostController and navigates with the generated
 * direction objects. It checks each destination id, and that arguments survive the round trip
 * through the back-stack entry's bundle. No activity or fragment is created, so only the graph's
 * actions and argument types are tested.
 */
package com.selsanex.ui.activities.onboarding

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import app.onboarding2.ForgotPasswordSuccessArgs
import app.onboarding2.ForgotPasswordSuccessFragmentArgs
import app.presentation.ToLoginFragmentArgs
import app.presentation.ToNoLibraryCardArgs
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import login.LoginFragmentArgs
import login.ToForgotPasswordDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webview.OnboardingArgs

/** The onboarding graph's actions, as the screens' directions name them, and the arguments their screens read. */
@RunWith(RobolectricTestRunner::class)
class OnboardingNavigationTest {
    /** The host's part: destinations without fragments. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * Each destination carries the navigator's name, which is how the controller matches graph
         * entries to the navigators registered below.
         */
        override fun createDestination() = NavDestination(name)
    }

    private fun onboardingGraph() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        // Registering both "fragment" and "dialog" lets graph inflation resolve every destination
        // type without a FragmentManager.
        navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        setGraph(R.navigation.onboarding_navigation)
    }

    @Test
    fun logInAndNoCardOpenTheirScreens() {
        val nav = onboardingGraph()
        nav.navigate(ToLoginFragmentArgs(Presenter.ONBOARDING, NavigationTransition.FROM_ONBOARDING))
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        // The generated args are compared by value, so every field read back from the bundle must
        // match what was sent.
        assertEquals(LoginFragmentArgs(Presenter.ONBOARDING, NavigationTransition.FROM_ONBOARDING),
            LoginFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!))
        // Popping returns to the start destination before the second action is tried from it.
        nav.popBackStack()
        nav.navigate(ToNoLibraryCardArgs(Presenter.ONBOARDING))
        assertEquals(R.id.noLibraryCardFragment, nav.currentDestination!!.id)
        assertEquals(Presenter.ONBOARDING, OnboardingArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).presenter)
    }

    @Test
    fun forgotPinLeadsFromLogInToItsSuccessPage() {
        val nav = onboardingGraph()
        nav.navigate(ToLoginFragmentArgs(Presenter.ONBOARDING, NavigationTransition.FROM_ONBOARDING))
        // The forgot-PIN action is taken from the login destination, so it must exist there.
        nav.navigate(ToForgotPasswordDirections(Presenter.LOGIN, NavigationTransition.FROM_LOGIN))
        assertEquals(R.id.forgotPasswordFragment, nav.currentDestination!!.id)
        nav.navigate(ForgotPasswordSuccessArgs(Presenter.FORGOT_PASSWORD, NavigationTransition.FROM_LOGIN))
        assertEquals(R.id.forgotPasswordSuccessFragment, nav.currentDestination!!.id)
        // Only the from field is checked, to show the transition value passes through both hops.
        assertEquals(NavigationTransition.FROM_LOGIN,
            ForgotPasswordSuccessFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).from)
    }
}
