/*
 * Checks that each home header button is shown and opens its own destination in the app's main
 * graph. The test loads library information, turns on NFC for the application, logs in through the
 * session's repository, and stores the user and account ids before building the host. It taps the
 * four buttons in turn. After each tap it records the destination id and pops back, so the next
 * button is tapped on a freshly shown home.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.outcome.LoginSuccess
import app.ui.binding.ItemSettingsBindingBase
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import nfc.TagShadows
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The home tab's header buttons, each shown, open library messages, the library cards, the settings and the library's (RFID) checkout in the app's graph. */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderTest {
    @get:Rule val session = StandInSession()

    @Test
    fun headerButtonsOpenTheirScreens() {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        // The stand-in's library reads items by RFID, on a phone with NFC: the checkout button opens the RFID checkout.
        TagShadows.nfcOn(RuntimeEnvironment.getApplication())
        val storage = graph.sharedPreferenceStorage.get()
        // The cast throws if the login does not return LoginSuccess.
        val login = runBlocking { session.repository(storage).login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        // The ids are written to storage before the host is built, so the home reads a signed-in
        // account.
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }

        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(R.navigation.main_navigation)
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment

        // Each entry picks one header button from the header binding; the list order is the order
        // of the expected destinations below.
        val buttons = listOf<(ItemSettingsBindingBase) -> View>({ it.libraryMessageImageButton }, { it.libraryCardImageButton },
            { it.settingsImageButton }, { it.checkoutImageButton })
        val opened = buttons.map { button ->
            val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
            val view = button(home.binding!!.headerBinding)
            // Shown once the home (made again on each return) has loaded.
            for (i in 0 until 250) { if (view.isShown) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertTrue(view.isShown)
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The destination id is the mapped result; also pops back and drains the looper before
            // the next button, without changing that id.
            host.navController.currentDestination!!.id.also {
                host.navController.popBackStack()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(listOf(R.id.libraryMessageListFragment, R.id.libraryCardFragment, R.id.actionToHomeSettings, R.id.rfidCheckoutFragment), opened)
    }
}
