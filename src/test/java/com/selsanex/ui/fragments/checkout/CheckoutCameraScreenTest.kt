/*
 * Drives the camera checkout screen under Robolectric: open signs the patron in against the
 * session's server, hosts the app's main navigation graph in a ScreenHost and navigates to
 * CheckoutFragment. Most tests then hand made-up ML Kit barcodes straight to the fragment's camera
 * scanner. They read the results back from the fragment's binding, from dialog fragments in the
 * NavHostFragment's child fragment manager, and from the checkouts the server recorded. Checkout
 * work finishes asynchronously, so waitFor and the inline loops alternate draining the main looper
 * with short sleeps for up to ten seconds. navHost must be set, by open or by the recreation test,
 * before waitFor runs.
 */
package com.selsanex.ui.fragments.checkout

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import app.checkout.CheckoutScannerViewModel
import app.checkout.ManualCheckoutSheet
import com.selsanex.R
import app.checkout.CheckoutSuccessSheet
import app.home.ToCheckoutAction
import app.outcome.LoginSuccess
import com.selsanex.helpers.Presenter
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment
import java.lang.reflect.Proxy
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

/** The camera checkout screen opened in the app's graph, the patron signed in on the stand-in; the test reads the barcodes the camera would. */
@RunWith(RobolectricTestRunner::class)
class CheckoutCameraScreenTest {
    /**
     * JUnit rule supplying the server and repository that each test signs in against; appGraph on
     * it gives the services and storage used below.
     */
    @get:Rule val session = StandInSession()

    /**
     * lateinit and read by waitFor, so calling waitFor before a screen is opened throws.
     */
    private lateinit var navHost: NavHostFragment

