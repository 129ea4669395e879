/*
 * Tests the rating comment dialog reached from the home screen's rating shelf. openDialogAndType
 * turns the rating shelves flag on, signs in, checks the free-text permission and puts a title on
 * the completed shelf. It then adds HomeFragment straight into the content view of a host whose
 * graph is main_navigation started at the settings destination, rates the title through rate,
 * waits for RatingCommentDialogFragment and types a comment. rate finds the rating view, opens the
 * bottom sheet, clicks one of its rows and waits for the sheet to close. Each test then checks
 * what the server received and the destination the nav controller is on.
 */
package com.selsanex.ui.fragments.ratings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlag2
import app.errors.LoginRepository
import app.ratings.RatingBottomSheetFragment
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.appcompat.widget.AppCompatRatingBar
import com.selsanex.R
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import com.selsanex.core.datamodels.Permission
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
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
import java.time.Duration

/** The comment dialog: it opens once a patron who may write comments rates a title on the home rating shelf; a comment sent reaches the library; its footer opens the privacy page. */
@RunWith(RobolectricTestRunner::class)
class RatingCommentDialogTest {
    @get:Rule val session = StandInSession()
    private lateinit var host: ScreenHost

    /**
     * openDialogAndType sets this flag in the process-wide remote config map, so it is removed
     * after every test.
     */
    @After fun ratingShelfOff() { FirebaseRemoteConfig.getInstance().values.remove(FeatureFlag2.RATE_SHELVES.key) }

    /**
     * Up to 250 passes of 20 ms, about five seconds; it returns silently on timeout, leaving the
     * next !! or assertion to report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun layout(view: View) {
        // EXACTLY specs force a 1080 by 4000 size whatever the content, so list rows below the
        // fold are created too.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    private inline fun <reified T> screens() = host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>()

    /**
     * Assigned by openDialogAndType, which must run before rate uses it.
     */
    private lateinit var home: HomeFragment

    /** The home rating shelf's title rated by the sheet's row [row] (from half a star to five stars, then no rating), stored at the library. */
    private fun rate(row: Int) {
        var rate: View? = null
        // Home is laid out on every pass, so rows that arrived since the last pass exist before
        // the rating view is looked up.
        idleUntil { layout(home.requireView()); rate = home.requireView().findViewById(R.id.rating); rate != null }
        rate!!.performClick()
        var rows: RecyclerView? = null
        // The sheet counts as ready once more than ten rows are laid out: half a star up to five
        // stars is ten rows, plus the row for no rating.
        idleUntil { rows = home.childFragmentManager.fragments.filterIsInstance<RatingBottomSheetFragment>().firstOrNull()?.view?.findViewById(R.id.recycler_view); rows?.let { it.measure(0, 0); it.layout(0, 0, 1000, 3000); it.childCount > 10 } == true }
        // Row r stands for (r + 1) / 2 stars: row 0 is half a star, row 7 four stars, row 9 five
        // stars, row 10 no rating.
        rows!!.getChildAt(row).performClick()
        // The sheet is gone once a row has been picked and handled, so the new rating is in place
        // before the caller continues.
        idleUntil { home.childFragmentManager.fragments.none { it is RatingBottomSheetFragment } }
    }

