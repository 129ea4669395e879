package app.delegate

import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SoftwareKeyStore
import standin.StandInSession

/** The application's object graph makes every view model of the factory through SwitchingProvider. */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    @get:Rule val session = StandInSession()

    @Test
    fun everyViewModelIsMadeFromTheApplicationsGraph() {
        System.setProperty("library.api.url", session.url)
        SoftwareKeyStore.install()
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        for ((type, provider) in ViewModelCImpl(component).hiltViewModelMap) {
            assertTrue(type.name, type.isInstance(provider.get()))
        }
    }
}
