/*
 * Drives the checkout sheets inside a bare host activity. open builds the app graph, loads library
 * information, starts ScreenHost and adds an empty parent fragment. The parent's child fragment
 * manager shows each sheet and listens for the four result keys, recording each key it receives.
 * show, texts and find walk a sheet's view tree so tests can check visible strings and reach
 * widgets by class. waitFor polls the main looper for up to ten seconds. typeBarcode signs a
 * patron in on the session's repository before entering a barcode, so its tests see real loan or
 * lookup replies.
 */
package app.checkout

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import app.delegate.AppComponent
import app.outcome.LoginSuccess
import com.google.android.material.button.MaterialButton
import com.selsanex.network.apicalls.login.NavigationTransition
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selsanex.core.datamodels.CheckedOutItem
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The checkout's manual entry, finish, success and RFID help screens, shown over a checkout screen (the parent) with the app's graph. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {
    @get:Rule val session = StandInSession()

    private lateinit var host: ScreenHost
    private lateinit var hostController: ActivityController<ScreenHost>
    private lateinit var graph: AppComponent
    /**
     * A plain Fragment; sheets shown on its child fragment manager send their results to the
     * listeners open registers.
     */
    private val parent = Fragment()
    /**
     * Keys received, in arrival order; it starts empty for each test because JUnit makes a new
     * instance per test.
     */
    private val results = mutableListOf<String>()

    private fun open(): ScreenHost {
        // The graph is kept for typeBarcode, which reads its storage, and the library information
        // is loaded before any screen is built.
        graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        hostController = Robolectric.buildActivity(ScreenHost::class.java).setup()
        host = hostController.get()
        // commitNow attaches the parent synchronously, so its child fragment manager can take
        // listeners right away.
        host.supportFragmentManager.beginTransaction().add(parent, "checkout").commitNow()
        for (key in listOf("CHECKOUT_FINISH", "CHECKOUT_SUCCESS", "RFID_HELP", "MANUAL_CHECKOUT"))
            // The parent is the lifecycle owner; the result bundle is ignored and only the key is
            // recorded.
            parent.childFragmentManager.setFragmentResultListener(key, parent) { k, _ -> results += k }
        return host
    }

    private fun show(fragment: DialogFragment): View {
        // showNow commits synchronously, so requireView already has the sheet's view.
        fragment.showNow(parent.childFragmentManager, null)
        return fragment.requireView()
    }

    /**
     * Depth first in child order: a group yields its children's texts, any TextView (buttons
     * included, as they extend it) its own text, other views nothing.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Returns the first view of the type in depth-first order, checking the view before its
     * children, or null if there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Idles the looper and sleeps 20 ms a round; the closing assertTrue re-checks so a timeout
        // fails instead of passing silently.
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    /** The patron signed in on the stand-in, then the manual entry sheet with [barcode] typed and sent. */
    private fun typeBarcode(barcode: String): View {
        open()
        val storage = graph.sharedPreferenceStorage.get()
        // The cast to LoginSuccess fails unless card 21000000000011 with PIN 1234 signs in; its
        // user id and an account id are then stored for the sheet.
        val login = runBlocking { session.repository(storage).login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }
        val view = show(ManualCheckoutSheet())
        assertTrue(texts(view).contains("Enter barcode"))
        // IME_ACTION_DONE sends the barcode as the keyboard's done key would.
        find(view, EditText::class.java)!!.apply { setText(barcode); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        return view
    }

    @Test
    fun typedBarcodeIsCheckedOutToThePatron() {
        val view = typeBarcode("31000000000101")
        // The count shows once the stand-in has recorded the loan.
        waitFor { find(view, MaterialButton::class.java)!!.text == "1 checked out" }
        // The count opens the list of the items checked out (CheckedOutFragment), which shows the loan.
        find(view, MaterialButton::class.java)!!.performClick()
        // The item list opens in a dialog, so its texts are read from the latest dialog's window,
        // not from the sheet.
        waitFor { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The River Atlas") }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("Due ") })
    }

    @Test
    fun unknownTypedBarcodeIsShownOnTheField() {
        val view = typeBarcode("39999999999999")
        val field = find(view, EditText::class.java)!!
        waitFor { field.error?.toString() == "No item was found for this barcode." }
        // Cleared with the field's button and sent again, the same barcode is told again.
        find(field.parent as View, ImageButton::class.java)!!.performClick()
        waitFor { field.error == null }
        field.apply { setText("39999999999999"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        waitFor { field.error?.toString() == "No item was found for this barcode." }
    }

    @Test
    fun finishCountsTheItemsCheckedOutAndDoneClosesIt() {
        open()
        // Owned by the parent with the host's factory, this is the view model the finish sheet
        // counts from: two items under key 7 give 2 items checked out.
        val scanner = ViewModelProvider(parent, host.defaultViewModelProviderFactory)[CheckoutScannerViewModel::class.java]
        scanner.checkedOutItemsStore.value = mutableMapOf(7L to mutableListOf(CheckedOutItem(barcode = "1"), CheckedOutItem(barcode = "2")))
        val finish = CheckoutFinishFragment()
        val view = show(finish)
        assertTrue(texts(view).containsAll(listOf("2 items checked out", "You're all set", "Done", "View items")))

        (view as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, finish.dialog)
        assertEquals(listOf("CHECKOUT_FINISH"), results)
    }

    @Test
    fun successSheetSaysSoAndClosesItselfAfterASecondAndAHalf() {
        open()
        val sheet = CheckoutSuccessSheet()
        assertTrue(texts(show(sheet)).contains("Item checked out"))
        // 1600 ms of looper time passes the sheet's delay of a second and a half, by which it has
        // closed and sent CHECKOUT_SUCCESS.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        assertEquals(null, sheet.dialog)
        assertEquals(listOf("CHECKOUT_SUCCESS"), results)
    }

    @Test
    fun successSheetClosesItselfAfterTheAppWentToTheBackground() {
        open()
        val sheet = CheckoutSuccessSheet()
        show(sheet)
        // The host's state is saved and it is stopped before the delay ends; an ordinary fragment
        // commit would throw after that, and the sheet must still close.
        hostController.pause().saveInstanceState(Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        assertEquals(null, sheet.dialog)
    }

    @Test
    fun rfidHelpTellsTheParentWhenItCloses() {
        open()
        val help = CheckoutHelpFragment()
        show(help)
        // dismissNow closes the help sheet synchronously; idling lets RFID_HELP reach the parent's
        // listener.
        help.dismissNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("RFID_HELP"), results)
    }
}
