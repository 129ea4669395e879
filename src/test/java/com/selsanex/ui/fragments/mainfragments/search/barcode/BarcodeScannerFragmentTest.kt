/*
 * Opens BarcodeScannerFragment inside a ScreenHost activity whose two-destination navigation graph
 * is built in code, then checks the torch, a scanned barcode and a denied camera permission.
 * openScanner sets the graph and navigates from the plain start page to the scanner with log-in
 * arguments, so that start page is the caller any result returns to. The first test grants the
 * camera permission and flash support through Robolectric's shadows before building the host. The
 * second leaves the permission ungranted, so the scanner asks for it.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.barcode.SearchRequestHandler
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The scanner opened from log-in: the torch, a barcode the host hands in going back to the caller, and a denied camera. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerFragmentTest {
    @get:Rule val session = StandInSession()

    // Opens the scanner from a caller page over the host's nav controller, from log-in.
    private fun openScanner(host: ScreenHost): BarcodeScannerFragment {
        val nav = host.navController
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // Destination 2 is a bare Fragment that acts as the start and the caller, and 3 is the
        // scanner. Assigning the graph navigates to the start at once.
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = 1
            addDestination(fragments.createDestination().apply { id = 2; setClassName(Fragment::class.java.name) })
            addDestination(fragments.createDestination().apply { id = 3; setClassName(BarcodeScannerFragment::class.java.name) })
            setStartDestination(2)
        }
        // The scanner receives the presenter and transition of a log-in caller, and the idle
        // completes the fragment transaction.
        nav.navigate(3, bundleOf("presenter" to Presenter.LOGIN, "from" to NavigationTransition.FROM_LOGIN))
        shadowOf(Looper.getMainLooper()).idle()
        // The host's primary navigation fragment is the nav host, and the scanner is that nav
        // host's current child.
        return host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as BarcodeScannerFragment
    }

    @Test
    fun torchTogglesAndAScannedBarcodeGoesBackToTheCaller() {
        // The session's app graph is built before any screen is created.
        session.appGraph()
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted before the scanner starts, so no request is made. The
        // flash feature and a back-facing camera give the torch item something to control.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val nav = host.navController
        val screen = openScanner(host)

        val menu = screen.requireView().requireViewById<Toolbar>(R.id.scan_toolbar).menu
        val torch = menu.findItem(R.id.action_flash)
        assertEquals("Turn on flashlight", torch.title)
        // Running the item's action flips its title, so the title follows the torch state.
        menu.performIdentifierAction(R.id.action_flash, 0)
        assertEquals("Turn off flashlight", torch.title)

        // Asking ViewModelProvider with the scanner as owner and its default factory returns the
        // same SearchRequestHandler instance the scanner uses, so the posted barcode reaches the
        // scanner's observer.
        ViewModelProvider(screen, screen.defaultViewModelProviderFactory)[SearchRequestHandler::class.java].scannedBarcode.value = "21000000000011"
        shadowOf(Looper.getMainLooper()).idle()
        // The scanner pops back to destination 2 and leaves the barcode in that entry's saved
        // state handle under the key barcode.
        assertEquals(2, nav.currentDestination!!.id)
        assertEquals("21000000000011", nav.currentBackStackEntry!!.savedStateHandle.get<String>("barcode"))
    }

    @Test
    fun deniedCameraClosesTheScannerAndTellsTheCaller() {
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = openScanner(host)
        var dismissed: Boolean? = null
        // Fragment results set by the scanner are delivered through its parent manager. With host
        // as lifecycle owner, the result arrives once the activity is started.
        screen.parentFragmentManager.setFragmentResultListener("BARCODE_SCANNER_LOGIN", host) { _, result -> dismissed = result.getBoolean("isDismissed") }
        // Because no permission was granted, the scanner requested the camera at start, and the
        // shadow recorded that request.
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // Answering through the activity with a denial delivers the result the scanner waits for.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // A denial both pops back to the caller and sends isDismissed as true.
        assertEquals(2, host.navController.currentDestination!!.id)
        assertEquals(true, dismissed)
    }
}
