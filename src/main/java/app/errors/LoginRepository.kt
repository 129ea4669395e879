/*
 * Wraps the library app's network calls so that each one returns an Outcome. Every method runs
 * either one ApiService request or a call or continuation object built over this repository. It
 * does so through the inherited callWithErrorMapping or callWithRefresh, with a failure mapper
 * that turns failures into displayable errors. Login is the longest path: the response either
 * redirects to registration, or is joined with the stored library gateway data into a SessionData,
 * and the navigation transition picks the outcome type. The account ID, filters and library ID
 * come from sharedPreferenceStorage, and userSessionManager holds whatever the constructor was
 * given, so each method that casts it needs the matching constructor.
 */
package app.errors

import com.selsanex.core.datamodels.SuggestionDataModel
import android.content.res.Resources
import androidx.core.net.toUri
import androidx.core.os.LocaleListCompat
import app.network.ApiService
import app.config.BibManager
import app.config.DashboardManager
import app.config.LibraryManager
import app.config.LoginManager
import app.config.LoginMethod
import app.outcome.LoginError
import app.outcome.LoginFailure
import app.outcome.LoginOutcome
import app.outcome.LoginSuccess
import api.FailureMapper
import app.outcome.MultiAccountLogin
import app.outcome.SessionExpired
import api.InvalidBody
import app.config.PreferencesManager
import app.accountswitch.AccountSessionManager
import app.credentials.SharedPreferenceStorage
import mappers.DefaultFailureMapper
import app.localization.localizedString
import retrofit2.Retrofit
import api.coroutines.EventFilterContinuation
import app.repository.coroutines.FetchFirstPage
import app.repository.coroutines.UpdatePreferredLocations
import com.selsanex.core.datamodels.SystemMessagesModel
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.AccountStatusModel
import api.coroutines.TimedRefreshContinuation
import com.selsanex.core.datamodels.ShelfType
import com.selsanex.core.datamodels.events.RegisteredEventsDataModel
import com.selsanex.core.datamodels.LocationDataModel
import app.repository.BaseRepository
import app.strings2.ErrorStringKey
import app.strings2.LocaleListIterable
import app.strings2.LocalizableError
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import app.strings2.SharedPreferencesLocaleProvider
import app.text.hasText
import app.uri.isWebUri
import app.uri.queryParameters
import com.selsanex.core.datamodels.EventsFilterPreferences
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.ExploreFilterPreferences
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SessionData
import com.selsanex.core.datamodels.SessionDataModel
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import com.selsanex.core.datamodels.requestmodel.SearchRequest
import com.selsanex.core.datamodels.requestmodel.PromosDataModel
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest
import com.selsanex.network.apicalls.login.NavigationTransition

class LoginRepository : BaseRepository, BibManager, DashboardManager, LibraryManager, LoginManager, PreferencesManager {

    /**
     * Holds the SharedPreferencesLocaleProvider under the first constructor and an
     * AccountSessionManager under the others; login casts it to the former and getShelvesInfo to
     * the latter, so each throws ClassCastException on a repository built the other way.
     */
    val userSessionManager: Any

    val bibService: ApiService

    /**
     * Set by every constructor except the one taking only a session manager and a service; on such
     * a repository, reading it throws UninitializedPropertyAccessException in login, the filter
     * and shelf methods and getRegisteredEvents.
     */
    lateinit var sharedPreferenceStorage: SharedPreferenceStorage

    /**
     * The only constructor that stores the locale provider, which login needs for its credentials
     * message.
     */
    constructor(config: Retrofit, bibService: ApiService, sharedPreferenceStorage: SharedPreferenceStorage, localizedStrings: SharedPreferencesLocaleProvider):
        super(config) {
                this.sharedPreferenceStorage = sharedPreferenceStorage
                this.bibService = bibService
                userSessionManager = localizedStrings
    }

    constructor(config: Retrofit, userSessionManager: AccountSessionManager, bibService: ApiService):
            super(config) {
        this.userSessionManager = userSessionManager
        this.bibService = bibService
    }

    /**
     * Sets all three dependencies; the next constructor does the same with the storage given
     * first.
     */
    constructor(config: Retrofit, userSessionManager: AccountSessionManager, bibService: ApiService, sharedPreferenceStorage: SharedPreferenceStorage):
            super(config) {
        this.userSessionManager = userSessionManager
        this.bibService = bibService
        this.sharedPreferenceStorage = sharedPreferenceStorage
    }

    constructor(config: Retrofit, sharedPreferenceStorage: SharedPreferenceStorage, bibService: ApiService, userSessionManager: AccountSessionManager):
            super(config) {
        this.sharedPreferenceStorage = sharedPreferenceStorage
        this.bibService = bibService
        this.userSessionManager = userSessionManager
    }

