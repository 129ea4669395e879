/*
 * Checks the search tab in MainActivity: a typed query and a barcode from the scanner each list
 * The River Atlas first. openSearchTab signs in with a card, selects search in the bottom
 * navigation and returns the SearchFragment. firstRow waits for position 0 to get a holder, then
 * casts that holder's binding to SearchHeaderBinding. The barcode test grants the camera
 * permission and adds a back camera through ShadowCamera before the scanner opens, then writes the
 * barcode into the scanner's SearchRequestHandler in place of a camera scan.
 */
package com.selsanex.ui.fragments.mainfragments.search

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.barcode.SearchRequestHandler
import app.ui.binding.SearchHeaderBinding
import com.selsanex.R
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import searchresult.SearchResultViewHolder
import standin.StandInSession
import standin.appGraph
import java.time.Duration

/** The search tab's results: a typed search and a scanned barcode each list the stand-in's matching title. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {
    /**
     * JUnit rule that provides the server and the app graph.
     */
    @get:Rule val session = StandInSession()

    /**
     * Set by openSearchTab; the barcode test finds the scanner among its children.
     */
    private lateinit var host: NavHostFragment

    private fun openSearchTab(): SearchFragment {
        val sessions = session.appGraph().userSessionManager.get()
        // Signs in with the card number and PIN before the activity is built.
        runBlocking { sessions.switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.navigation_searchfragment
        shadowOf(Looper.getMainLooper()).idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // single fails unless the nav host holds exactly the search fragment.
        return host.childFragmentManager.fragments.single() as SearchFragment
    }

    // The first result row once the search has answered and the list laid it out.
    private fun firstRow(fragment: SearchFragment): SearchHeaderBinding {
        val list = fragment.binding!!.searchResultsLayout.searchResults
        val until = System.currentTimeMillis() + 10_000
        // Polls in 50 ms idleFor steps for up to ten seconds.
        while (list.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The cast fails if the first row is not a header result.
        return (list.findViewHolderForAdapterPosition(0) as SearchResultViewHolder).binding as SearchHeaderBinding
    }

    @Test
    fun searchShowsTheTitlesRow() {
        val fragment = openSearchTab()
        fragment.binding!!.searchBar.searchView.setQuery("atlas", true)

        val row = firstRow(fragment)
        // One adapter item: the header row, whose nested list holds the matching titles.
        assertEquals(1, fragment.searchAdapter.currentList.size)
        assertEquals("The River Atlas", row.headerItemBinding.titleView.text.toString())
        assertEquals(View.VISIBLE, row.headerItemBinding.titleView.visibility)
        // The header's nested list has exactly one title.
        assertEquals(1, row.recyclerView.adapter!!.itemCount)
    }

    @Test
    @Suppress("DEPRECATION")
    fun aScannedBarcodeIsSearched() {
        // Granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Adds one back-facing camera with orientation 90 for the scanner to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val fragment = openSearchTab()
        fragment.binding!!.searchBar.barcodeScannerButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = host.childFragmentManager.fragments.filterIsInstance<BarcodeScannerFragment>().single()

        // Gets the scanner's SearchRequestHandler through its default factory and sets
        // scannedBarcode directly in place of a camera scan.
        ViewModelProvider(scanner, scanner.defaultViewModelProviderFactory)[SearchRequestHandler::class.java].scannedBarcode.value = "31000000000101"
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("The River Atlas", firstRow(fragment).headerItemBinding.titleView.text.toString())
        // The barcode becomes the search term itself.
        assertEquals("31000000000101", fragment.searchViewModel.searchTermLiveData.value)
    }
}
