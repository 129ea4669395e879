package com.selsanex.ui.fragments.checkout.rfidcheckout.checkout

import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.checkout2.CheckoutViewModel
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import nfc.ShadowBasicTagTechnology
import nfc.ShadowNfcV
import nfc.TagShadows
import org.junit.Assert.assertEquals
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

/** RFID self-checkout on the main screen: a tag's item is looked up and checked out to the patron on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBasicTagTechnology::class, ShadowNfcV::class])
class RfidCheckoutTest {
    @get:Rule val session = StandInSession()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    private fun open(): Pair<MainActivity, RFIDCheckoutFragment> {
        val graph = session.appGraph()
        runBlocking { graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        // The patron's account on the stand-in, which the checkout is made for (no app step stores it yet).
        graph.sharedPreferenceStorage.get().accountId = 5001L
        TagShadows.nfcOn(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = RFIDCheckoutFragment()
        screen.showNow(activity.supportFragmentManager, null)
        return activity to screen
    }

    private fun button(screen: RFIDCheckoutFragment, id: Int): View = screen.requireView().findViewById<View>(id)!!

    @Test
    fun tagsItemIsCheckedOut() {
        val (activity, screen) = open()
        button(screen, R.id.find_tag_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tag's user memory holds the item's barcode (the stand-in's "The River Atlas").
        TagShadows.answer = byteArrayOf(0) + "31000000000101".toByteArray() + ByteArray(74)
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(TagShadows.tag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)))
        waitFor { button(screen, R.id.checkout_item_button).visibility == View.VISIBLE }

        button(screen, R.id.checkout_item_button).performClick()
        waitFor { button(screen, R.id.view_checked_out_items_button).visibility == View.VISIBLE }
        val viewModel = ViewModelProvider(screen, activity.defaultViewModelProviderFactory)[CheckoutViewModel::class.java]
        assertEquals("The River Atlas", viewModel.checkedOutItems.value!!.single().title)
    }

    @Test
    fun unreadableTagIsReadAgain() {
        val (activity, screen) = open()
        button(screen, R.id.find_tag_button).performClick()
        TagShadows.answer = byteArrayOf(1)
        TagShadows.commands.clear()
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(TagShadows.tag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)))
        shadowOf(Looper.getMainLooper()).idle()
        // The error answer left the screen waiting for the tag again, and no item was offered.
        assertEquals(View.GONE, button(screen, R.id.checkout_item_button).visibility)
        assertEquals(1, TagShadows.commands.size)
    }
}
