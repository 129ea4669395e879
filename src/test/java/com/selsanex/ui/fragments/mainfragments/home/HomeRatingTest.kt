/*
 * Checks the rating shelf on the home tab with the rate-shelves remote flag set. The first test
 * adds a completed title, attaches a HomeFragment directly, taps the title's rate button, and
 * picks a row in the rating sheet. It then expects the server to hold the rating, the sheet to
 * close, and the row's stars to show it. The second test rates the title before MainActivity
 * starts, expects its stars on first display, and re-rates it. It then expects an updated state,
 * and the new stars after leaving the home tab and coming back. Both tests pair a stored 80 with 4
 * stars and 60 with 3.
 */
package com.selsanex.ui.fragments.mainfragments.home

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlag2
import app.errors.LoginRepository
import app.outcome.LoginSuccess
import app.ratings.RatingBottomSheetFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.RatingState
import com.selsanex.R
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph
import standin.signedInGraph

/**
 * The home rating shelf: a title's rate button opens the rating sheet; a picked rating is stored at the library and shown on the row.
 * A title rated before shows its stars when the home is built and its rating is updated, not posted anew; the stars stay after My Shelves and back.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRatingTest {
    @get:Rule val session = StandInSession()

    /**
     * The flag lives in the shared remote config instance's values, so it is removed after each
     * test so later tests do not inherit it.
     */
    @After fun ratingShelfOff() { FirebaseRemoteConfig.getInstance().values.remove(FeatureFlag2.RATE_SHELVES.key) }

    /**
     * Up to 250 rounds of about 20 ms; unlike an asserting wait it returns silently on timeout,
     * leaving the checks after it to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * An exact 1080 by 4000 pass binds the home's list rows, so row views such as the rate button
     * can be found.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    @Test
    fun aRatingPickedOnTheRatingShelfIsStoredAndShown() {
        // The flag must be set before the home is built.
        FirebaseRemoteConfig.getInstance().values[FeatureFlag2.RATE_SHELVES.key] = "true"
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val storage = graph.sharedPreferenceStorage.get()
        val repository = session.repository(storage)
        val login = runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }
        // Adds the title S1C102 to the "completed" shelf at the server, so the home has a title to
        // rate.
        runBlocking { (repository as LoginRepository).getAddShelfResponse("completed", "S1C102") }

        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val home = HomeFragment()
        // The home is attached straight to the content view with commitNow, without a navigation
        // graph.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        var rate: View? = null
        // Layout is repeated each round, because the rate button only exists once the list has
        // bound its rows.
        idleUntil { layout(home.requireView()); rate = home.requireView().findViewById(R.id.rating); rate != null }
        rate!!.performClick()

        var sheet: RatingBottomSheetFragment? = null
        // The sheet is a child fragment of the home; it is ready once its view exists.
        idleUntil { sheet = home.childFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().firstOrNull(); sheet?.view != null }
        val rows = sheet!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // measure(0, 0) is an UNSPECIFIED pass; more than seven children must exist before index 7
        // can be tapped.
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1000, 3000); rows.childCount > 7 }
        // The rows run from half a star to five stars, then no rating: the eighth is four stars.
        rows.getChildAt(7).performClick()

        // Both conditions are awaited: the server has the rating and the sheet has been removed.
        idleUntil { session.server.userRating("S1C102") != null && !sheet!!.isAdded }
        assertEquals(80, session.server.userRating("S1C102"))
        assertFalse("the sheet closes once the rating is stored", sheet!!.isAdded)
        // The rating bar is looked up on every call, because the row can be bound again after the
        // rating changes.
        val stars = { home.requireView().findViewById<AppCompatRatingBar>(R.id.user_rating)!!.rating }
        idleUntil { layout(home.requireView()); stars() == 4f }
        assertEquals(4f, stars())
    }

    @Test
    fun aTitleRatedBeforeShowsItsStarsAndItsRatingIsUpdated() {
        FirebaseRemoteConfig.getInstance().values[FeatureFlag2.RATE_SHELVES.key] = "true"
        val repository = session.repository(session.signedInGraph().sharedPreferenceStorage.get()) as LoginRepository
        // The title is shelved and rated 80 before the activity exists, so the first build must
        // already show 4 stars.
        runBlocking { repository.getAddShelfResponse("completed", "S1C102"); repository.updateRating("S1C102", 80) }
        // Unlike the first test, the full MainActivity with its nav host is used, so switching
        // tabs rebuilds the home.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // Read through the nav host on every call, because tab switches replace the home fragment.
        val home = { host.childFragmentManager.primaryNavigationFragment as HomeFragment }
        // Null while no home view exists; otherwise the view is laid out first so its rows are
        // bound.
        val stars = { home().view?.also(::layout)?.findViewById<AppCompatRatingBar>(R.id.user_rating)?.rating }
        idleUntil { stars() == 4f }
        assertEquals(4f, stars())

        home().requireView().findViewById<View>(R.id.rating)!!.performClick()
        var sheet: RatingBottomSheetFragment? = null
        idleUntil { sheet = home().childFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().firstOrNull(); sheet?.view != null }
        val rows = sheet!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1000, 3000); rows.childCount > 7 }
        // The sixth row is three stars.
        rows.getChildAt(5).performClick()
        // Stored, the rating opens the comment dialog as an updated one.
        val dialog = { host.navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.ratingCommentDialog } }
        idleUntil { dialog() != null }
        assertEquals(60, session.server.userRating("S1C102"))
        // The title was rated before, so the dialog receives UPDATED rather than a new-rating
        // state.
        assertEquals(RatingState.UPDATED, dialog()!!.arguments!!.get("ratingState"))

        activity.binding.bottomNav.selectedItemId = R.id.navigation_lists
        // Waits until another tab's fragment has a view, so the home has really been replaced
        // before going back.
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.let { it !is HomeFragment && it.view != null } == true }
        activity.binding.bottomNav.selectedItemId = R.id.navigation_portal
        idleUntil { stars() == 3f }
        assertEquals(3f, stars())
    }
}
