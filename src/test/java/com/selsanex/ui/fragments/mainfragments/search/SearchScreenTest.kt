/*
 * Signs a patron in through the session manager, opens MainActivity on its search tab and checks
 * that typing a partial query fills the suggestions adapter, in a set order, and shows the
 * suggestions panel. The card switch completes before the activity is built. The test then drives
 * the main looper by hand until the asynchronous suggestions arrive.
 */
package com.selsanex.ui.fragments.mainfragments.search

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.R
import com.selsanex.core.datamodels.Suggestion
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph
import java.time.Duration

/** The search tab of a signed-in patron: typing in the search field shows the catalogue's matching suggestions. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule val session = StandInSession()

    @Test
    fun typingShowsSuggestions() {
        val sessions = session.appGraph().userSessionManager.get()
        // switchCard is a suspend call, so runBlocking holds the test until the sign-in has
        // completed and only then builds the activity.
        runBlocking { sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.navigation_searchfragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val fragment = host.childFragmentManager.fragments.single() as SearchFragment

        // Passing false only changes the text without submitting it, so the typed-text path runs
        // and no search is started.
        fragment.binding!!.searchBar.searchView.setQuery("riv", false)
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds. idleFor moves the looper's clock forward 50 ms each pass,
        // so posts delayed by up to that much become due, and the sleep gives background work time
        // to post its result.
        while (fragment.searchSuggestionsAdapter.items.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        @Suppress("UNCHECKED_CAST")
        val shown = (fragment.searchSuggestionsAdapter.items as List<Suggestion>).map { it.text }
        // Compares whole lists, so both the set of suggestions and the adapter's order must match.
        assertEquals(listOf("The River Atlas", "River Songs", "Little River Fox", "Space Rivers"), shown)
        assertEquals(View.VISIBLE, fragment.binding!!.searchSuggestionsLayout.root.visibility)
    }
}