    suspend fun login(username: String, password: String, navigationTransition: NavigationTransition): LoginOutcome {

        // The 401 message is localized at call time from the provider's lazily loaded locale, cast
        // to LoginMethod, so the provider must already sit in userSessionManager.
        val invalidCredentials = localizedString(
            ErrorStringKey.INVALID_LOGIN_CREDENTIALS.key,
            (userSessionManager as SharedPreferencesLocaleProvider).localeLazy.value as LoginMethod
        )

        // Keyed by HTTP status: 401 maps to the localized invalid-credentials text and 503 to the
        // maintenance key.
        val errorMap = mapOf(
            401 to invalidCredentials,
            503 to ErrorStringKey.UNDER_MAINTENANCE_ERROR.key)

        val genericError = ErrorStringKey.LOGIN_ERROR.key

        // The same mapper also supplies the InvalidBody error used below when a successful
        // response yields no session.
        val errorstring = DefaultFailureMapper(errorMap, genericError)

        val result: Outcome<SessionDataModel, LocalizableError> =
            callWithErrorMapping({ bibService.login(LoginRequest(username, password)) }, errorstring)

        // Each of the three Outcome branches yields a LoginOutcome; the redirect check returns
        // from the whole function before any session is built.
        return when (result) {
            is Outcome.Success -> {
                val data = result.value
                // Only a registration redirect to a web URL is followed
                val isFamilyPicker = data.forceRedirectURL
                        ?.let { rawUrl ->
                            val uri = rawUrl.toUri()
                            // Example: a web URL with registration=true in its query yields
                            // SessionExpired carrying that URL; with registration=false, or with a
                            // non-web URI, the value is null and the session is built as usual.
                            val isRegistration = queryParameters(uri)["registration"] == "true"
                            if (isWebUri(uri) && isRegistration) rawUrl else null
                        }

                if (isFamilyPicker != null) {
                    return SessionExpired(isFamilyPicker)
                }

                // Every required piece must be present or the whole value is null: the stored
                // gateway data, auth, the user entry under auth.currentUserID, that user's name,
                // and an account for the stored library.
                val sessionData: SessionData? = sharedPreferenceStorage.getLibraryGatewayData()
                    ?.let { libraryInformation ->
                        val lId = libraryInformation.libraryID
                        val auth = data.auth ?: return@let null
                        val authCurrentUserId = auth.currentUserID
                        val users = data.entities?.users?.get(authCurrentUserId) ?: return@let null
                        val name = users.name ?: return@let null
                        val encodedId = users.encodedId
                        val homeLibSubdomain = users.homeLibrarySubdomain
                        // resolve the user's account ids and pick the account of the current library
                        val account = (users.accounts?.mapNotNull { accountId ->
                            data.entities?.accounts?.get(accountId)
                        } ?: emptyList()).firstOrNull { account ->
                            account.libId == lId
                        } ?: return@let null
                        // Roles default to an empty list; staff, permissions, avatar, encoded ID
                        // and home subdomain pass through as they are, along with the response's
                        // proxied cookies.
                        SessionData(
                            authCurrentUserId,
                            account,
                            users.staff,
                            name,
                            users.roles ?: emptyList(),
                            users.permissions,
                            users.avatarUrl,
                            encodedId,
                            homeLibSubdomain,
                            data.proxiedCookies
                        )
                    }

                when {
                    // The library-card transition gives MultiAccountLogin or LoginFailure; any
                    // other transition gives LoginSuccess or LoginError for the same session
                    // state.
                    sessionData != null && navigationTransition == NavigationTransition.FROM_LIBRARY_CARD ->
                        MultiAccountLogin(sessionData)
                    sessionData != null -> LoginSuccess(sessionData)
                    sessionData == null && navigationTransition == NavigationTransition.FROM_LIBRARY_CARD ->
                        LoginFailure(errorstring.errorFor(InvalidBody))
                    else -> LoginError(errorstring.errorFor(InvalidBody))
                }
            }

            is Outcome.Error -> {
                // A mapped failure keeps its error; only the transition decides between
                // LoginFailure and LoginError, as in the null-session case.
                val data = result.value
                if (navigationTransition == NavigationTransition.FROM_LIBRARY_CARD)
                    LoginFailure(data)
                else
                    LoginError(data)
            }

            is Outcome.SuccessWithNoResponseBody -> {
                // A success with no body still counts as signed in, with an empty session and no
                // redirect check.
                val sessionData = SessionData.initializeEmptySession()
                LoginSuccess(sessionData)
            }
        }
    }

