/*
 * Drives LibraryFeatureChecker through storage. Each check stores new library data parsed by Gson,
 * together with the user's roles, then asks isEnabled. Because the answer follows what is stored
 * at call time, changing libraryGatewayData or currentUserRoles between calls changes the result.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.core.datamodels.Role
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.testStorage

/** Self-checkout by the library's access policy: everyone, nobody, or staff only; RFID libraries don't get it. */
@RunWith(RobolectricTestRunner::class)
class LibraryFeatureCheckerTest {
    @Test
    fun selfCheckoutFollowsTheAccessPolicyAndTheRoles() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val checker = LibraryFeatureChecker(storage, context, FirebaseRemoteConfig.getInstance())
        // Replaces the stored library data before each check, so nothing carries over between
        // calls. The read method defaults to barcode.
        fun selfCheckout(policy: String, readMethod: String = "barcode"): Boolean {
            storage.libraryGatewayData = Gson().fromJson("""{"libraryID":1,"checkout":{"access_policy":"$policy",
                "item_read_method_settings":{"item_read_method":"$readMethod","security_feature":"disabled"}}}""", LibraryInformation::class.java)
            return checker.isEnabled(FeatureFlag.SELF_CHECKOUT)
        }
        storage.currentUserRoles = listOf(Role.LIBRARY_PATRON)
        // For a patron, enabled_for_all gives true, disabled and enabled_for_staff give false, and
        // enabled_for_all with rfid reading gives false.
        assertEquals(listOf(true, false, false, false), listOf(selfCheckout("enabled_for_all"), selfCheckout("disabled"),
            selfCheckout("enabled_for_staff"), selfCheckout("enabled_for_all", "rfid")))
        storage.currentUserRoles = listOf(Role.LIBRARY_STAFF)
        // The same staff-only policy that refused the patron allows staff.
        assertEquals(true, selfCheckout("enabled_for_staff"))
    }

    /** Every flag the screens ask about gets an answer (an unanswered one throws), before any library data is stored. */
    @Test
    fun everyFlagIsAnswered() {
        val context = RuntimeEnvironment.getApplication()
        val checker = LibraryFeatureChecker(testStorage(), context, FirebaseRemoteConfig.getInstance())
        // With only default storage, HOME is on and EVENTS is off.
        assertEquals(listOf(true, false), listOf(FeatureFlag.HOME, FeatureFlag.EVENTS).map { checker.isEnabled(it) })
        // Asks about every flag value; any call that throws fails the test.
        FeatureFlag.values().forEach { checker.isEnabled(it) }
    }
}
