/*
 * Checks analytics delivery against the server that StandInSession runs, plus one timer rule. The
 * first test builds the GA4 client by hand and points it at the server through the
 * analytics.api.url system property. It then logs one page view and expects two recorded requests,
 * one per property. The timer test checks that time paused before is carried through repeated
 * ElapsedTimeTask runs. The last test starts OnboardingActivity over the app graph with Remote
 * Config values set in place. The network tests poll the server's recorded list while idling the
 * main looper, giving up after ten seconds, and undo their global settings in finally blocks.
 */
package app.account

import android.os.Looper
import app.library.ElapsedTimeTask
import app.library.LibraryInformationProvider
import app.library.ObjectHolder
import com.bc.analytics.AnalyticsManager
import com.bc.analytics.di.modules.AnalyticsManagerModule
import com.bc.analytics.helpers.AnalyticsEngineImpl
import com.bc.analytics.helpers.GA4Keys
import com.bc.analytics.helpers.GA4KeysData
import com.bc.analytics.helpers.GA4MPClientImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph
import standin.testStorage
import java.util.Date

/**
 * A page view goes to the app's property in full and to the library's without the blocked keys; from the start, onboarding's
 * page view reaches the stand-in's endpoint through the application's graph once Remote Config names the library's property.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsViewModelTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test; the tests read its url
     * and the analytics requests its server recorded.
     */
    @get:Rule val session = StandInSession()

    @Test
    fun pageViewReachesBothProperties() {
        // Set before provideAnalyticsService is called so the requests go to session.url; the
        // finally block clears it so later tests see no override.
        System.setProperty("analytics.api.url", session.url)
        try {
            // The app property's pair comes from measurementId and secretKey; GA4KeysData takes
            // the library's pair as secret then id, as the second query check shows: lib-secret
            // becomes api_secret and G-LIB becomes measurement_id.
            val keys = object : GA4Keys {
                override val measurementId = "G-APP"
                override val secretKey = "app-secret"
                override val libraryPropertyKeys = GA4KeysData("lib-secret", "G-LIB")
            }
            val client = GA4MPClientImpl(AnalyticsManagerModule().provideAnalyticsService(), keys)
            // The only library data is a parsed domain of riverside, and loadLibraryInformation
            // gives null; that domain reappears below as the subdomain parameter.
            val library = object : LibraryInformationProvider {
                override var libraryInformation: LibraryInformation? =
                    Gson().fromJson("""{"domain":"riverside"}""", LibraryInformation::class.java)
                override suspend fun loadLibraryInformation() = null
            }
            val viewModel = AnalyticsViewModel(testStorage(),
                AnalyticsManager(AnalyticsEngineImpl(client)), ObjectHolder(), library)

            // One call must yield two requests, so the loop waits for two entries; if it times
            // out, the destructuring below fails because the list is too short.
            viewModel.logPageView(AnalyticsScreenName.HOME)
            val deadline = System.currentTimeMillis() + 10_000
            while (session.server.analytics.size < 2 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // Order matters: the first recorded request is read as the app property's, the second
            // as the library's.
            val (app, lib) = session.server.analytics
            assertEquals("api_secret=app-secret&measurement_id=G-APP", app["_query"].asString)
            assertEquals("api_secret=lib-secret&measurement_id=G-LIB", lib["_query"].asString)
            assertTrue(app["client_id"].asString.startsWith("GA1.1."))
            val event = app["events"].asJsonArray[0].asJsonObject
            assertEquals("page_view", event["name"].asString)
            val params = event["params"].asJsonObject
            assertEquals("/home", params["page_location"].asString)
            // No page was logged before HOME in this test, yet the referrer is /splash.
            assertEquals("/splash", params["page_referrer"].asString)
            assertEquals("riverside", params["subdomain"].asString)
            val libParams = lib["events"].asJsonArray[0].asJsonObject["params"].asJsonObject
            assertEquals("Home", libParams["page_title"].asString)
            // The library copy keeps page_title but has neither subdomain nor product_version.
            assertFalse(libParams.has("subdomain") || libParams.has("product_version"))
        } finally {
            System.clearProperty("analytics.api.url")
        }
    }

    @Test
    fun timeCarriedOverAPauseStaysInLaterTicks() {
        // Worked numbers: start 3000 ms ago plus 2000 ms paused gives about 5000 per run; a second
        // run that added the pause again would reach about 7000 and miss the 5000..6000 range.
        val timer = ObjectHolder().apply { startTime = Date(System.currentTimeMillis() - 3000); pausedMillis = 2000L }
        val tick = ElapsedTimeTask(timer)
        tick.run()
        tick.run()
        assertTrue("elapsed ${timer.elapsedMillis}", timer.elapsedMillis!! in 5000L..6000L)
    }

    @Test
    fun onboardingsPageViewReachesTheStandInThroughTheAppsGraph() {
        // The graph is set up before the activity is built; the two config values are written
        // straight into the values map, with no fetch, and cleared in finally.
        session.appGraph()
        val config = FirebaseRemoteConfig.getInstance().values
        config["libraryPropertyMeasurementId"] = "G-LIB"
        config["libraryPropertyClientSecret"] = "lib-secret"
        try {
            Robolectric.buildActivity(OnboardingActivity::class.java).setup()
            val deadline = System.currentTimeMillis() + 10_000
            // Waits for the first request only; single() then fails if onboarding sent none or
            // more than one, and the query proves the library keys from the config were used.
            while (session.server.analytics.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val sent = session.server.analytics.single()
            assertEquals("api_secret=lib-secret&measurement_id=G-LIB", sent["_query"].asString)
            val event = sent["events"].asJsonArray[0].asJsonObject
            assertEquals("page_view", event["name"].asString)
            assertEquals("Onboarding", event["params"].asJsonObject["page_title"].asString)
        } finally {
            config.clear()
        }
    }
}
