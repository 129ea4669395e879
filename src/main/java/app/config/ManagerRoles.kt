package app.config

import app.strings2.LocalizableError
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.Outcome

// The roles LoginRepository plays for the screens; each screen holds the one it uses.

interface BibManager

interface DashboardManager

interface LoginManager

interface PreferencesManager

interface LibraryManager {
    /** The library's branches. */
    suspend fun getLocations(): Outcome<LocationDataModel, LocalizableError>
}
