/*
 * Tests the My Shelves tab for a patron signed in through the user-session manager, after the
 * library information is loaded and two remote config values are put. Each test opens the tab on a
 * new ScreenHost whose navigation graph holds only MyShelvesFragment and a plain Fragment under
 * the id in web, so a tap that leaves the tab can be checked by destination id. rows polls the
 * main looper until the shelves list is filled, lays it out at a fixed size and returns its row
 * views. texts flattens one row into its visible non-empty strings, which the tests compare in
 * order.
 */
package com.selsanex.ui.fragments.mainfragments.shelves

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.errors.LoginRepository
import com.selsanex.R
import com.selsanex.helpers.Arguments
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.viewhelpers.NavigationFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The My Shelves tab against the stand-in, for a signed-in patron. */
@RunWith(RobolectricTestRunner::class)
class MyShelvesScreenTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    /**
     * Destination id of the plain Fragment that receives navigation away from the tab; the
     * carousel test expects to land here.
     */
    private val web = 2131362800

    @Before
    fun setUp() {
        val graph = session.appGraph()
        // The remote config map is shared by the whole process, so tearDown clears it after every
        // test.
        FirebaseRemoteConfig.getInstance().values.putAll(mapOf("libraryPropertyMeasurementId" to "G-LIB", "libraryPropertyClientSecret" to "lib-secret"))
        runBlocking {
            graph.createLibraryInfoService().loadLibraryInformation()
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        open()
    }

    /** The My Shelves tab on a new host. */
    private fun open() {
        // setup() drives the activity to resumed, so its navController exists before a graph is
        // set; the second test calls open again to get a new host and a new fragment.
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.createGraph(startDestination = R.id.navigation_lists) {
            fragment<MyShelvesFragment>(R.id.navigation_lists)
            fragment<Fragment>(web)
        }
        // Runs the pending fragment transaction, so MyShelvesFragment is attached before rows
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = FirebaseRemoteConfig.getInstance().values.clear()

    /**
     * Depth-first with each parent before its children: a root holding two leaves yields root,
     * first leaf, second leaf.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown drops views that are hidden themselves or under a hidden ancestor, and empty strings
     * are dropped, so a row reads as its visible text only.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotEmpty() }

    /** The list's rows once the shelves are loaded. */
    private fun rows(): List<View> {
        // The nav host is the primary navigation fragment; single() fails the test unless exactly
        // one MyShelvesFragment is attached.
        val screen = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MyShelvesFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        var list: RecyclerView? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The shelves load in the background, so the list may be absent or short at first; the
            // first RecyclerView with more than three items counts as loaded, and the loop retries
            // every 20 ms for up to ten seconds.
            list = screen.view?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull { (it.adapter?.itemCount ?: 0) > 3 }
            if (list != null) break
            Thread.sleep(20)
        }
        // Plain ints passed as measure specs carry the UNSPECIFIED mode; measuring and laying out
        // creates the child views, without which childCount would stay zero.
        list!!.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun listsThePatronsShelvesAndTheTitlesForLater() {
        val shown = rows().map { texts(it) }
        assertEquals(listOf("For later", "1"), shown[0])
        assertEquals(listOf("In progress", "1"), shown[1])
        assertEquals(listOf("Completed", "0"), shown[2])
        assertEquals(listOf("For later"), shown[3])
        assertEquals(listOf("Mountain Kitchen", "View all"), shown[4])
    }

    @Test
    fun anEndedSessionIsSignedInAgainAndTheShelvesListed() {
        // Adds one more title to the for-later shelf on the server, so its count can only read 2
        // if the list shown after signing in again came from the server.
        runBlocking { (session.repository(session.appGraph().sharedPreferenceStorage.get()) as LoginRepository).getAddShelfResponse("for_later", "S1C106") }
        // The library's server ends the session (as a timeout does); the tab opened again signs in again.
        session.server.endSessions()
        // A new host is needed because the earlier fragment still holds the list loaded before the
        // session ended.
        open()
        assertEquals(listOf("For later", "2"), texts(rows()[0]))
    }

    @Test
    fun aTitleForLaterOpensItsPageAndItsTapIsLogged() {
        // The last row holds the carousel of titles for later; single() fails unless it nests
        // exactly one RecyclerView.
        val carousel = views(rows().last()).filterIsInstance<RecyclerView>().single()
        carousel.measure(1080, 400)
        carousel.layout(0, 0, 1080, 400)
        carousel.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(web, entry.destination.id)
        assertEquals(NavigationFlow.BIBS, entry.arguments!!.get("link"))
        assertEquals("S1C105", (entry.arguments!!.get("values") as Arguments).hashMap["bibId"])
        // Each analytics hit carries an "events" array; all hits are flattened and the first event
        // named "action" is taken as the logged tap.
        val action = waitFor { session.server.analytics.flatMap { it["events"].asJsonArray }.map { it.asJsonObject }.firstOrNull { it["name"].asString == "action" } }
        assertEquals("S1C105", action["params"].asJsonObject["bib_id"].asString)
    }

    /** [value] once it is non-null, the main looper run meanwhile. */
    private fun <T> waitFor(value: () -> T?): T {
        // Polls for up to ten seconds; after the deadline value is called once more, and a null
        // there throws, which fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value()!!
    }
}
