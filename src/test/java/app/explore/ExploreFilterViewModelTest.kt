/*
 * Builds ExploreFilterViewModel by hand with collaborators that hold nothing. There is no library
 * information, a DashboardManager that overrides nothing, a locale for library 1, and a preference
 * store that only records saves. Toggling a language filter before anything has loaded must end in
 * a DialogEvent with the generic message, with loading off and nothing saved.
 */
package app.explore

import android.os.Looper
import app.cards.UserPreferenceStorage
import app.config.DashboardManager
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import com.selsanex.core.datamodels.ExploreFilterPreferences
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.SearchFilterCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.testStorage
import standin.testStrings

/** A filter toggled before any dashboard has loaded is refused with the generic error, without loading or saving. */
@RunWith(RobolectricTestRunner::class)
class ExploreFilterViewModelTest {
    @Test
    fun toggleBeforeLoadShowsTheGenericError() {
        val storage = testStorage()
        val strings = testStrings(storage)
        val saved = mutableListOf<ExploreFilterPreferences>()
        val viewModel = ExploreFilterViewModel(
            object : DismissActionDescriptionProvider { override fun getDismissActionDescription(dismissAction: app.ui.navigation.DismissAction) = "" },
            storage, object : DashboardManager {}, { false }, AnalyticsTracer(), strings,
            object : LibraryInformationProvider {
                // Library information is absent, and loading it also yields null, so the view
                // model has no library data to build filters from.
                override var libraryInformation: LibraryInformation? = null
                override suspend fun loadLibraryInformation() = null
            },
            SharedPreferencesLocaleProvider(storage, 1),
            object : UserPreferenceStorage {
                // Records every save, so the last assertion can prove the toggle saved nothing.
                override fun saveFilterPreferences(preferences: ExploreFilterPreferences) { saved.add(preferences) }
                override suspend fun loadExploreFilterPreferences() = ExploreFilterPreferences()
            })
        // Both live data are observed forever, so they stay active while the test reads their
        // values.
        viewModel.pageState.observeForever {}
        viewModel.isLoading.observeForever {}

        viewModel.toggleFilter("eng", SearchFilterCategory.LANGUAGE)
        // Runs whatever the toggle queued on the main looper before the page state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val event = viewModel.pageState.value as DialogEvent
        // The text is the one testStrings supplies for the generic filter error.
        assertEquals("The filters could not be loaded.", event.message.description)
        assertEquals(false, viewModel.isLoading.value)
        assertTrue(saved.isEmpty())
    }
}
