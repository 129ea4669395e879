/*
 * Suspending calls that remove and read the patron's server account; any failure comes back as a
 * LocalizableError inside Outcome.
 */
package app.cynelix

import app.strings2.LocalizableError
import com.selsanex.core.datamodels.Outcome

/** Unregisters (deletes) the signed-in patron's app account on the library's server. */
interface UnregisterAccountManager {
    suspend fun unregister(): Outcome<Any, LocalizableError>

    /** The signed-in patron's app account. */
    suspend fun fetchUser(): Outcome<UserData, LocalizableError>
}
