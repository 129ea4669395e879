package com.selsanex.ui.activities.main

import android.os.Looper
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import kotlinx.coroutines.runBlocking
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

/** The main screen of a signed-in patron: its five tabs titled from the strings; logging out leaves it for onboarding. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val session = StandInSession()

    @Test
    fun fiveTabsThenLogOutReturnsToOnboarding() {
        val sessions = session.appGraph().userSessionManager.get()
        runBlocking { sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.binding.bottomNav.menu
        assertEquals(listOf("Home", "Borrowing", "Search", "My shelves", "Locations"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        runBlocking { sessions.logout() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
