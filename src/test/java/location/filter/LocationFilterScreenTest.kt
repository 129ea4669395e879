package location.filter

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.locations3.LocationsViewModel
import app.sections.CheckBoxFilter
import app.sections.EmptyItem
import app.sections.SectionHeader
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

/** The location filter over the stand-in's branches: its list from the selection, a facility's click, the button's hand-over. */
@RunWith(RobolectricTestRunner::class)
class LocationFilterScreenTest {
    @get:Rule val session = StandInSession()

    @Test
    fun listsOpenNowThenTheFacilitiesAndAppliesTheChoiceToTheLocations() {
        val graph = session.appGraph()
        runBlocking { graph.createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        // The view model is obtained through the host activity, which is also where the filter's
        // confirm delivers its result in the assertions below.
        val locations = ViewModelProvider(host)[LocationsViewModel::class.java]
        // An observer makes the LiveData active, so the locations load and the filter factory gets
        // built.
        locations.locations.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for `locationFilterFactory`, because the dialog needs it to build its
        // rows.
        while (locations.locationFilterFactory == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val filter = LocationFilterFragment()
        // `showNow` commits synchronously, so `listAdapter` already holds the rows on the next
        // line.
        filter.showNow(host.supportFragmentManager, null)

        // The rows run in this order: Open now, an empty spacer, the Facilities header counting 0
        // chosen, and then one row per facility in any order.
        val rows = filter.listAdapter.currentList
        assertEquals("Open now", (rows[0] as CheckBoxFilter).title)
        assertEquals(EmptyItem, rows[1])
        assertEquals("Facilities" to 0, (rows[2] as SectionHeader).let { it.title to it.totalCount })
        assertEquals(listOf("Wi-Fi", "Study rooms", "Self-checkout", "Children's area", "Makerspace", "Parking").sorted(),
            rows.drop(3).map { (it as CheckBoxFilter).title }.sorted())

        // A facility row's click toggles it: the header counts it and the button counts the branches that have it.
        val parking = rows.drop(3).first { (it as CheckBoxFilter).title == "Parking" } as CheckBoxFilter
        // `accept` is what a row click calls, so this toggles Parking on.
        filter.listAdapter.accept(parking)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (filter.listAdapter.currentList[2] as SectionHeader).totalCount)
        assertTrue((filter.listAdapter.currentList.first { (it as? CheckBoxFilter)?.title == "Parking" } as CheckBoxFilter).isChecked)
        // Only one branch offers parking, so the button reads "View 1 location".
        assertEquals("View 1 location", filter.viewModel.getResults().value)

        // The button hands the filter to the locations screen and closes the dialog.
        filter.viewModel.onConfirm()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, locations.selectedLocation.value!!.selectedFilterCount())
        assertEquals(listOf("East Branch"), locations.locations.value!!.locations.map { it.name })
        // Either check is accepted, because the dismissal may still be in progress or may already
        // be complete.
        assertTrue(filter.isRemoving || !filter.isAdded)
    }
}
