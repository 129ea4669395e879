package app.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The checkout's finish, success and RFID help screens, shown over a checkout screen (the parent) with the app's graph. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreensTest {
    @get:Rule val session = StandInSession()

    private lateinit var host: ScreenHost
    private val parent = Fragment()
    private val results = mutableListOf<String>()

    private fun open(): ScreenHost {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(parent, "checkout").commitNow()
        for (key in listOf("CHECKOUT_FINISH", "CHECKOUT_SUCCESS", "RFID_HELP"))
            parent.childFragmentManager.setFragmentResultListener(key, parent) { k, _ -> results += k }
        return host
    }

    private fun show(fragment: DialogFragment): View {
        fragment.showNow(parent.childFragmentManager, null)
        return fragment.requireView()
    }

    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun finishCountsTheItemsCheckedOutAndDoneClosesIt() {
        open()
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        assertEquals(null, sheet.dialog)
        assertEquals(listOf("CHECKOUT_SUCCESS"), results)
    }

    @Test
    fun rfidHelpTellsTheParentWhenItCloses() {
        open()
        val help = CheckoutHelpFragment()
        show(help)
        help.dismissNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("RFID_HELP"), results)
    }
}