    /**
     * Stored filters win whenever present; otherwise the default set is built fresh on each call
     * and not written back.
     */
    fun getEventsFilterPreferences(): EventsFilterPreferences {
        val localSharedPreferences = sharedPreferenceStorage.getPreferredEventFilters() as EventsFilterPreferences?
        return if (localSharedPreferences == null) {
            // without stored preferences, start from "BC_VIRTUAL" plus the saved event locations
            val locSet = mutableSetOf("BC_VIRTUAL")
            // The set drops duplicates and keeps insertion order, so stored identifiers [A,
            // BC_VIRTUAL] give locations [BC_VIRTUAL, A].
            sharedPreferenceStorage.getPreferredLocationIdentifiers()?.let { locSet.addAll(it as List<String>) }
            EventsFilterPreferences(locations = locSet.toList())
        } else { localSharedPreferences }
    }

    /**
     * Either preference may be null and is passed straight to EventFilterContinuation, which is
     * invoked inside callWithErrorMapping with the default mapper.
     */
    suspend fun refreshSession(eventsFilterPreferences: EventsFilterPreferences?, exploreFilterPreferences: ExploreFilterPreferences?) =
        callWithErrorMapping<DashboardDataModel, LocalizableError>({ EventFilterContinuation(eventsFilterPreferences, this, exploreFilterPreferences)() }, DefaultFailureMapper())

    override suspend fun search(request: SearchRequest): Outcome<BibSearchResponse, LocalizableError> =
        callWithErrorMapping({ SearchCall(this, request).load() }, DefaultFailureMapper())

    /**
     * Unlike the other calls, failures go through CheckoutFailureMapper, so the error side is
     * typed Any rather than LocalizableError.
     */
    override suspend fun checkoutItem(request: CheckoutRequest): Outcome<CheckoutDataModel, Any> =
        callWithErrorMapping({ CheckoutCall(this, request).load() }, CheckoutFailureMapper)

    override suspend fun loadShelfResponse(id: String): Outcome<BibShelfInfo, LocalizableError> =
        callWithErrorMapping({ bibService.getShelfItem(id) }, DefaultFailureMapper())

    /**
     * The stored account ID is sent as a string with no privacy flag; updateShelfResponse builds
     * the same request with one.
     */
    override suspend fun getAddShelfResponse(shelf: String, id: String): Outcome<Any, LocalizableError> =
        callWithErrorMapping({ ShelfItemCall(this, ShelfItemRequest(sharedPreferenceStorage.accountId.toString(), id, shelf, null)).load() }, DefaultFailureMapper())

    /**
     * Moves an item by sending its shelf item ID and target shelf through the same ShelfItemCall
     * used for adding.
     */
    override suspend fun updateShelfResponse(previousShelf: String, shelfItemId: String, shelf: String, privateItem: Boolean?): Outcome<Any, LocalizableError> =
        callWithErrorMapping({ ShelfItemCall(this, ShelfItemRequest(sharedPreferenceStorage.accountId.toString(), shelfItemId, shelf, privateItem)).load() }, DefaultFailureMapper())

    override suspend fun deleteShelfResponse(shelf: String, shelfItemId: String, id: String): Outcome<Any, LocalizableError> =
        callWithErrorMapping({ bibService.deleteShelfItem(shelf, shelfItemId) }, DefaultFailureMapper())

    /** The patron's shelves, with the session: an ended one is signed in again and the call made once more. */
    override suspend fun getShelvesInfo(): Outcome<ShelvesInfo, LocalizableError> =
        callWithRefresh({ bibService.getShelvesInfo(ShelfType.entries.joinToString(",") { it.identifier }) }, DefaultFailureMapper(),
            { (userSessionManager as AccountSessionManager).signIn(it) is LoginSuccess }, 0)

    override suspend fun getSuggestions(query: String): Outcome<SuggestionDataModel, LocalizableError> =
        callWithErrorMapping({ KeywordCall(this, query).load() }, DefaultFailureMapper())

    /** The patron's borrowing summaries (v1/accounts/{id}/status). */
    override suspend fun postComment(request: CommentRequest): Outcome<String?, String?> =
        when (val outcome = callWithErrorMapping<Any?, LocalizableError>({ CommentCall(this, request).load() }, DefaultFailureMapper())) {
            is Outcome.Error -> Outcome.Error(outcome.value.rawError)
            else -> Outcome.Success(request.comment)
        }

    /**
     * Any non-error outcome, with or without a body, reports the requested shelf as the result; an
     * error gives only the raw error of the mapped failure.
     */
    override suspend fun addShelfItem(request: ShelfItemRequest): Outcome<String, String?> =
        when (val outcome = callWithErrorMapping<Any?, LocalizableError>({ ShelfItemCall(this, request).load() }, DefaultFailureMapper())) {
            is Outcome.Error -> Outcome.Error(outcome.value.rawError)
            else -> Outcome.Success(request.shelf)
        }

