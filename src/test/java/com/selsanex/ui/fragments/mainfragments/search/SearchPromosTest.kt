/*
 * Checks that promo cards from the session's server appear among search results in MainActivity's
 * search tab. The PERSONALIZED_PROMOS flag is written into FirebaseRemoteConfig's values before
 * each test and removed after, so it does not leak into later tests. search loads library
 * information, switches to a card, opens the search tab, submits the query and waits for the first
 * result row. rows turns the adapter's list into labels so the whole result order can be compared
 * in one assertion. The first test also reads the promo card's Compose semantics and follows its
 * tap to the web view page.
 */
package com.selsanex.ui.fragments.mainfragments.search

import adapters.ItemClickCallback
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.config.FeatureFlag2
import app.search.ui.BibItem
import app.search.ui.PromoDisclaimerItem
import app.search.ui.PromoItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.R
import com.selsanex.helpers.Arguments
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import promoui.PromoHolder
import standin.StandInSession
import standin.appGraph
import java.time.Duration

/** The library's promo cards among the search results, from the stand-in's promos. */
@RunWith(RobolectricTestRunner::class)
class SearchPromosTest {
    /**
     * JUnit rule that provides the server and the app graph.
     */
    @get:Rule val session = StandInSession()

    /**
     * Set by search and read after the promo tap to inspect the back stack.
     */
    private lateinit var host: NavHostFragment

    /**
     * Turns the promos flag on before the activity starts.
     */
    @Before fun promosOn() { FirebaseRemoteConfig.getInstance().values[FeatureFlag2.PERSONALIZED_PROMOS.key] = "true" }

    @After fun promosOff() { FirebaseRemoteConfig.getInstance().values.remove(FeatureFlag2.PERSONALIZED_PROMOS.key) }

    // Searches [query] from the search tab and returns the rows once the results are listed.
    private fun search(query: String): SearchFragment {
        val graph = session.appGraph()
        runBlocking {
            // The library's information (the labels' messages) as the start loads it.
            graph.createLibraryInfoService().loadLibraryInformation()
            // switchCard signs in with the card number and PIN before the activity is built.
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom navigation item switches the nav host to the search tab.
        activity.binding.bottomNav.selectedItemId = R.id.navigation_searchfragment
        shadowOf(Looper.getMainLooper()).idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val fragment = host.childFragmentManager.fragments.single() as SearchFragment
        // Passing true submits the query.
        fragment.binding!!.searchBar.searchView.setQuery(query, true)
        val list = fragment.binding!!.searchResultsLayout.searchResults
        val until = System.currentTimeMillis() + 10_000
        // Polls in 50 ms idleFor steps until position 0 has a view holder, giving up after ten
        // seconds.
        while (list.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return fragment
    }

    /**
     * Bibs reduce to "bib", while promos keep their title and two labels, so a single list
     * compares both order and content.
     */
    private fun rows(fragment: SearchFragment) = fragment.searchAdapter.currentList.map {
        when (it) {
            is BibItem -> "bib"
            is PromoItem -> "promo ${it.promos.title} (${it.promos.libraryRecommendedLabel}, ${it.promos.contentTypeLabel})"
            is PromoDisclaimerItem -> "disclaimer ${it.label}"
            else -> it.toString()
        }
    }

    @Test
    fun searchShowsThePromoCardsAndATapOpensTheCard() {
        val fragment = search("river")

        // Five results: the first matching promo goes before the third, with its disclaimer.
        assertEquals(listOf("bib", "bib", "promo Staff picks for winter (Staff pick, Blog)", "disclaimer Why am I seeing this?",
            "bib", "bib", "bib"), rows(fragment))
        // The promo row, scrolled into the short list (its card drawn by Compose).
        val list = fragment.binding!!.searchResultsLayout.searchResults
        // Scrolls the promo at position 2 into view so it gets a holder.
        list.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = list.findViewHolderForAdapterPosition(2) as PromoHolder
        // The card shows whole: its image's height at least, its type and title inside its edges.
        val card = holder.binding.composeView
        // At least 64 dp in pixels: 64 px at density 1.0, 128 px at 2.0.
        assertTrue(card.height >= (64 * card.resources.displayMetrics.density).toInt())
        // Flattens the semantics tree with each parent ahead of its children.
        fun texts(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { texts(it) }
        // Reads the unmerged tree so each text node keeps its own bounds in root coordinates.
        val shown = texts((card.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.let { it to n.boundsInRoot } }
        assertEquals(listOf("BLOG", "Staff picks for winter"), shown.map { it.first })
        // Every text lies below the card's top edge and within its height, with a nonzero height.
        assertTrue(shown.toString(), shown.all { (_, b) -> b.top > 0f && b.bottom <= card.height && b.height > 0f })

        (holder.callback as ItemClickCallback).onItemClick(fragment.searchAdapter.currentList[2])
        // Runs the navigation the click posted.
        shadowOf(Looper.getMainLooper()).idle()
        // The top back stack entry is the page that opened, along with its arguments.
        val page = host.navController.currentBackStackEntry!!
        assertEquals(R.id.webViewFragment, page.destination.id)
        // The url sits in the hashMap of the Arguments parcelable stored under values.
        assertEquals("https://riverside.example.org/blog/staff-picks-for-winter", (page.arguments!!.getParcelable<Arguments>("values"))!!.hashMap["url"])
    }

    @Test
    fun aSearchNoPromoMatchesShowsNone() {
        // atlas matches one title and no promo, so the list holds one bib row and no disclaimer.
        assertEquals(listOf("bib"), rows(search("atlas")))
    }
}
