/*
 * A contract for keeping the current library's information and refreshing it. The default checks
 * either derive from libraryInformation or return fixed false values, which implementers may
 * override. loadLibraryInformation suspends, so it must be called from a coroutine.
 */
package app.library

import app.strings2.LocalizableError
import com.selsanex.core.datamodels.LibraryInformation

/** The library's information: the copy in memory or storage, and its load from the server. */
interface LibraryInformationProvider {
    /**
     * Null until the information is loaded or stored; isConsortium is true only when the
     * consortium flag is exactly true, so a missing block or a null flag reads as false.
     */
    var libraryInformation: LibraryInformation?

    /** Whether log-in goes through the app's own service; no library field gives it, so off. */
    val useSelsaNexLogin: Boolean get() = false

    /** A consortium library: its members can be switched between. */
    fun isConsortium(): Boolean = libraryInformation?.consortium?.isConsortium == true

    /** A sandbox (test) library; no library field gives it, so off. */
    fun isSandbox(): Boolean = false

    /** The library lets patrons customise the home screen; off unless the provider knows better. */
    fun isCustomizeHomeEnabled(): Boolean = false

    /** Loads and stores the library's information; null when it came in, else the error to show. */
    suspend fun loadLibraryInformation(): LocalizableError?

    companion object {
        /** The placeholder of the open-source licence link in its text. */
        const val LICENSE_LINK = "licenseLink"
    }
}
