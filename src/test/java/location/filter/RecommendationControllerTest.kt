package location.filter

import app.delegate.ClientFactory
import app.library.LibraryInformationProvider
import app.performance.AnalyticsTracer
import app.strings2.LocalizableError
import com.google.gson.Gson
import com.selsanex.core.datamodels.FacilityTypeData
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.LocationData
import com.selsanex.core.datamodels.LocationFilterDataModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.testStorage
import standin.testStrings

/** The location filter: a chosen facility keeps the branches that have it, the button counts them, Clear all undoes it. */
@RunWith(RobolectricTestRunner::class)
class RecommendationControllerTest {
    @Test
    fun facilityNarrowsTheBranchesAndClearAllRestoresThem() {
        val storage = testStorage()
        val strings = testStrings(storage)
        val library = object : LibraryInformationProvider {
            override var libraryInformation: LibraryInformation? = null
            override suspend fun loadLibraryInformation(): LocalizableError? = null
        }
        val branches = listOf("""{"name":"Central","facilities":[{"typeId":"wifi"}]}""", """{"name":"East","facilities":[{"typeId":"parking"}]}""")
            .map { Gson().fromJson(it, LocationData::class.java) }
        val controller = RecommendationController(strings, ClientFactory(8, strings), library, AnalyticsTracer())
        controller.dataModel.observeForever { }
        controller.dataModelFactory = LocationFilterDataModelFactory(branches,
            listOf(FacilityTypeData("Wi-Fi", "wifi", false, null), FacilityTypeData("Parking", "parking", false, null)))

        controller.applySelection(null)
        assertEquals("View 2 locations", controller.getResults().value)

        controller.applySelection(controller.dataModel.value!!.selectionInput.toggleFacility("wifi"))
        assertEquals("View 1 location", controller.getResults().value)
        assertEquals(listOf("Central"), controller.dataModel.value!!.filteredLocations.map { it.name })

        controller.onClose()
        assertEquals("View 2 locations", controller.getResults().value)
    }
}
