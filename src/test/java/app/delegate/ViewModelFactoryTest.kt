/*
 * Builds the application's graph from the session rule, asks each provider in the view model map
 * for an instance and checks it is of the class it is keyed under, so a wrong binding fails with
 * that class's name as the message.
 */
package app.delegate

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInSession
import standin.appGraph

/** The application's object graph makes every view model of the factory through SwitchingProvider. */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    @get:Rule val session = StandInSession()

    @Test
    fun everyViewModelIsMadeFromTheApplicationsGraph() {
        val component = session.appGraph()
        for ((type, provider) in ViewModelCImpl(component).hiltViewModelMap) {
            assertTrue(type.name, type.isInstance(provider.get()))
        }
    }
}
