/*
 * Loads HomeViewModel for a patron signed in on the session's server and checks the sections it
 * builds. Storage names library 1 with one custom link and news as the only web content type. The
 * repository fills both of the view model's repository parameters, while card storage and filter
 * preferences are empty objects. After waiting for the shelves event and the overdue flag, the
 * test expects a news section, a for-later shelf holding S1C105, no overdue items, and a
 * custom-links section with the stored link.
 */
package app.home

import android.os.Looper
import app.cards.CardsStorage
import app.cards.UserPreferenceStorage
import app.config.LibraryFeatureChecker
import app.delegate.LoginSessionRefresher
import app.library.LibraryInformationLoader
import app.library.ShelvesInfoEvent
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsanex.core.datamodels.BibsData
import com.selsanex.core.datamodels.DashboardSection
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.runBlocking
import com.selsanex.core.datamodels.DashboardSectionType
import com.selsanex.core.datamodels.ExploreFilterPreferences
import com.selsanex.core.datamodels.MobileAppCustomLink
import com.selsanex.database.entities.LibraryCard
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings

/** The home dashboard loads from the stand-in for a signed-in patron: the for-later shelf, the library's news and its custom links become sections, the account tiles are counted. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    @get:Rule val session = StandInSession()

    @Test
    fun dashboardShowsShelfNewsAndTheLibrarysLinks() {
        val context = RuntimeEnvironment.getApplication()
        // The custom link and the news type come from this stored library configuration; the empty
        // map and lists configure nothing else.
        val storage = testStorage("""{"libraryID": 1, "customLinks": [{"title": "Ask a librarian", "url": "http://127.0.0.1/ask"}],
            "webContentTypes": ["news"], "localizedMessages": {}, "branchList": [], "webWhitelistEntries": []}""")
        val repository = session.repository(storage)
        // Logs in before the view model is built, so its loads run for this patron.
        runBlocking { repository.login("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        // Set by hand, because repository.login is called directly. 5001 is the account id that
        // switchCard stores for this barcode in LoginPathTest.
        storage.accountId = 5001L
        val strings = testStrings(storage)
        // Holds no cards and ignores every write.
        val cards = object : CardsStorage {
            override suspend fun loadLibraryCards() = emptyList<LibraryCard>()
            override suspend fun fetchByKey(barcode: String): LibraryCard? = null
            override suspend fun fetchInBackground(): LibraryCard? = null
            override suspend fun setDefaultCard(card: LibraryCard) {}
            override suspend fun updateInBackground(card: LibraryCard) {}
            override fun saveLibraryCard(card: LibraryCard) {}
            override fun deleteLibraryCardAsync(card: LibraryCard) {}
            override fun deleteAllCards() {}
        }
        val preferences = object : UserPreferenceStorage {
            override fun saveFilterPreferences(preferences: ExploreFilterPreferences) {}
            override suspend fun loadExploreFilterPreferences() = ExploreFilterPreferences()
        }
        val viewModel = HomeViewModel(strings, LoginSessionRefresher(8, strings), repository, repository, storage,
            LibraryInformationLoader(context, storage, repository), LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance()),
            AnalyticsTracer(), SharedPreferencesLocaleProvider(storage, 0), cards, preferences)

        // Both live data are observed so they are active while the loop below polls their values.
        viewModel.libraryState.observeForever {}
        viewModel.hasOverdue.observeForever {}
        val until = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, running main-looper tasks every 20 ms, until the shelves
        // event and the overdue flag have both arrived.
        while ((viewModel.libraryState.value !is ShelvesInfoEvent || viewModel.hasOverdue.value == null) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The event's value is the list of dashboard sections. Each single() below also fails if a
        // section type appears more than once.
        val sections = (viewModel.libraryState.value as ShelvesInfoEvent).value as List<DashboardSection>
        val news = sections.single { it.type == DashboardSectionType.NEWS }
        // Reads the title of the first card in the news section's only group.
        assertEquals("Holiday hours", (news.list.single().list.first() as com.selsanex.core.datamodels.webcontent.Card).title.text)
        val forLater = sections.single { it.type == DashboardSectionType.FOR_LATER_SHELF }
        assertEquals("S1C105", (forLater.list.single().list.single() as BibsData).id)
        // false rather than null: the overdue check finished and found no overdue items.
        assertEquals(false, viewModel.hasOverdue.value)
        val links = sections.single { it.type == DashboardSectionType.CUSTOM_LINKS }
        assertEquals("Ask a librarian", (links.list.single().list.single() as MobileAppCustomLink).title)
    }
}
