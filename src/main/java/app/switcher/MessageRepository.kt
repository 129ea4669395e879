/*
 * Reads its initial state from storage at construction. The environment position is derived from
 * the stored environment. The library list comes from the stored consortium's members, falling
 * back to the last chosen identifier. Clicks write back to storage first, so the next start reads
 * the choice. libraries is computed once and does not follow later changes.
 */
package app.switcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.credentials.SharedPreferenceStorage
import app.json.JsonParser
import com.selsanex.core.helpers.qahelpers.Environment

/** The app switcher's view model: the environment and the library the start loads, kept in [storage]. */
class MessageRepository(
    private val jsonParser: JsonParser,
    @JvmField val storage: SharedPreferenceStorage
) : ViewModel() {
    /** The chosen environment's position (0 is DEMO), or null while none is chosen. */
    val overwritePlatform = MutableLiveData<Int?>(storage.getSelectedEnvironment()?.let { if (it == Environment.DEMO) 0 else 1 })

    /** The libraries listed to pick from: the stored consortium's members, else the library chosen last. */
    val libraries: List<String> = storage.getParentConsortiumInformation()?.consortium?.list?.mapNotNull { it.subdomain }
        ?: listOfNotNull(storage.getSelectedLibraryIdentifier())

    /**
     * Reads storage on every call, so it reflects clickEnvironment right away.
     */
    fun getSelectedEnvironment(): Environment? = storage.getSelectedEnvironment()

    /**
     * Storage is written before the LiveData changes, so an observer that reads storage sees the
     * new choice.
     */
    fun clickEnvironment(environment: Environment) {
        storage.setSelectedEnvironment(environment)
        // Every environment other than DEMO maps to position 1.
        overwritePlatform.value = if (environment == Environment.DEMO) 0 else 1
    }

    /** Keeps the typed or picked library identifier for the next start. */
    fun clickSelect(libraryName: String? = null) {
        // A null name leaves the stored identifier as it was.
        libraryName?.let { storage.setSelectedLibraryIdentifier(it) }
    }
}
