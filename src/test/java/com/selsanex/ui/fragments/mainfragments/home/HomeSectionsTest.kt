/*
 * Checks the home tab's dashboard sections inside a full MainActivity. openHome loads library
 * information, signs in with each given card, starts the activity, and waits for the shelves state
 * and a BLOGS section. back pops to the portal destination and waits for the recreated home to
 * load again. The tests cover: the On order card opening a filtered search; sections staying
 * unique and in the same order across repeated returns; a customized order surviving a return; and
 * the greeting naming the last card switched to.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.library.ShelvesInfoEvent
import app.search.ui.BibItem
import app.strings2.HomeStringKey
import app.ui.binding.SearchHeaderBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.R
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment
import searchresult.SearchResultViewHolder
import standin.StandInSession
import standin.appGraph

/** The home tab's sections in the app's graph, for a patron signed in on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {
    @get:Rule val session = StandInSession()
    private lateinit var navHost: NavHostFragment
    /**
     * A getter, so every use reads the nav host stored by the latest openHome.
     */
    private val navController get() = navHost.navController

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls for up to 20 seconds without asserting; callers check the outcome themselves.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * The tall 8000 px layout lets the home attach all its sections at once; draining afterwards
     * runs work posted during layout.
     */
    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null while the primary fragment is not a HomeFragment, for example while the home is
     * recreated after navigation.
     */
    private fun homeOrNull() = navHost.childFragmentManager.primaryNavigationFragment as? HomeFragment

    private fun home() = homeOrNull()!!

    /**
     * Section types in display order, or an empty list when there is no home or no sections value
     * yet.
     */
    private fun types() = homeOrNull()?.homeViewModel?.dashboardSections?.value.orEmpty().map { it.type }

    /** Signed in with each of [cards] in turn, the home tab open with its sections loaded. */
    private fun openHome(vararg cards: Pair<String, String>) {
        val graph = session.appGraph()
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            // Cards are switched in argument order with FROM_LOGIN; the last one ends up signed
            // in.
            cards.forEach { graph.userSessionManager.get().switchCard(it.first, it.second, NavigationTransition.FROM_LOGIN) }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // Opening counts as done once the library state is ShelvesInfoEvent and the section types
        // include BLOGS.
        waitFor { homeOrNull()?.homeViewModel?.libraryState?.value is ShelvesInfoEvent && DashboardSectionType.BLOGS in types() }
    }

    private fun back() {
        navController.popBackStack()
        // The portal destination and a home that has finished loading are both awaited; the fixed
        // sleep and drain after them run late posted work.
        waitFor { navController.currentDestination!!.id == R.id.navigation_portal && homeOrNull()?.homeViewModel?.libraryState?.value is ShelvesInfoEvent }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOnOrderCardOpensItsSearchOnce() {
        openHome("21000000000011" to "1234")
        val root = home().requireView()
        layout(root)
        // Every view whose text is "On order" is mapped to its nearest clickable ancestor (itself
        // included), and the last such match in depth-first order is tapped.
        val card = views(root).filter { (it as? TextView)?.text?.toString() == "On order" }
            .mapNotNull { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.last()
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_searchfragment, navController.currentDestination!!.id)
        // The card passes its title to the search destination as the "title" argument.
        assertEquals("On order", navController.currentBackStackEntry!!.arguments!!.getString("title"))
        // The titles on order added within 180 days, newest first; The River Atlas is not on order, Space Rivers is too old.
        val search = navHost.childFragmentManager.primaryNavigationFragment as SearchFragment
        val list = search.binding!!.searchResultsLayout.searchResults
        waitFor { layout(list); list.findViewHolderForAdapterPosition(0) != null }
        // Only BibItem entries of the adapter list count, so headers or other row types are
        // ignored.
        assertEquals(listOf("Mountain Kitchen", "Little River Fox"), search.searchAdapter.currentList.filterIsInstance<BibItem>().map { it.searchBibData.title })
        // The casts throw if position 0 is not a SearchResultViewHolder bound with
        // SearchHeaderBinding.
        val row = (list.findViewHolderForAdapterPosition(0) as SearchResultViewHolder).binding as SearchHeaderBinding
        assertEquals("Mountain Kitchen", row.headerItemBinding.titleView.text.toString())
        back()
        assertEquals(R.id.navigation_portal, navController.currentDestination!!.id)
    }

    @Test
    fun eachSectionShowsOnceWhenHomeIsOpenedAgain() {
        openHome("21000000000011" to "1234")
        val first = types()
        // Three round trips through the settings destination, each waiting for the sections to
        // reload.
        repeat(3) {
            navController.navigate(R.id.actionToHomeSettings)
            shadowOf(Looper.getMainLooper()).idle()
            back()
            waitFor { DashboardSectionType.BLOGS in types() }
        }
        // Every return gives exactly the first order, and that order has no repeated type.
        assertEquals(first, types())
        assertEquals(first.distinct(), first)
        assertTrue(first.toString(), first.containsAll(listOf(DashboardSectionType.EVENTS, DashboardSectionType.ONLINE_RESOURCES, DashboardSectionType.NEWS)))
    }

    @Test
    fun theCustomizedOrderShowsOnReturn() {
        val flags = FirebaseRemoteConfig.getInstance().values
        // Customization is turned on through the shared remote config values and removed in
        // finally, even when a check fails.
        flags["isHomeCustomizationEnabled"] = "true"
        try {
            openHome("21000000000011" to "1234")
            // Before customization, BIBS is first and FOR_LATER_SHELF second.
            assertEquals(listOf(DashboardSectionType.BIBS, DashboardSectionType.FOR_LATER_SHELF), types().take(2))
            navController.navigate(R.id.actionToHomeSettings)
            navController.navigate(R.id.toCustomizeHomeScreen)
            shadowOf(Looper.getMainLooper()).idle()
            val screen = navHost.childFragmentManager
                .fragments.filterIsInstance<CustomizeHomeScreenFragment>().single()
            // The view model is taken from the customization screen's store with the activity's
            // default factory, so it is the one the screen uses.
            val viewModel = androidx.lifecycle.ViewModelProvider(screen, screen.requireActivity().defaultViewModelProviderFactory)[app.adapter.HomeViewModel::class.java]
            assertTrue(viewModel.sections.map { it.header }.toString(), viewModel.sections.map { it.header }.containsAll(
                listOf(HomeStringKey.EVENTS, HomeStringKey.ONLINE_RESOURCES, HomeStringKey.NEWS, HomeStringKey.BLOG_POSTS)))
            // The on-order row goes up over new-at-the-library, and the changes are saved.
            val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            // Tapping the up button at position 1 moves that row to position 0.
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.up_button)!!.performClick()
            repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            val buttons = screen.requireView().findViewById<ViewGroup>(R.id.confirm_button_container)!!
            // The last child of the confirm container is tapped to save the changes.
            buttons.getChildAt(buttons.childCount - 1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            back()
            // After saving, the home's order changes from BIBS first to ON_ORDER first, with BIBS
            // second.
            waitFor { types().firstOrNull() == DashboardSectionType.ON_ORDER }
            assertEquals(listOf(DashboardSectionType.ON_ORDER, DashboardSectionType.BIBS), types().take(2))
        } finally {
            flags.remove("isHomeCustomizationEnabled")
        }
    }

    @Test
    fun theGreetingNamesTheCardSwitchedTo() {
        // The server must accept a second card, or the second switch in openHome could not take
        // effect.
        session.server.multipleAccounts = true
        openHome("21000000000011" to "1234", "21000000000029" to "4321")
        waitFor { home().homeViewModel.personalizedTitle.value != null }
        // The second card was switched to last, so the greeting names its holder.
        assertEquals("Hello, Ben Borrower", home().homeViewModel.personalizedTitle.value)
    }
}
