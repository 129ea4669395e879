/*
 * Checks the start-up library load against the StandInSession server. A normal answer makes
 * loadLibraryInformation return null and leaves the library's gateway data in shared preferences.
 * Once the server is switched to maintenance, the same loader returns a result flagged as under
 * maintenance.
 */
package app.library

import app.credentials.SharedPreferenceStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInSession
import standin.testStorage

/** The start's library load: the library's information is stored; a server under maintenance gives that error. */
@RunWith(RobolectricTestRunner::class)
class LibraryInformationLoaderTest {
    @get:Rule val session = StandInSession()

    @Test
    fun loadsAndStoresTheLibraryOrReportsMaintenance() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val gateway = session.repository(storage, session.retrofit(cookies = false))
        val loader = LibraryInformationLoader(context, storage, gateway)

        // A null result means the load raised no error. Maintenance is switched on only after this
        // first load has stored the library data.
        assertNull(loader.loadLibraryInformation())
        assertEquals("Riverside Public Library", SharedPreferenceStorage(context).libraryGatewayData.fullName)

        session.server.maintenance = true
        assertTrue(loader.loadLibraryInformation()!!.isUnderMaintenance)
    }
}
