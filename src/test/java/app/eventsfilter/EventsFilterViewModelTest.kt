/*
 * Builds EventsFilterViewModel through the graph's view model map and checks its filter groups.
 * startFiltering with no arguments fetches the dashboard and sets filterDataModel later, so each
 * test polls the main looper until it changes or five seconds pass. Given a dashboard and
 * preferences, it sets the model at once. toggleFilter and then applyFilters write the chosen
 * locations to sharedPreferenceStorage.
 */
package app.eventsfilter

import android.os.Looper
import app.delegate.ViewModelCImpl
import app.errors.LoginRepository
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.EventsFilterCategory
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

        viewModel.startFiltering()
        val until = System.currentTimeMillis() + 5000
        while (viewModel.filterDataModel == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val branches = viewModel.filterDataModel!!.groups.single { it.category == EventsFilterCategory.LOCATION }
        assertEquals("Central Branch", branches.filters.single { it.id == "CEN" }.name)

        // The stored list is read only after applyFilters, the call expected to write it.
        viewModel.filterDataModel!!.toggleFilter("CEN", EventsFilterCategory.LOCATION)
        viewModel.applyFilters()
        assertEquals(listOf("CEN"), viewModel.sharedPreferenceStorage.preferredEventFilters!!.locations)
    }

    @Test
    fun clearAllRebuildsTheFiltersFromTheReloadedDashboard() {
        val component = session.appGraph()
        val viewModel = ViewModelCImpl(component).hiltViewModelMap[EventsFilterViewModel::class.java]!!.get() as EventsFilterViewModel
        val central = EventsFilterPreferences(locations = listOf("CEN"))
        // The dashboard is fetched with Central preferred and handed over with the same
        // preferences, so Central starts marked as preferred.
        val dashboard = runBlocking { (viewModel.dashboardManager as LoginRepository).refreshSession(central, null) }
        viewModel.startFiltering((dashboard as Outcome.Success<DashboardDataModel>).value, central)
        fun centralBranch() = viewModel.filterDataModel!!.groups.single { it.category == EventsFilterCategory.LOCATION }.filters.single { it.id == "CEN" }
        assertTrue(centralBranch().isPreferred)

        // The old model is kept so the loop can tell, by identity, when the reload replaces it;
        // the reload has no preferences, so Central is no longer preferred.
        val filtered = viewModel.filterDataModel
        viewModel.startFiltering()
        val until = System.currentTimeMillis() + 5000
        while (viewModel.filterDataModel === filtered && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(centralBranch().isPreferred)
    }
}