    /**
     * Posting and updating differ only in the call object; both report the sent rating on success.
     */
    override suspend fun postRating(id: String, rating: Int): Outcome<Int, LocalizableError> =
        rated(rating) { RateCall(this, id, rating).load() }

    override suspend fun updateRating(id: String, rating: Int): Outcome<Int, LocalizableError> =
        rated(rating) { RateItemCall(this, id, rating).load() }

    /**
     * Deleting reports 0 on success, since that is the value rated receives.
     */
    override suspend fun deleteRating(id: String): Outcome<Int, LocalizableError> =
        rated(0) { bibService.deleteRating(id) }

    // A rating call answers with no body: its success is the rating sent.
    private suspend fun rated(rating: Int, call: suspend () -> Any?): Outcome<Int, LocalizableError> =
        when (val outcome = callWithErrorMapping<Any?, LocalizableError>(call, DefaultFailureMapper())) {
            is Outcome.Error -> Outcome.Error(outcome.value)
            else -> Outcome.Success(rating)
        }

    suspend fun getAccountStatus(): Outcome<AccountStatusModel, LocalizableError> =
        callWithErrorMapping({ TimedRefreshContinuation(this)() }, DefaultFailureMapper())

    /** The events the patron registered for. */
    suspend fun getRegisteredEvents(): Outcome<RegisteredEventsDataModel, LocalizableError> =
        callWithErrorMapping({ bibService.getRegisteredEvents(sharedPreferenceStorage.accountId) }, DefaultFailureMapper())

    /** The library's branches (v1/locations). */
    suspend fun fetchPage(call: FetchFirstPage): Outcome<LocationDataModel?, LocalizableError> =
        callWithErrorMapping({ call() }, DefaultFailureMapper())

    /**
     * Builds its own FetchFirstPage over this repository, where fetchPage takes one from the
     * caller; the success value here is non-null.
     */
    override suspend fun getLocations(): Outcome<LocationDataModel, LocalizableError> =
        callWithErrorMapping({ FetchFirstPage(this)() }, DefaultFailureMapper())

    override suspend fun getLibraryMessages(): Outcome<SystemMessagesModel, LocalizableError> =
        callWithErrorMapping({ bibService.getLibraryMessages() }, DefaultFailureMapper())

    override suspend fun getLocation(id: String): Outcome<LocationDataModel, LocalizableError> =
        callWithErrorMapping({ bibService.fetchLocation(id) }, DefaultFailureMapper())

    /**
     * Location IDs are comma-joined, so [1, 4] is sent as 1,4; every other search argument is
     * null.
     */
    override suspend fun getDashboardData(locationIds: List<String>): Outcome<DashboardDataModel, LocalizableError> =
        callWithErrorMapping({ bibService.searchEvents(null, null, locationIds.joinToString(","), null, null, null, null, null) }, DefaultFailureMapper())

    /** The promo cards for a page of search results (v1/promos); a failure gives the error to show. */
    suspend fun executeForResult(call: PromosCall): Outcome<PromosDataModel, LocalizableError> =
        callWithErrorMapping({ call.load() }, DefaultFailureMapper())

    /** A call with the patron's session: a 401 signs in again through [session] and retries once. */
    suspend fun <T> authenticatedCall(call: suspend () -> Any?, session: AccountSessionManager): Outcome<T, LocalizableError> =
        callWithRefresh(call, DefaultFailureMapper(), { session.signIn(it) is LoginSuccess }, 0)

    /** As [authenticatedCall], with the caller's [mapper] for the failures. */
    suspend fun <T> executeWithErrorMapping(call: suspend () -> Any?, mapper: FailureMapper, session: AccountSessionManager, attempt: Int): Outcome<T, Any> =
        callWithRefresh(call, mapper, { session.signIn(it) is LoginSuccess }, attempt)

    /** A change to the signed-in patron's account, sent with the session. */
    suspend fun tokenizeThenWithSession(call: UpdatePreferredLocations): Outcome<Any?, LocalizableError> =
        callWithErrorMapping({ call() }, DefaultFailureMapper())

    /**
     * Reads the device's system locales through Resources.getSystem, not the app's resources, so a
     * locale chosen inside the app is not reflected.
     */
    fun getLocaleTags(): String? {
        val locales = Resources.getSystem().configuration.locales

        val localeList = LocaleListCompat.wrap(locales)

        // Tags keep the list's preference order, so en-US then fr-CA gives en-US,fr-CA; null is
        // returned whenever hasText rejects the joined string.
        val tags = LocaleListIterable(localeList).toList().joinToString(",") { it.toLanguageTag() }

        return if (hasText(tags)) tags else null
    }

}
