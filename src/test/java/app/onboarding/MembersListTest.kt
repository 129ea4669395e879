/*
 * Builds the onboarding and startup view models through the application's graph, with the server
 * answering as a consortium. The first test loads library information and stores a selected
 * library identifier. It then checks the member order, a search that ignores case, and the search
 * screen's binding. The second test starts the startup check and waits for a navigation event
 * naming the member selection step.
 */
package app.onboarding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.delegate.ViewModelCImpl
import app.splash.NavigationStep
import app.splash.StartupViewModel
import app.ui.binding.SearchBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph

/**
 * The member picker, its view models made by the application's graph: the start sends a consortium with no member chosen
 * to the picker; the stand-in consortium's members by name with the stored library first, the search narrows them, and
 * the screen's binding shows the view model's title and search hint.
 */
@RunWith(RobolectricTestRunner::class)
class MembersListTest {
    @get:Rule val session = StandInSession()

    @Test
    fun membersAreSortedWithTheStoredLibraryFirstAndSearchNarrowsThem() {
        val component = session.appGraph()
        // Consortium mode is set before the load, so the library information fetched below lists
        // members.
        session.server.consortium = true
        runBlocking { component.createLibraryInfoService().loadLibraryInformation() }
        // Set before the view model is created. The member matching this identifier is the one
        // expected at the head of the list.
        component.sharedPreferenceStorage.get().selectedLibraryIdentifier = "riverside"
        // hiltViewModelMap holds providers keyed by view model class, and get() makes a new view
        // model wired from the component.
        val viewModel = ViewModelCImpl(component).hiltViewModelMap[OnboardingViewModel::class.java]!!.get() as OnboardingViewModel

        // The stored library comes first although a plain name sort would put it last. The other
        // members follow alphabetically.
        assertEquals(listOf("Riverside Public Library", "Hillcrest Library", "Lakeside Community Library"),
            viewModel.filteredMembers.value!!.map { it.longName })
        // The upper-case query still matches lower-case names, so the filter ignores case, and the
        // stored library keeps its first place.
        viewModel.filterConsortiumMembers("SIDE")
        assertEquals(listOf("Riverside Public Library", "Lakeside Community Library"), viewModel.filteredMembers.value!!.map { it.longName })

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = SearchBinding.inflate(LayoutInflater.from(context), null, false)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        assertEquals("Switch library", binding.toolbar.title)
        assertEquals("Search for your library", binding.searchView.queryHint)
        // The progress layout is hidden when no load is running.
        assertEquals(View.GONE, binding.progressLayout.root.visibility)
    }

    @Test
    fun theStartSendsAConsortiumWithNoMemberChosenToThePicker() {
        val component = session.appGraph()
        session.server.consortium = true
        val viewModel = ViewModelCImpl(component).hiltViewModelMap[StartupViewModel::class.java]!!.get() as StartupViewModel

        viewModel.fetchLibraryOrCheck()
        val until = System.currentTimeMillis() + 5000
        // fetchLibraryOrCheck returns before its answer is delivered, so the main looper is idled
        // every 20 ms for up to 5 seconds until a navigation event appears.
        while (viewModel.navigationEvents.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(NavigationStep.MEMBERS_SELECTION, viewModel.navigationEvents.value!!.content)
    }
}
