/*
 * Exercises RFID self-checkout in MainActivity under Robolectric with NFC tag shadows. open signs
 * the patron in, turns NFC on through TagShadows, builds the activity, and reaches
 * RFIDCheckoutFragment either through the camera checkout's menu or through the home header's
 * button. Tags go in through the shadow NFC adapter: TagShadows.answer sets the tag's reply, and
 * TagShadows.commands is cleared and counted. Tests tap the screen's buttons, wait on view
 * visibility or view-model values, and follow on to the finish, checked-out list and help screens.
 * open sets navHost and opener, which the helpers and tests share; opener is the destination shown
 * before the checkout.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout.checkout

import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.checkout.CheckoutFinishFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.checkout.CheckoutFragment
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpFragment
import org.robolectric.shadows.ShadowDialog
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import nfc.ShadowBasicTagTechnology
import nfc.ShadowNfcV
import nfc.TagAccessMode
import nfc.TagShadows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInSession
import standin.appGraph

/** RFID self-checkout, opened from the camera checkout on the main screen: a tag's item is looked up and checked out to the patron on the stand-in, and finishing opens the finish screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBasicTagTechnology::class, ShadowNfcV::class])
class RfidCheckoutTest {
    @get:Rule val session = StandInSession()

    /**
     * Polls for up to ten seconds, idling the main looper each round; a timeout ends in a failed
     * assertion that has no message.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked first, so one that already holds returns without idling or
        // sleeping.
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Checked again after the loop, so a condition that became true at the deadline still
        // passes.
        assertTrue(condition())
    }

    /** The main screen signed in, the camera checkout opened from it and its RFID item tapped: the RFID checkout. */
    private fun open(library: Boolean = false, header: Boolean = false): Pair<MainActivity, RFIDCheckoutFragment> {
        val graph = session.appGraph()
        runBlocking {
            // With [library], the library's information as the start loads it: the stand-in's library checks out by RFID, reading tags by UID.
            if (library) graph.createLibraryInfoService().loadLibraryInformation()
            // The login runs in the same runBlocking after the optional library load, so that load
            // finishes first.
            graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN)
        }
        // The log-in stores the patron's account once the library's information is loaded, as the start loads it; without it the test sets the stand-in's.
        if (!library) graph.sharedPreferenceStorage.get().accountId = 5001L
        // NFC is switched on before the activity is built.
        TagShadows.nfcOn(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The start destination, the screen that closing the checkout is expected to return to.
        opener = navHost.navController.currentDestination!!.id
        return activity to if (header) openFromHeader() else openAgain()
    }

    /** The home header's checkout button (the library checks out by RFID): the RFID checkout. */
    private fun openFromHeader(): RFIDCheckoutFragment {
        // binding is nullable; !! fails if the home fragment has no view yet.
        val checkout = (navHost.childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!.headerBinding.checkoutImageButton
        // The button is waited for, not assumed, before the click.
        waitFor { checkout.isShown }
        checkout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if there is no RFID checkout fragment or more than one.
        return navHost.childFragmentManager.fragments.filterIsInstance<RFIDCheckoutFragment>().single()
    }

    /** The camera checkout opened from the screen shown and its RFID item tapped. */
    private fun openAgain(): RFIDCheckoutFragment {
        navHost.navController.navigate(R.id.action_to_checkout, bundleOf("presenter" to Presenter.HOME))
        shadowOf(Looper.getMainLooper()).idle()
        val checkout = navHost.childFragmentManager.primaryNavigationFragment as CheckoutFragment
        // scanFormat is the camera checkout's menu item that leads here; the next assert confirms
        // the navigation took place.
        checkout.binding.toolbar.menu.performIdentifierAction(R.id.scanFormat, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.rfidCheckoutFragment, navHost.navController.currentDestination!!.id)
        return navHost.childFragmentManager.fragments.filterIsInstance<RFIDCheckoutFragment>().single()
    }

    private lateinit var navHost: NavHostFragment
    /**
     * Zero until open sets it.
     */
    private var opener = 0

    /**
     * !! turns a missing view id into an immediate failure.
     */
    private fun button(screen: RFIDCheckoutFragment, id: Int): View = screen.requireView().findViewById<View>(id)!!

    /** The tag's item checked out on the stand-in (a tag carrying "The River Atlas"). */
    private fun checkOutATag(): Pair<MainActivity, RFIDCheckoutFragment> {
        val (activity, screen) = open()
        // Find is tapped before any tag is dispatched.
        button(screen, R.id.find_tag_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag's user memory holds the item's barcode (the stand-in's "The River Atlas").
        TagShadows.answer = byteArrayOf(0) + "31000000000101".toByteArray() + ByteArray(74)
        // An eight-byte tag id; reading it gets the answer set above.
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(TagShadows.tag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)))
        // The checkout button shows once the tag's item was looked up.
        waitFor { button(screen, R.id.checkout_item_button).visibility == View.VISIBLE }

        button(screen, R.id.checkout_item_button).performClick()
        // checkOutATag returns only after the view-items button shows, that is, after the checkout
        // completed.
        waitFor { button(screen, R.id.view_checked_out_items_button).visibility == View.VISIBLE }
        return activity to screen
    }

    @Test
    fun tagsItemIsCheckedOut() {
        val (_, screen) = checkOutATag()
        // single fails unless exactly one item was recorded.
        assertEquals("The River Atlas", screen.viewModel.checkedOutItems.value!!.single().title)
    }

    @Test
    fun finishOpensTheFinishScreenWhoseDoneClosesTheCheckout() {
        val (_, screen) = checkOutATag()
        // Finish first asks for confirmation; its positive button is tapped next.
        button(screen, R.id.checkout_finish_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val finish = navHost.childFragmentManager.fragments.filterIsInstance<CheckoutFinishFragment>().single()
        // Only the finish view's direct TextView children are read, not nested ones.
        val texts = (finish.requireView() as ViewGroup).let { g -> (0 until g.childCount).mapNotNull { (g.getChildAt(it) as? TextView)?.text?.toString() } }
        // The found texts are the failure message, so a mismatch shows what was there.
        assertTrue(texts.toString(), texts.containsAll(listOf("1 item checked out", "Done")))

        // Done closes the finish screen, and with it the camera checkout it was opened from.
        (finish.requireView() as ViewGroup).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A DialogFragment's dialog is null once its view is destroyed, so this shows the finish
        // screen closed.
        assertEquals(null, finish.dialog)
        // Neither checkout screen is left in the nav host.
        assertTrue(navHost.childFragmentManager.fragments.none { it is CheckoutFragment || it is RFIDCheckoutFragment })
        // Back on the screen that opened the checkout.
        assertEquals(opener, navHost.navController.currentDestination!!.id)
        // isResumed shows the opener is back in front, not merely on the back stack.
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment!!.isResumed)

        // The next RFID session starts with nothing checked out.
        val next = openAgain()
        // Must be 0, not the count carried over from the previous session.
        assertEquals(0, next.viewModel.checkedOutCount.value)
        assertEquals(View.GONE, button(next, R.id.view_checked_out_items_button).visibility)
    }

    @Test
    fun finishScreensViewItemsListsTheSessionsItems() {
        // library = true loads the library's information before sign-in, so the tags below are
        // read by UID.
        val (activity, screen) = open(library = true)
        // Two items, their tags read by UID: "The River Atlas" and "Little River Fox".
        for ((n, uid, next) in listOf(Triple(1, 0x01, R.id.find_tag_button), Triple(2, 0x03, R.id.checkout_another_item_button))) {
            val title = listOf("The River Atlas", "Little River Fox")[n - 1]
            // The checkout button takes one tap in two seconds (DebouncedClickListener).
            if (n == 2) Thread.sleep(2000)
            // The first round taps find, the second taps checkout another item.
            button(screen, next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Only the last byte, uid, differs between the two tags' ids.
            shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(TagShadows.tag(byteArrayOf(0xE0.toByte(), 4, 1, 0, 0, 0, 1, uid.toByte())))
            // Waiting on the title too keeps the first item's lookup from passing the second
            // round's check.
            waitFor { button(screen, R.id.checkout_item_button).visibility == View.VISIBLE && screen.viewModel.bibSearchResultLiveData.value?.first?.title == title }
            button(screen, R.id.checkout_item_button).performClick()
            // Moves on only once the n-th item is recorded: 1 after the first round, 2 after the
            // second.
            waitFor { screen.viewModel.checkedOutItems.value!!.size == n }
        }

        button(screen, R.id.checkout_finish_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val finish = navHost.childFragmentManager.fragments.filterIsInstance<CheckoutFinishFragment>().single()
        (finish.requireView() as ViewGroup).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The finish view's fourth child leads to the checked-out list.
        assertEquals(R.id.checkedOutFragment, navHost.navController.currentDestination!!.id)
        val list = navHost.childFragmentManager.fragments.filterIsInstance<app.checkout.CheckedOutFragment>().single().requireView()
        // The list is waited for because its items can appear after the screen is shown.
        waitFor { texts(list).containsAll(listOf("The River Atlas", "Little River Fox")) }
    }

    @Test
    fun viewItemsOfTheCheckoutOpenedFromTheHomeHeaderListsItsItem() {
        // The same library setup, but the checkout is reached from the home header.
        val (activity, screen) = open(library = true, header = true)
        button(screen, R.id.find_tag_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(TagShadows.tag(byteArrayOf(0xE0.toByte(), 4, 1, 0, 0, 0, 1, 1)))
        waitFor { button(screen, R.id.checkout_item_button).visibility == View.VISIBLE }
        button(screen, R.id.checkout_item_button).performClick()
        // The finish button shows once the checkout completed.
        waitFor { button(screen, R.id.checkout_finish_button).visibility == View.VISIBLE }
        button(screen, R.id.checkout_finish_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (navHost.childFragmentManager.fragments.filterIsInstance<CheckoutFinishFragment>().single().requireView() as ViewGroup).getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = navHost.childFragmentManager.fragments.filterIsInstance<app.checkout.CheckedOutFragment>().single().requireView()
        // The session's single item is listed.
        waitFor { texts(list).contains("The River Atlas") }
    }

    @Test
    fun helpItemOpensTheHelpScreen() {
        val (_, screen) = open()
        val toolbar = screen.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        // The help item's title is checked before it is used.
        assertEquals("Help", toolbar.menu.findItem(R.id.actionCheckoutHelp).title.toString())
        toolbar.menu.performIdentifierAction(R.id.actionCheckoutHelp, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.checkoutHelpFragment, navHost.navController.currentDestination!!.id)
        val help = navHost.childFragmentManager.fragments.filterIsInstance<CheckoutHelpFragment>().single().requireView()
        // Exact texts in view order, so any extra or missing text fails.
        assertEquals(listOf("Help", "Where is the tag?", "The tag is usually a sticker inside the cover or on the case."), texts(help))
    }

    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aClosedCheckoutErrorThatIsNoDeactivationErrorStartsNoDeactivation() {
        val (_, screen) = open()
        // Built with errorType null and only details, and shown over the RFID screen in navHost's
        // child fragment manager.
        val error = CheckoutErrorFragment().apply { arguments = bundleOf("presenter" to Presenter.CHECKOUT_ERROR, "errorType" to null, "errorDetails" to "Item is blocked") }
        error.showNow(navHost.childFragmentManager, null)
        // dismissNow closes it at once, not on a later looper pass.
        error.dismissNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Any mode other than WRITE, null included, passes.
        assertNotEquals(TagAccessMode.WRITE, screen.viewModel.tagAccessMode.value)
    }

    @Test
    fun unreadableTagIsReadAgain() {
        val (activity, screen) = open()
        button(screen, R.id.find_tag_button).performClick()
        TagShadows.answer = byteArrayOf(1)
        // Cleared after open, so only commands sent for this tag are counted.
        TagShadows.commands.clear()
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(TagShadows.tag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)))
        shadowOf(Looper.getMainLooper()).idle()
        // The error answer left the screen waiting for the tag again, and no item was offered.
        assertEquals(View.GONE, button(screen, R.id.checkout_item_button).visibility)
        // Exactly one command was sent for the single dispatched tag.
        assertEquals(1, TagShadows.commands.size)
    }
}
