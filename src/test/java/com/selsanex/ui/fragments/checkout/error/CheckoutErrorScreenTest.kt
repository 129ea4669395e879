/*
 * Shows each checkout error DialogFragment directly in ScreenHost, with a bundle standing in for
 * its navigation arguments. The test then reads the visible texts and the checkout button's
 * visibility. show loads library information first, so text that takes the library name has a
 * value to use.
 */
package com.selsanex.ui.fragments.checkout.error

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.selsanex.R
import com.selsanex.helpers.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The checkout error screens (camera and RFID) shown with their arguments over the app's graph. */
@RunWith(RobolectricTestRunner::class)
class CheckoutErrorScreenTest {
    @get:Rule val session = StandInSession()

    private fun show(fragment: DialogFragment, presenter: Presenter, errorType: String?): View {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The keys match the argument names the screens read, and errorType may be null. The
        // arguments must be set before showNow.
        fragment.arguments = bundleOf("presenter" to presenter, "errorType" to errorType, "errorDetails" to "Item is blocked")
        // showNow commits at once, so requireView() works on the next line.
        fragment.showNow(host.supportFragmentManager, null)
        return fragment.requireView()
    }

    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun checkoutErrorShowsTheMessageAndOffersItsDetails() {
        val view = show(CheckoutErrorFragment(), Presenter.CHECKOUT_ERROR, null)
        assertTrue(texts(view).contains("Checkout failed"))
        // The library name is filled in, so the "(libraryName)" marker must not remain in the
        // message.
        assertTrue(texts(view).any { it.startsWith("This item could not be checked out") && "(libraryName)" !in it })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.checkoutButton)!!.visibility)
    }

    @Test
    fun rfidSecurityErrorShowsTheDeactivationErrorWithoutDetails() {
        val view = show(RFIDCheckoutErrorFragment(), Presenter.RFID_CHECKOUT_ERROR, "DEACTIVATE_SECURITY")
        assertTrue(texts(view).contains("Security tag not turned off"))
        // The security-tag error hides the checkout button, while the camera error shows it.
        assertEquals(View.GONE, view.findViewById<View>(R.id.checkoutButton)!!.visibility)
    }
}
