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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The home tab's header buttons open library messages, the library cards, the settings and the checkout in the app's graph. */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderTest {
    @get:Rule val session = StandInSession()

    @Test
    fun headerButtonsOpenTheirScreens() {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val storage = graph.sharedPreferenceStorage.get()
        val login = runBlocking { session.repository(storage).login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }

        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(R.navigation.main_navigation)
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment

        val buttons = listOf<(ItemSettingsBindingBase) -> View>({ it.libraryMessageImageButton }, { it.libraryCardImageButton },
            { it.settingsImageButton }, { it.checkoutImageButton })
        val opened = buttons.map { button ->
            val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
            button(home.binding!!.headerBinding).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            host.navController.currentDestination!!.id.also {
                host.navController.popBackStack()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(listOf(R.id.libraryMessageListFragment, R.id.libraryCardFragment, R.id.actionToHomeSettings, R.id.checkoutFragment), opened)
    }
}
