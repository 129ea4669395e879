/*
 * Shows FeedbackInputSuccessFragment as a dialog destination in a ScreenHost, on a hand-built
 * graph with a settings start, an empty form screen and the success dialog. setUp loads the
 * library's information, builds the graph, then goes to the form and on to the success screen,
 * leaving settings, form and success on the back stack. Tests find the dialog in the nav host's
 * child fragment manager and check where back leads and that the dialog still shows without
 * branding.
 */
package com.selsanex.ui.fragments.feedback.input.success

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import app.feedback.ToFeedbackInputSuccess
import com.selsanex.R
import com.selsanex.helpers.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The feedback finish screen over settings and the feedback form (empty screens here). */
@RunWith(RobolectricTestRunner::class)
class FeedbackInputSuccessScreenTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost
    /**
     * Its actionId is both the form's action id and the dialog's destination id.
     */
    private val success = ToFeedbackInputSuccess(Presenter.FEEDBACK_INPUT)
    /**
     * The form destination has no resource id, so one is generated at run time.
     */
    private val form = View.generateViewId()

    @Before
    fun setUp() {
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.navController.graph = host.navController.createGraph(startDestination = R.id.actionToHomeSettings) {
            fragment<Fragment>(R.id.actionToHomeSettings)
            fragment<Fragment>(form) { action(success.actionId) { destinationId = success.actionId } }
            dialog<FeedbackInputSuccessFragment>(success.actionId)
        }
        host.navController.navigate(form)
        host.navController.navigate(success.actionId, success.arguments)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single fails if the dialog is missing or was added twice.
     */
    private fun screen() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        .fragments.filterIsInstance<FeedbackInputSuccessFragment>().single()

    @Test
    fun backKeyReturnsToSettings() {
        val dialog = screen().requireDialog()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        // Back from the success screen skips the form and lands on settings.
        assertEquals(R.id.actionToHomeSettings, host.navController.currentDestination!!.id)
    }

    @Test
    fun aLibraryWithNoBrandColourStillShowsTheScreen() {
        val storage = session.appGraph().sharedPreferenceStorage.get()
        // copy keeps the rest of the gateway data and drops only the branding.
        storage.libraryGatewayData = storage.getLibraryGatewayData()!!.copy(branding = null)
        // Pops the success dialog so the next navigate builds a new one after the branding was
        // cleared.
        host.navController.popBackStack()
        host.navController.navigate(success.actionId, success.arguments)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen().requireDialog().isShowing)
    }
}
