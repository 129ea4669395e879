package com.selsanex.ui.fragments.mainfragments.home

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlag2
import app.errors.LoginRepository
import app.outcome.LoginSuccess
import app.ratings.RatingBottomSheetFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.R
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

/** The home rating shelf: a title's rate button opens the rating sheet; a picked rating is stored at the library and shown on the row. */
@RunWith(RobolectricTestRunner::class)
class HomeRatingTest {
    @get:Rule val session = StandInSession()

    @After fun ratingShelfOff() { FirebaseRemoteConfig.getInstance().values.remove(FeatureFlag2.RATE_SHELVES.key) }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    @Test
    fun aRatingPickedOnTheRatingShelfIsStoredAndShown() {
        FirebaseRemoteConfig.getInstance().values[FeatureFlag2.RATE_SHELVES.key] = "true"
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val storage = graph.sharedPreferenceStorage.get()
        val repository = session.repository(storage)
        val login = runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }
        runBlocking { (repository as LoginRepository).getAddShelfResponse("completed", "S1C102") }

        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        var rate: View? = null
        idleUntil { layout(home.requireView()); rate = home.requireView().findViewById(R.id.rating); rate != null }
        rate!!.performClick()

        var sheet: RatingBottomSheetFragment? = null
        idleUntil { sheet = home.childFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().firstOrNull(); sheet?.view != null }
        val rows = sheet!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1000, 3000); rows.childCount > 7 }
        // The rows run from half a star to five stars, then no rating: the eighth is four stars.
        rows.getChildAt(7).performClick()

        idleUntil { session.server.userRating("S1C102") != null && !sheet!!.isAdded }
        assertEquals(80, session.server.userRating("S1C102"))
        assertFalse("the sheet closes once the rating is stored", sheet!!.isAdded)
        val stars = { home.requireView().findViewById<AppCompatRatingBar>(R.id.user_rating)!!.rating }
        idleUntil { layout(home.requireView()); stars() == 4f }
        assertEquals(4f, stars())
    }
}
