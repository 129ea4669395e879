/*
 * Gets EventsFilterViewModel from the application's graph, as the app would, and checks two
 * things: its location group is filled with the branches the session's server returns, and
 * applying a toggled branch writes it to shared preferences as the event filter.
 */
package app.eventsfilter

import android.os.Looper
import app.delegate.ViewModelCImpl
import com.selsanex.core.datamodels.EventsFilterCategory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph

/** The events filter, made by the application's graph: its groups come from the stand-in's dashboard, and a picked branch is stored. */
@RunWith(RobolectricTestRunner::class)
class EventsFilterViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun pickedBranchIsStoredAsTheEventFilter() {
        val component = session.appGraph()
        val viewModel = ViewModelCImpl(component).hiltViewModelMap[EventsFilterViewModel::class.java]!!.get() as EventsFilterViewModel

        // startFiltering loads asynchronously. The loop runs main-looper tasks every 20 ms until
        // the filter data is set or 5 seconds pass, after which the !! below fails the test.
        viewModel.startFiltering()
        val until = System.currentTimeMillis() + 5000
        while (viewModel.filterDataModel == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val branches = viewModel.filterDataModel!!.groups.single { it.category == EventsFilterCategory.LOCATION }
        assertEquals("Central Branch", branches.filters.single { it.id == "CEN" }.name)

        // Toggling changes only the in-memory model; applyFilters is the step that stores the
        // picked locations.
        viewModel.filterDataModel!!.toggleFilter("CEN", EventsFilterCategory.LOCATION)
        viewModel.applyFilters()
        assertEquals(listOf("CEN"), viewModel.sharedPreferenceStorage.preferredEventFilters!!.locations)
    }
}
