/*
 * Runs the feedback form inside ScreenHost with the app's main navigation graph, started at
 * settings, so the form is reached the way a user gets there: settings' Feedback row, then a topic
 * in the list. openForm must run first in every test, because it signs in and stores the activity
 * in host, which screen reads. tap finds a TextView by its text and clicks the nearest ancestor
 * that has a click listener. waitFor idles the main looper until the topics load or the send
 * completes. The tests check when Send is enabled, the body the session's server receives, and the
 * error dialog shown when the server is in maintenance.
 */
package com.selsanex.ui.fragments.feedback.input

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.selsanex.R
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment
import com.selsanex.ui.fragments.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph
import standin.signedInGraph

/** The feedback form in the app's graph: from settings' Feedback row and a topic of the list, sent to the stand-in library. */
@RunWith(RobolectricTestRunner::class)
class FeedbackInputScreenTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Flattens the tree depth first with the view itself first, so views and texts keep layout
     * order.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only shown TextViews with non-empty text, so hidden or blank labels never enter the
     * compared lists.
     */
    private fun texts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }

    private fun tap(root: View, text: String) {
        val row = views(root).first { it is TextView && it.text.toString() == text }
        // Walks up from the label to the first view with a click listener, since the listener may
        // sit on a container rather than on the label; first throws if no ancestor has one.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Allows 30 seconds for the topic list and the send to complete.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * The screens sit in the child manager of the primary navigation fragment; single() fails on
     * zero matches or several.
     */
    private inline fun <reified T> screen() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Signs the stand-in's patron in, opens settings in the app's graph, taps Feedback and the topic "Our collection". */
    private fun openForm(): View {
        // Signs in before the activity is built, so settings and the list open for a patron.
        val graph = session.signedInGraph()
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val navigation = host.navController.navInflater.inflate(R.navigation.main_navigation)
        // Starting at the settings destination skips the home screen; the thanks screen's Done is
        // expected to return to this id.
        navigation.setStartDestination(R.id.actionToHomeSettings)
        host.navController.graph = navigation
        idle()
        tap(screen<SettingsFragment>().requireView(), "Feedback")
        val list = screen<FeedbackListFragment>().requireView()
        waitFor { texts(list).contains("Our collection") }
        tap(list, "Our collection")
        assertEquals(R.id.feedbackInputFragment, host.navController.currentDestination!!.id)
        return screen<FeedbackInputFragment>().requireView()
    }

    private fun fill(form: View) {
        tap(form, "Positive")
        // The form has exactly one EditText, the comment field.
        views(form).filterIsInstance<EditText>().single().setText("More graphic novels, please")
        idle()
    }

    @Test
    fun aTopicOpensItsFormWithTheFeelingsAndSendWaitsForAFeelingAndAComment() {
        val form = openForm()
        assertEquals(listOf("Our collection", "How do you like Library?", "Positive", "Mixed", "Negative", "Send"), texts(form))
        assertEquals("Our collection", views(form).filterIsInstance<Toolbar>().single().title)
        val send = views(form).filterIsInstance<MaterialButton>().single()
        // Send stays disabled until a feeling and a comment are both given, which fill supplies.
        assertEquals(false, send.isEnabled)
        fill(form)
        assertEquals(true, send.isEnabled)
    }

    @Test
    fun sentFeedbackReachesTheLibraryAndTheFinishScreenOpens() {
        val form = openForm()
        fill(form)
        views(form).filterIsInstance<MaterialButton>().single().performClick()
        // Sending is asynchronous, so the destination is polled.
        waitFor { host.navController.currentDestination!!.id == R.id.feedbackInputSuccessFragment }
        val sent = session.server.feedback.single()
        // "collection" is the category key sent for the topic shown as "Our collection".
        assertEquals("collection" to "More graphic novels, please", sent.get("category").asString to sent.get("comment").asString)
        assertEquals("positive", sent.get("feeling").asString)
        // The thanks screen shows its title and subtitle; Done leaves the sent form for settings.
        val thanks = screen<com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment>().requireView()
        assertEquals(listOf("Thank you!", "Your feedback helps us improve.", "Done"), texts(thanks))
        tap(thanks, "Done")
        assertEquals(R.id.actionToHomeSettings, host.navController.currentDestination!!.id)
    }

    @Test
    fun aRefusedSendingShowsTheErrorAndKeepsTheForm() {
        val form = openForm()
        fill(form)
        // Maintenance is switched on only after the form is filled, so only the send itself is
        // refused.
        session.server.maintenance = true
        views(form).filterIsInstance<MaterialButton>().single().performClick()
        waitFor { ShadowDialog.getLatestDialog() is MaterialDialog }
        assertEquals(listOf("Something went wrong on our side. Please try again later.", "OK"), texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(R.id.feedbackInputFragment, host.navController.currentDestination!!.id)
        // An empty list confirms the refused send was not recorded.
        assertTrue(session.server.feedback.isEmpty())
    }
}