    private fun open(): CheckoutFragment {
        val graph = session.appGraph()
        // runBlocking holds the test thread until the suspend load returns, so the library's
        // information is in place before the login and the activity.
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val storage = graph.sharedPreferenceStorage.get()
        // The cast makes a failed login throw here, at its cause, instead of surfacing later
        // inside the screen.
        val login = runBlocking { session.repository(storage).login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) as LoginSuccess }
        // The user id from the login and a fixed account id are written before the activity is
        // built.
        storage.apply { currentUserId = login.sessionData.currentUserID; accountId = 5001L }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The cast assumes ScreenHost's primary navigation fragment is a NavHostFragment.
        navHost = host.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The app's graph from the borrowing tab (the home screen is not in the build); the home header's action opens the checkout.
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.main_navigation).apply { setStartDestination(R.id.navigation_borrowing) }, null)
        // The action object carries Presenter.HOME as the presenter argument.
        host.navController.navigate(ToCheckoutAction(Presenter.HOME))
        // Idling runs the pending fragment transaction, so the checkout is the primary navigation
        // fragment by the next line.
        shadowOf(Looper.getMainLooper()).idle()
        return navHost.childFragmentManager.primaryNavigationFragment as CheckoutFragment
    }

    /** ML Kit's read of a CODE 128 barcode with [value]. */
    private fun barcode(value: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
        when (method.name) { "getRawValue" -> value; "getFormat" -> Barcode.FORMAT_CODE_128; "getValueType" -> Barcode.TYPE_TEXT; else -> null }
    } as BarcodeSource)

    /**
     * Depth-first, in child order; Buttons and EditTexts count, being TextViews, and a sheet whose
     * views hold no text yet gives an empty list.
     */
    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Each round idles the main looper first, so posted work can add the dialog before the check.
     */
    private fun <T : DialogFragment> waitFor(type: Class<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Requiring a view skips a dialog fragment that was added but has not created its view
            // yet.
            navHost.childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }?.let { return type.cast(it)!! }
            Thread.sleep(20)
        }
        // Ten seconds with no match fails the test, naming the missing type.
        throw AssertionError("no ${type.simpleName} shown")
    }

    @Test
    fun scannedItemIsCheckedOutAndScanningGoesOn() {
        val fragment = open()
        // The !! fails at once if the fragment has no camera scanner; the list holds a single
        // read.
        fragment.cameraScanner!!.onDetected(listOf(barcode("31000000000101")))

        assertTrue(texts(waitFor(CheckoutSuccessSheet::class.java).requireView()).contains("Item checked out"))
        // One successful scan makes the button read "1 checked out", and the button becomes
        // enabled.
        assertEquals("1 checked out", fragment.binding.itemsCountButton.text.toString())
        assertTrue(fragment.binding.itemsCountButton.isEnabled)
        // The notice closes itself; the camera reads the next item.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        // navHost is the owner and the activity's default factory is used; ViewModelProvider
        // returns the existing instance for that owner and class if one was made.
        val scanner = ViewModelProvider(navHost, navHost.requireActivity().defaultViewModelProviderFactory)[CheckoutScannerViewModel::class.java]
        // Comparing with false, not assertFalse, also fails when the value is null.
        assertEquals(false, scanner.scanningPaused.value)
        // The items button shows the items checked out in its sheet.
        fragment.binding.itemsCountButton.performClick()
        val end = System.currentTimeMillis() + 10_000
        // The sheet can have a view before its text arrives, so this waits for non-empty text
        // before asserting on a title.
        while (System.currentTimeMillis() < end && texts(waitFor(V4.CheckoutBottomSheet::class.java).requireView()).isEmpty()) Thread.sleep(20)
        assertTrue(texts(waitFor(V4.CheckoutBottomSheet::class.java).requireView()).contains("The River Atlas"))
    }

    /** The camera reads "Gardens of Stone" (a title in two formats); its formats' dialog, once shown. */
    private fun formatsOfGardensOfStone(fragment: CheckoutFragment): androidx.appcompat.app.AlertDialog {
        // The print copy of the title the server holds in two formats.
        fragment.cameraScanner!!.onDetected(listOf(barcode("31000000000107")))
        val end = System.currentTimeMillis() + 10_000
        // The dialog lives in the checkout fragment's own child fragment manager, not navHost's,
        // so waitFor can't find it and this loop polls there.
        while (System.currentTimeMillis() < end && fragment.childFragmentManager.fragments.none { it is app.checkout.MultiFormatDialog }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // single fails if the dialog was added twice; the cast to AlertDialog gives access to its
        // title view and list.
        return (fragment.childFragmentManager.fragments.single { it is app.checkout.MultiFormatDialog } as DialogFragment).dialog as androidx.appcompat.app.AlertDialog
    }

    @Test
    fun itemOfATitleInSeveralFormatsAsksWhichAndChecksOutThePick() {
        val fragment = open()
        val formats = formatsOfGardensOfStone(fragment)
        assertEquals("Gardens of Stone", formats.window!!.decorView.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The order matters: index 1 picked below is the audiobook.
        assertEquals(listOf("Print", "Audiobook on CD"), (0 until formats.listView.count).map { formats.listView.adapter.getItem(it).toString() })
        // A click on row 1 with id 1 acts as a tap on the second choice.
        formats.listView.performItemClick(formats.listView.getChildAt(1), 1, 1)
        assertTrue(texts(waitFor(CheckoutSuccessSheet::class.java).requireView()).contains("Item checked out"))
        // The audiobook's item is the one on loan, not the scanned print copy.
        assertEquals("S1C120 31000000000120", session.server.checkouts.single().let { "${it["metadataId"].asString} ${it["barcode"].asString}" })
    }

    @Test
    fun cancelledFormatPickLetsTheCameraReadTheNextItem() {
        val fragment = open()
        // Back out of the formats: no pick, and the camera reads the next barcode.
        formatsOfGardensOfStone(fragment).onBackPressed()
        // Lets the dismissal settle before the next barcode is read.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.cameraScanner!!.onDetected(listOf(barcode("31000000000101")))
        assertTrue(texts(waitFor(CheckoutSuccessSheet::class.java).requireView()).contains("Item checked out"))
        // Only the second barcode reached the server, so backing out of the formats sent no
        // checkout.
        assertEquals(listOf("31000000000101"), session.server.checkouts.map { it["barcode"].asString })
    }

    @Test
    fun formatPickOpenWhenTheScreenIsRecreatedLeavesNoEmptyListAndTheCameraReadsOn() {
        // The main screen signed in, its camera checkout opened and a title in two formats read; then the screen is recreated (a configuration change).
        val graph = session.appGraph()
        // Signs in through the user session manager instead of the repository, so MainActivity is
        // built on that session.
        runBlocking { graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        graph.sharedPreferenceStorage.get().accountId = 5001L
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity's nav host is found by its container id, not as the primary navigation
        // fragment.
        navHost = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navHost.navController.navigate(R.id.action_to_checkout, bundleOf("presenter" to Presenter.HOME))
        shadowOf(Looper.getMainLooper()).idle()
        formatsOfGardensOfStone(navHost.childFragmentManager.primaryNavigationFragment as CheckoutFragment)
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // fragment manager restores its fragments.
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The old navHost belongs to the destroyed activity, so it is looked up again.
        navHost = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as CheckoutFragment
        // Each remaining formats dialog is mapped to its row count and none is expected: a
        // restored dialog with an empty list would give [0] instead of [].
        assertEquals(emptyList<Int>(), fragment.childFragmentManager.fragments.filterIsInstance<app.checkout.MultiFormatDialog>().map { (it.dialog as androidx.appcompat.app.AlertDialog).listView.count })
        fragment.cameraScanner!!.onDetected(listOf(barcode("31000000000101")))
        assertTrue(texts(waitFor(CheckoutSuccessSheet::class.java).requireView()).contains("Item checked out"))
    }

    @Test
    fun unknownBarcodeIsToldOnTheStatusLine() {
        val fragment = open()
        // A barcode the server has no item for.
        fragment.cameraScanner!!.onDetected(listOf(barcode("39990000012345")))
        val end = System.currentTimeMillis() + 10_000
        // isShown is true only when the view and all its ancestors are visible.
        while (System.currentTimeMillis() < end && !fragment.binding.statusText.isShown) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals("No item was found for this barcode.", fragment.binding.statusText.text.toString())
        assertTrue(fragment.binding.statusText.isShown)
    }

    @Test
    fun enterBarcodeOpensTheManualSheet() {
        val fragment = open()
        // performIdentifierAction fires the menu item as a tap would, without opening the menu.
        fragment.binding.toolbar.menu.performIdentifierAction(R.id.scanCampus, 0)
        assertTrue(texts(waitFor(ManualCheckoutSheet::class.java).requireView()).contains("Enter barcode"))
    }

    @Test
    fun itemOnLoanElsewhereShowsTheCheckoutError() {
        val fragment = open()
        // An item the server has on loan to someone else.
        fragment.cameraScanner!!.onDetected(listOf(barcode("31000000000102")))

        assertTrue(texts(waitFor(CheckoutErrorFragment::class.java).requireView()).contains("Checkout failed"))
        // With nothing checked out, the label stays "Checked out" instead of a count like "1
        // checked out".
        assertEquals("Checked out", fragment.binding.itemsCountButton.text.toString())
    }
}
