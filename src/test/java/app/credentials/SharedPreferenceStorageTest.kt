/*
 * Writes library, consortium and session values through one SharedPreferenceStorage, then checks
 * that a new instance reads the same values back. These include a Date and a role list written as
 * strings. clear() is then shown to reset the session fields while the library data and the
 * selected consortium member remain.
 */
package app.credentials

import com.google.gson.Gson
import com.selsanex.core.datamodels.Consortium
import com.selsanex.core.datamodels.ConsortiumMember
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.ParentLibraryInformation
import com.selsanex.core.datamodels.Role
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SoftwareKeyStore
import java.util.Date

/** Session and library settings survive a new instance; sign-out clears the session only. */
@RunWith(RobolectricTestRunner::class)
class SharedPreferenceStorageTest {
    /**
     * The key store is installed before each test, ahead of any SharedPreferenceStorage being
     * created.
     */
    @Before fun host() = SoftwareKeyStore.install()

    @Test
    fun settingsSurviveReopeningAndClearKeepsTheLibrary() {
        val context = RuntimeEnvironment.getApplication()
        val member = ConsortiumMember("riverside", "Riverside Public Library", null, null, null)
        val parent = ParentLibraryInformation("valley", true, Consortium(true, true, listOf(member)), true)
        SharedPreferenceStorage(context).apply {
            libraryGatewayData = Gson().fromJson("""{"libraryID":7,"fullName":"Riverside"}""", LibraryInformation::class.java)
            parentConsortiumInformation = parent
            selectedConsortiaMember = "riverside"
            currentUserId = 42L
            userDisplayName = "Ada"
            accountExpirationDate = Date(1_900_000_000_000L)
            // Roles are written as strings and read back as Role values, so "LIBRARY_STAFF"
            // becomes Role.LIBRARY_STAFF.
            currentUserRoles = listOf("LIBRARY_STAFF")
        }

        val reopened = SharedPreferenceStorage(context)
        assertEquals("Riverside", reopened.libraryGatewayData.fullName)
        // The consortium object round-trips whole and is compared by equality.
        assertEquals(parent, reopened.parentConsortiumInformation)
        assertEquals(42L, reopened.currentUserId)
        assertEquals(Date(1_900_000_000_000L), reopened.accountExpirationDate)
        assertEquals(listOf(Role.LIBRARY_STAFF), reopened.currentUserRoles)

        reopened.clear()
        val cleared = SharedPreferenceStorage(context)
        // After clear, the user id reads as 0 and the other session fields as null.
        assertEquals(0L, cleared.currentUserId)
        assertNull(cleared.userDisplayName)
        assertNull(cleared.accountExpirationDate)
        assertNull(cleared.currentUserRoles)
        // Library id 7 and the chosen member survive clear.
        assertEquals(7L, cleared.libraryGatewayData.libraryID)
        assertEquals("riverside", cleared.selectedConsortiaMember)
    }
}
