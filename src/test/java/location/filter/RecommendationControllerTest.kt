/*
 * Tests RecommendationController, the location filter's view model, without any network. The
 * helper builds it over two branches parsed from JSON, one with Wi-Fi and one with parking, and
 * keeps its data model observed. `applySelection` drives the filtering, `getResults` gives the
 * button label, and `onClose` clears the selection. The second test binds the controller to the
 * filter frame layout and clicks its button.
 */
package location.filter

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.delegate.ClientFactory
import app.library.LibraryInformationProvider
import app.performance.AnalyticsTracer
import app.strings2.LocalizableError
import app.ui.binding.ContentFrameBinding
import com.selsanex.R
import com.google.gson.Gson
import com.selsanex.core.datamodels.FacilityTypeData
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.testStorage
import standin.testStrings

/** The location filter: a chosen facility keeps the branches that have it, the button counts them, Clear all undoes it. */
@RunWith(RobolectricTestRunner::class)
class RecommendationControllerTest {
    /**
     * The library stub has no information and its load reports no error; the factory is set only
     * after `dataModel` has an observer.
     */
    private fun controller(): RecommendationController {
        val storage = testStorage()
        val strings = testStrings(storage)
        val library = object : LibraryInformationProvider {
            override var libraryInformation: LibraryInformation? = null
            override suspend fun loadLibraryInformation(): LocalizableError? = null
        }
        // Central has only `wifi` and East only `parking`, so each facility matches exactly one
        // branch.
        val branches = listOf("""{"name":"Central","facilities":[{"typeId":"wifi"}]}""", """{"name":"East","facilities":[{"typeId":"parking"}]}""")
            .map { Gson().fromJson(it, LocationData::class.java) }
        val controller = RecommendationController(strings, ClientFactory(8, strings), library, AnalyticsTracer())
        controller.dataModel.observeForever { }
        controller.dataModelFactory = LocationFilterDataModelFactory(branches,
            listOf(FacilityTypeData("Wi-Fi", "wifi", false, null), FacilityTypeData("Parking", "parking", false, null)))
        return controller
    }

    @Test
    fun facilityNarrowsTheBranchesAndClearAllRestoresThem() {
        val controller = controller()
        // A null selection applies no filter, so both branches count toward the total.
        controller.applySelection(null)
        assertEquals("View 2 locations", controller.getResults().value)

        // `toggleFacility` returns a new selection with Wi-Fi on, and applying it leaves only
        // Central.
        controller.applySelection(controller.dataModel.value!!.selectionInput.toggleFacility("wifi"))
        assertEquals("View 1 location", controller.getResults().value)
        assertEquals(listOf("Central"), controller.dataModel.value!!.filteredLocations.map { it.name })

        // Closing drops the selection, so the count goes back to both branches.
        controller.onClose()
        assertEquals("View 2 locations", controller.getResults().value)
    }

    /** The filter's frame (ContentFrameBinding): its title and the results count on the button, which hands the model on. */
    @Test
    fun theFrameShowsTheTitleAndCountAndItsButtonConfirms() {
        val controller = controller()
        controller.applySelection(null)
        // A lifecycle in the RESUMED state lets the binding's LiveData observers deliver values to
        // the views.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // The app theme is applied to the context so the layout's themed views can inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ContentFrameBinding.inflate(LayoutInflater.from(context), null, false)
        binding.lifecycleOwner = owner
        binding.setViewModel(controller)
        // Pending bindings are applied immediately, so the texts below are already set.
        binding.executePendingBindings()

        assertEquals("Filter locations", binding.titleView.text.toString())
        assertEquals("View 2 locations", binding.container.button!!.text.toString())
        binding.container.button!!.performClick()
        // The button hands the model on, and the controller's state becomes a LoadedState.
        assertTrue(controller.state.value is LoadedState)
    }
}
