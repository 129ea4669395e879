/*
 * Builds OnboardingActivity on its own and walks both of its buttons. Popping the no-card page
 * makes the activity start MainActivity. Popping the login page makes the activity finish. The
 * fragment reference is taken once and reused, because both pages are pushed above it.
 */
package com.selsanex.ui.activities.onboarding

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.R
import com.selsanex.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph

/** Onboarding's two buttons open their pages; closing them reaches onboarding under the key they write. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @get:Rule val session = StandInSession()

    @Test
    fun noCardAndLogInOpenTheirPages() {
        session.appGraph()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val onboarding = host.childFragmentManager.fragments.single() as OnboardingFragment
        // The looper must be idled after each click or pop for the navigation and its reaction to
        // run.
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        onboarding.binding.registerButton!!.performClick()
        idle()
        assertEquals(R.id.noLibraryCardFragment, host.navController.currentDestination!!.id)
        // Popping back to onboarding from the no-card page leads to MainActivity.
        host.navController.popBackStack()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        onboarding.binding.loginButton!!.performClick()
        idle()
        assertEquals(R.id.loginFragment, host.navController.currentDestination!!.id)
        // Popping back from the login page finishes the activity without starting another.
        host.navController.popBackStack()
        idle()
        assertTrue(activity.isFinishing)
    }
}
