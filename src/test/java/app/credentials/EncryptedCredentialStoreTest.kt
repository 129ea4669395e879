/*
 * Writes a credential through one EncryptedCredentialStore and reads it through a fresh instance.
 * It then checks that the PIN does not appear as plain text in the storedCredentials preferences
 * file. Finally, clear removes the credential for every later instance.
 */
package app.credentials

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SoftwareKeyStore

/** The stored card number and PIN, encrypted, under Robolectric with the software key store. */
@RunWith(RobolectricTestRunner::class)
class EncryptedCredentialStoreTest {
    /**
     * Installs the software key store before each test, so encryption has a key store under
     * Robolectric.
     */
    @Before fun host() = SoftwareKeyStore.install()

    @Test
    fun credentialIsKeptEncryptedAndCleared() {
        val context = RuntimeEnvironment.getApplication()
        EncryptedCredentialStore(context).credential = Credential("21000000000011", "1234")

        val reopened = EncryptedCredentialStore(context)
        assertEquals(Credential("21000000000011", "1234"), reopened.credential)
        // Dumps every stored entry as text; finding "1234" there would mean the PIN was kept
        // unencrypted.
        val file = context.getSharedPreferences("storedCredentials", 0).all.toString()
        assertEquals(false, file.contains("1234"))

        reopened.clear()
        assertNull(EncryptedCredentialStore(context).credential)
    }
}
