package app.config

import app.strings2.LocalizableError
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SearchRequest

// The roles LoginRepository plays for the screens; each screen holds the one it uses.

interface BibManager {
    /** Searches the catalogue; a failure gives the error to show. */
    suspend fun search(request: SearchRequest): Outcome<BibSearchResponse, LocalizableError>

    /** Checks an item out to the request's account; a failure gives one of app.errors' checkout failures. */
    suspend fun checkoutItem(request: CheckoutRequest): Outcome<CheckoutDataModel, Any>
}

interface DashboardManager

interface LoginManager

interface PreferencesManager
