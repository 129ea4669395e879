/*
 * Checks where CustomInitialActivity leads for each start state. Each test builds the activity and
 * then polls for the activity it starts. A new StandInServer is started before each test and
 * stopped after it, with library.api.url pointing at it. The state that decides the route, such as
 * a stored credential, the maintenance flag or a shadowed update manager, is set before the splash
 * is built.
 */
package com.selsanex

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.credentials.Credential
import app.credentials.EncryptedCredentialStore
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.activities.splash.CustomInitialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.SoftwareKeyStore
import standin.StandInServer
import java.nio.file.Paths

/** The start's routes: onboarding for nobody, the main screen's five tabs for a stored session, maintenance with refresh. */
@RunWith(RobolectricTestRunner::class)
class StartRoutesTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server.
     */
    private val server = StandInServer(Paths.get("stubs/server/data.json"))
    /**
     * Read through a getter, so it always returns the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        System.setProperty("library.api.url", server.start(0))
        SoftwareKeyStore.install()
    }

    @After
    fun stopServer() = server.stop()

    /** Launches the splash and waits for the activity it starts (null if none within five seconds). */
    private fun nextStarted(): Intent? {
        // Only polls; the caller has already built the splash. Each 20 ms round idles the main
        // looper and takes the next started intent, giving up at the five-second deadline.
        val until = System.currentTimeMillis() + 5000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(app).nextStartedActivity
        }
        return next
    }

    @Test
    fun nobodySignedInGoesToOnboarding() {
        Robolectric.buildActivity(CustomInitialActivity::class.java).setup()
        assertEquals(OnboardingActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** Play's factory handing the start Play's fake manager, on which the store offers no update. */
    @Implements(AppUpdateManagerFactory::class, isInAndroidSdk = false)
    class NoUpdateOffered {
        companion object {
            /**
             * Robolectric routes AppUpdateManagerFactory.create here, so the start gets a
             * FakeAppUpdateManager already set to report no update; isInAndroidSdk is false
             * because the class comes from Play's library, not the SDK.
             */
            @JvmStatic @Implementation fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply { setUpdateNotAvailable() }
        }
    }

    @Test @Config(shadows = [NoUpdateOffered::class])
    fun noUpdateOfferedGoesOnToOnboarding() {
        Robolectric.buildActivity(CustomInitialActivity::class.java).setup()
        assertEquals(OnboardingActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun storedSessionGoesToTheMainScreenWithItsFiveTabs() {
        // The credential is written before the splash is built, so the start finds a stored
        // session.
        EncryptedCredentialStore(app).credential = Credential("21000000000011", "1234")
        Robolectric.buildActivity(CustomInitialActivity::class.java).setup()
        val intent = nextStarted()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val menu = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().binding.bottomNav.menu
        // Tab titles are read in menu order, so the test checks their order as well as the names.
        assertEquals(listOf("Home", "Borrowing", "Search", "My shelves", "Locations"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    @Test
    fun maintenanceShowsRefreshWhichRetries() {
        server.maintenance = true
        val splash = Robolectric.buildActivity(CustomInitialActivity::class.java).setup().get()
        // With maintenance on no activity starts, so nextStarted returns null, but only after its
        // full five seconds.
        assertNull(nextStarted())
        val refresh = findText(splash.window.decorView, "Try again")!!
        // Maintenance is switched off before the click, so the retry reaches a working server and
        // goes on to onboarding.
        server.maintenance = false
        refresh.performClick()
        assertEquals(OnboardingActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    private fun findText(view: View, text: String): View? {
        // Returns the first shown TextView whose text matches exactly, searching depth-first.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
