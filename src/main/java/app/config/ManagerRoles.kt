/*
 * Declares the repository's roles as separate interfaces, so each screen depends only on the calls
 * it needs. Calls suspend and return an Outcome whose failure side is usually a LocalizableError
 * ready to show. Checkout fails instead with an untyped checkout failure, and comments and shelf
 * items with the server's text. LoginManager only contributes a shared text helper, and
 * DashboardManager and PreferencesManager declare no members here, so holding one of them gives
 * access to nothing by itself.
 */
package app.config

import com.selsanex.core.datamodels.SuggestionDataModel
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.SystemMessagesModel
import com.selsanex.core.datamodels.ShelvesInfo

// The roles LoginRepository plays for the screens; each screen holds the one it uses.

interface BibManager {
    /** Searches the catalogue; a failure gives the error to show. */
    suspend fun search(request: SearchRequest): Outcome<BibSearchResponse, LocalizableError>

    /** Checks an item out to the request's account; a failure gives one of app.errors' checkout failures. */
    suspend fun checkoutItem(request: CheckoutRequest): Outcome<CheckoutDataModel, Any>

    /** The patron's shelf entry for the title [id]. */
    suspend fun loadShelfResponse(id: String): Outcome<BibShelfInfo, LocalizableError>

    /** Puts the title [id] on [shelf]. */
    suspend fun getAddShelfResponse(shelf: String, id: String): Outcome<Any, LocalizableError>

    /** Moves the shelf item [shelfItemId] from [previousShelf] to [shelf]. */
    suspend fun updateShelfResponse(previousShelf: String, shelfItemId: String, shelf: String, privateItem: Boolean?): Outcome<Any, LocalizableError>

    /** Takes the shelf item [shelfItemId] (of the title [id]) off [shelf]. */
    suspend fun deleteShelfResponse(shelf: String, shelfItemId: String, id: String): Outcome<Any, LocalizableError>

    /** The patron's for-later and completed shelves with their titles. */
    suspend fun getShelvesInfo(): Outcome<ShelvesInfo, LocalizableError>

    /** Keyword suggestions for the typed [query]. */
    suspend fun getSuggestions(query: String): Outcome<SuggestionDataModel, LocalizableError>

    /** Posts the patron's comment on a rated title; success gives the comment sent, a failure the server's error text (null when it gave none). */
    suspend fun postComment(request: CommentRequest): Outcome<String?, String?>

    /** Puts the patron's shelf item on the request's shelf with its privacy; success gives the shelf, a failure the server's error text. */
    suspend fun addShelfItem(request: ShelfItemRequest): Outcome<String, String?>

    /** Rates the title [id] for the first time ([rating] 0 to 100); success gives the rating. */
    suspend fun postRating(id: String, rating: Int): Outcome<Int, LocalizableError>

    /** Changes the patron's rating of the title [id]; success gives the rating. */
    suspend fun updateRating(id: String, rating: Int): Outcome<Int, LocalizableError>

    /** Removes the patron's rating of the title [id]; success gives 0. */
    suspend fun deleteRating(id: String): Outcome<Int, LocalizableError>
}

/**
 * Has no members, so it only marks the dashboard role, and holders call nothing through it.
 */
interface DashboardManager

/**
 * Has no instance methods, so callers use it only for its companion helper.
 */
interface LoginManager {
    /**
     * The helper is reached as LoginManager.userPasswordLabel, without an instance. The credential
     * kind is read anew on every call, so labels follow whatever the provider answers at that
     * moment.
     */
    companion object {
        /** [text] with the library's credential kind (Pin or Password) in place of "(passwordType)". */
        fun userPasswordLabel(passwordTypeProvider: PasswordTypeProvider, strings: StringProvider, text: String): String =
            app.localization.localizedString(text, passwordTypeProvider.currentPasswordType())
    }
}

/**
 * Another role marker with no members.
 */
interface PreferencesManager

/**
 * Branch, message and dashboard reads. All of them fail with a LocalizableError, so screens can
 * show the failure text directly. getDashboardData takes a list of branch ids and gives one model
 * for all of them.
 */
interface LibraryManager {
    /** The library's branches. */
    suspend fun getLocations(): Outcome<LocationDataModel, LocalizableError>

    /** The library's messages to the patron. */
    suspend fun getLibraryMessages(): Outcome<SystemMessagesModel, LocalizableError>

    /** The branch [id]. */
    suspend fun getLocation(id: String): Outcome<LocationDataModel, LocalizableError>

    /** The dashboard of the branches [locationIds]: their events. */
    suspend fun getDashboardData(locationIds: List<String>): Outcome<DashboardDataModel, LocalizableError>
}
