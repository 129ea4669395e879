package com.selsanex.ui.fragments.librarycard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.onboarding.login.LoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The library cards dialog in the app's graph, for Ada signed in on a stand-in library that allows several cards. */
@RunWith(RobolectricTestRunner::class)
class LibraryCardsPagesTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    private val graph by lazy { session.appGraph() }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    private fun navHost() = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /** The cards dialog opened in the app's graph for Ada signed in, with Ben's card added before when [withBen] (as the log-in page adds it). */
    private fun openCards(withBen: Boolean): LibraryCardFragment {
        session.server.multipleAccounts = true
        val sessions = graph.userSessionManager.get()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
            if (withBen) {
                sessions.switchCard("21000000000029", "4321", NavigationTransition.FROM_LIBRARY_CARD)
                sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_ONBOARDING)
            }
        }
        val count = if (withBen) 2 else 1
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.setGraph(R.navigation.main_navigation)
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.navigate(R.id.action_to_library_card, bundleOf("presenter" to Presenter.HOME))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = navHost().childFragmentManager.fragments.filterIsInstance<LibraryCardFragment>().single()
        waitFor { dialog.binding.cardsPager.adapter?.itemCount == count && dialog.childFragmentManager.fragments.isNotEmpty() }
        return dialog
    }

    @Test
    fun theSignedInCardIsActiveTabsAreNamedAndTheButtonsMoveThePager() {
        val dialog = openCards(withBen = true)
        val tabs = dialog.binding.cardsTab
        assertEquals(listOf("Ada Reader", "Ben Borrower"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val first = dialog.childFragmentManager.fragments.single().requireView()
        waitFor { "Active" in texts(first) }
        // The status sits beside the up button, not over it.
        first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        first.layout(0, 0, 1080, first.measuredHeight)
        val status = views(first).single { (it as? TextView)?.text?.toString() == "Active" }.parent as View
        assertTrue(status.left >= first.findViewById<View>(R.id.card_up_button)!!.right)

        first.findViewById<View>(R.id.next_card_button)!!.performClick()
        waitFor { dialog.binding.cardsPager.currentItem == 1 && dialog.childFragmentManager.fragments.size == 2 }
        val second = dialog.childFragmentManager.fragments.map { it.requireView() }.single { "Ben Borrower" in texts(it) }
        waitFor { "Inactive" in texts(second) }
        second.findViewById<View>(R.id.previous_card_button)!!.performClick()
        waitFor { dialog.binding.cardsPager.currentItem == 0 }
    }

    @Test
    fun aCardAddedOnTheLogInPageShowsInTheDialog() {
        val dialog = openCards(withBen = false)
        dialog.binding.buttonAddCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addCardFragment, host.navController.currentDestination!!.id)

        val login = navHost().childFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        login.binding.secondInput.setText("21000000000029")
        login.binding.queryInput.setText("4321")
        login.binding.filterButton.performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.libraryCardFragment && dialog.binding.cardsPager.adapter?.itemCount == 2 }
        waitFor { dialog.binding.cardsPager.currentItem == 1 }
        // Ada stays signed in; Ben's card is kept beside hers.
        assertEquals("21000000000011", graph.sharedPreferenceStorage.get().accountBarcode)
        assertEquals(setOf("21000000000011", "21000000000029"), runBlocking { graph.provideDatabaseComponent().loadLibraryCards() }.map { it.barcode }.toSet())
    }
}