    /** Signs the stand-in's patron in (with the free-text permission), rates [title] [stars] stars on the home rating shelf, types [comment] in the dialog. */
    private fun openDialogAndType(comment: String, title: String = "S1C102", stars: Int = 4): View {
        FirebaseRemoteConfig.getInstance().values[FeatureFlag2.RATE_SHELVES.key] = "true"
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        // A real log-in: the stand-in's patron carries the free-text permission.
        runBlocking { graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        // The dialog only opens for a patron who may write comments, so the test stops here if
        // sign-in did not store that permission.
        assertEquals(listOf(Permission.UGC_FREE_TEXT), graph.sharedPreferenceStorage.get().currentUserPermissions)
        // Puts the title on the completed shelf at the library before the home screen loads.
        runBlocking { (session.repository(graph.sharedPreferenceStorage.get()) as LoginRepository).getAddShelfResponse("completed", title) }

        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The home screen over the app's graph (started at settings), whose nav controller it finds through the content view.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.actionToHomeSettings) }
        home = HomeFragment()
        // commitNow attaches the fragment synchronously, so home.requireView() works inside rate.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // With the default of 4 stars this clicks row 7; 3 stars gives row 5 and 2 stars row 3.
        rate(stars * 2 - 1)

        idleUntil { screens<RatingCommentDialogFragment>().firstOrNull()?.view != null }
        // The dialog is a destination of the graph, so the nav controller reports it as current
        // while it is shown.
        assertEquals(R.id.ratingCommentDialog, host.navController.currentDestination!!.id)
        val form = screens<RatingCommentDialogFragment>().single().requireView()
        form.findViewById<TextView>(R.id.comment_input)!!.text = comment
        // The field hands its text to the view model once typing has paused for the form's debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return form
    }

    @Test
    fun aCommentSentReachesTheLibraryAndTheDialogCloses() {
        val form = openDialogAndType("A gripping read")
        assertEquals("Your comment", form.findViewById<androidx.appcompat.widget.Toolbar>(R.id.comment_toolbar)!!.title.toString())
        assertEquals("Write a comment about this title", form.findViewById<TextView>(R.id.comment_input)!!.hint.toString())
        assertEquals("Send", form.findViewById<MaterialButton>(R.id.comment_send)!!.text.toString())
        // The counter shows the length of the typed text: "A gripping read" has 15 characters.
        assertEquals("15", form.findViewById<TextView>(R.id.character_count)!!.text.toString())
        form.findViewById<MaterialButton>(R.id.comment_send)!!.performClick()

        // Waits for both the comment to reach the server and the dialog to pop back to the
        // settings start destination.
        idleUntil { session.server.comments.isNotEmpty() && host.navController.currentDestination!!.id == R.id.actionToHomeSettings }
        val sent = session.server.comments.single()
        assertEquals("A gripping read", sent.get("comment").asString)
        assertEquals("S1C102", sent.get("metadataId").asString)
        assertEquals(R.id.actionToHomeSettings, host.navController.currentDestination!!.id)
    }

    @Test
    fun aRefusedCommentShowsTheErrorAndKeepsTheDialog() {
        val form = openDialogAndType("Second thoughts")
        // Maintenance is turned on only after the dialog is open, so only the send is refused.
        session.server.maintenance = true
        form.findViewById<MaterialButton>(R.id.comment_send)!!.performClick()

        val error = form.findViewById<TextView>(R.id.error_message)!!
        idleUntil { error.text.isNotEmpty() }
        // The error line shows the server's message, and the dialog stays as the current
        // destination.
        assertEquals("Under maintenance", error.text.toString())
        assertFalse(session.server.comments.any { it.get("comment").asString == "Second thoughts" })
        assertEquals(R.id.ratingCommentDialog, host.navController.currentDestination!!.id)
    }

    /** Rated again, a title commented on asks for no comment; its rating removed, it reads 0 and asks for none. */
    @Test
    fun aCommentedTitleRatedAgainOrARemovedRatingAsksForNoComment() {
        val form = openDialogAndType("Worth the climb", "S1C104", 3)
        form.findViewById<MaterialButton>(R.id.comment_send)!!.performClick()
        idleUntil { session.server.comments.isNotEmpty() && host.navController.currentDestination!!.id == R.id.actionToHomeSettings }

        // Row 9 is five stars, stored as 100; no dialog opens, since this title already has a
        // comment.
        rate(9)
        assertEquals(100, session.server.userRating("S1C104"))
        assertEquals(R.id.actionToHomeSettings, host.navController.currentDestination!!.id)
        // Row 10 removes the rating, so the server holds none for the title.
        rate(10)
        assertEquals(null, session.server.userRating("S1C104"))
        // Laid out again so the home row rebinds and its rating bar shows the removed rating as 0.
        layout(home.requireView())
        assertEquals(0f, home.requireView().findViewById<AppCompatRatingBar>(R.id.user_rating)!!.rating)
        assertEquals(R.id.actionToHomeSettings, host.navController.currentDestination!!.id)
    }

    /** The footer (the privacy link's text) opens the settings web page's privacy page. */
    @Test
    fun theFooterOpensThePrivacyPage() {
        // Two stars clicks row 3 of the sheet; the comment text is irrelevant to the footer.
        val footer = openDialogAndType("Too short", "S1C106", 2).findViewById<TextView>(R.id.selsanex_comments)!!
        assertEquals("Privacy policy", footer.text.toString())
        footer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(R.id.settingsWebViewFragment, entry.destination.id)
        // The link argument is read with getSerializable, as it is stored in the Bundle as a
        // Serializable.
        assertEquals(SettingsNavigationFlow.SETTINGS_PRIVACY, entry.arguments!!.getSerializable("link"))
    }
}
