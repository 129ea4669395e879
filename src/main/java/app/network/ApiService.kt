/*
 * Declares the Retrofit interface for the library API; each suspend method becomes one HTTP
 * request, and its JSON reply is converted into the declared model. Every method returns Response,
 * so an HTTP error code arrives as a response the caller must check with isSuccessful, not as an
 * exception. A network failure still throws from the suspended call. Retrofit leaves null query
 * and header arguments out of the request, which is how the optional filters below are switched
 * off.
 */
package app.network

import com.google.gson.JsonObject
import com.selsanex.core.datamodels.AccountStatusModel
import com.selsanex.core.datamodels.DashboardDataModel
import com.selsanex.core.datamodels.BibSearchResponse
import com.selsanex.core.datamodels.CheckoutDataModel
import com.selsanex.core.datamodels.BibShelfInfo
import com.selsanex.core.datamodels.CheckoutRequest
import com.selsanex.core.datamodels.LibraryGatewayData
import com.selsanex.core.datamodels.SavedSearchDataModel
import com.selsanex.core.datamodels.SessionDataModel
import com.selsanex.core.datamodels.ShelvesRequest
import com.selsanex.core.datamodels.SuggestionDataModel
import com.selsanex.core.datamodels.SystemMessagesModel
import com.selsanex.core.datamodels.ShelvesInfo
import com.selsanex.core.datamodels.events.RegisteredEventsDataModel
import com.selsanex.core.datamodels.requestmodel.CommentRequest
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest
import com.selsanex.core.datamodels.requestmodel.LoginRequest
import com.selsanex.core.datamodels.requestmodel.PreferredLocationRequest
import com.selsanex.core.datamodels.LocationDataModel
import com.selsanex.core.datamodels.requestmodel.PromosDataModel
import com.selsanex.core.datamodels.requestmodel.PromosRequest
import com.selsanex.core.datamodels.requestmodel.RateRequest
import com.selsanex.core.datamodels.requestmodel.ShelfItemRequest
import com.selsanex.core.datamodels.webcontent.WebContentModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The library's web API (paths relative to the base URL; the stand-in server in stubs/server
 * serves the same). Responses typed JsonObject are read by models not in the build yet; the
 * comment names the model.
 */
interface ApiService {
    /**
     * On success the body carries the session model; a rejected log-in comes back with a
     * non-success status and a null body.
     */
    @POST("v1/login")
    suspend fun login(@Body request: LoginRequest): Response<SessionDataModel>

    /** Body: {"email": ...}; 404 when no patron has that e-mail or card. */
    @POST("v1/password-reset")
    suspend fun requestPasswordReset(@Body request: JsonObject): Response<Unit>

    /** Unregisters (deletes) the patron's app account. */
    @DELETE("v1/users/{id}")
    suspend fun unregister(@Path("id") currentUserId: Long): Response<Unit>

    /** The patron's app account (app.cynelix.UserData). */
    @GET("v1/users/{id}")
    suspend fun getUser(@Path("id") currentUserId: Long): Response<app.cynelix.UserData>

    /**
     * Typed as a raw JsonObject, so any parsing of the session's expiry is left to the caller.
     */
    @GET("v1/users/{id}/session")
    suspend fun checkSessionExpiry(@Path("id") currentUserId: Long): Response<JsonObject>

    /** LibraryGatewayData. */
    @GET("v1/library")
    suspend fun fetchUserProfile(@Header("Accept-Language") localeTags: String?): Response<LibraryGatewayData>

    /** LibraryGatewayData of the parent consortium. */
    @GET("v1/library")
    suspend fun fetchLocationPreference(@Query("domain") parentConsortiaDomain: String, @Header("Accept-Language") localeTags: String?): Response<JsonObject>

    /** LocationDataModel. */
    @GET("v1/locations")
    suspend fun fetchPage(@Query("page") page: Int): Response<LocationDataModel>

    /** LocationDataModel of the one branch [id]. */
    @GET("v1/locations/{id}")
    suspend fun fetchLocation(@Path("id") id: String): Response<LocationDataModel>

    /**
     * Takes no arguments, so the request depends only on the base URL and whatever headers and
     * cookies the client adds.
     */
    @GET("v1/messages")
    suspend fun getLibraryMessages(): Response<SystemMessagesModel>

    /**
     * A PUT carrying the full PreferredLocationRequest body; the Unit response means only the
     * status code matters.
     */
    @PUT("v1/accounts/{accountId}/preferred-locations")
    suspend fun updatePreferredLocations(@Path("accountId") accountId: Long, @Body request: PreferredLocationRequest): Response<Unit>

    /** DashboardDataModel; the event lists come comma-joined, the explore filters (audiences, languages, genres) as repeated parameters. */
    @GET("v1/dashboard")
    suspend fun searchEvents(
        @Query("eventTypes") eventTypes: String?,
        @Query("audiences") audiences: String?,
        @Query("locations") locations: String?,
        @Query("exploreAudiences") exploreAudiences: List<String>?,
        @Query("exploreLanguages") exploreLanguages: List<String>?,
        @Query("exploreGenres") exploreGenres: List<String>?,
        @Query("featured") onlyFeatured: Boolean?,
        @Query("cancelled") cancelled: Boolean?
    ): Response<DashboardDataModel>

    @GET("v1/explore")
    suspend fun fetchExplore(): Response<JsonObject>

    /** The account's dashboard section. */
    @GET("v1/accounts/{accountId}/dashboard")
    suspend fun fetchTimestamped(@Path("accountId") accountId: Long?, @Query("since") since: String?): Response<JsonObject>

    /** AccountStatusModel. */
    @GET("v1/accounts/{accountId}/status")
    suspend fun refresh(@Path("accountId") accountId: Long?): Response<AccountStatusModel>

    /** Type is news, blog or online-resource (all kinds when null). */
    @GET("v1/web-content")
    suspend fun fetchWebContentPosts(@Query("type") type: String?, @Query("limit") limit: Int, @Query("page") page: Int, @Query("sort") sort: String?): Response<WebContentModel>

    /**
     * The search criteria travel as a free-form JsonObject body, so the caller builds the field
     * names itself; the reply is parsed into BibSearchResponse.
     */
    @POST("v1/search")
    suspend fun search(@Body request: JsonObject): Response<BibSearchResponse>

    /**
     * Both parameters are non-null, so both always appear: getPreferences("a", "b") requests
     * v1/suggest?type=a&q=b, with the values URL-encoded.
     */
    @GET("v1/suggest")
    suspend fun getPreferences(@Query("type") type: String, @Query("q") query: String): Response<SuggestionDataModel>

    /**
     * Sends the PromosRequest as the POST body and parses the reply into PromosDataModel.
     */
    @POST("v1/promos")
    suspend fun getPromos(@Body request: PromosRequest): Response<PromosDataModel>

    /**
     * Pages through saved searches by number; page is a non-null Int, so it is always sent.
     */
    @GET("v1/saved-searches")
    suspend fun getCount(@Query("page") page: Int): Response<SavedSearchDataModel>

    /** CreateSavedSearchResponse; 409 with the existing search's id when the name is taken. */
    @POST("v1/saved-searches")
    suspend fun createSavedSearch(@Body request: JsonObject): Response<JsonObject>

    /**
     * Replaces saved search id with the JsonObject body and returns the server's raw JSON.
     */
    @PUT("v1/saved-searches/{id}")
    suspend fun updateSavedSearch(@Path("id") id: Long, @Body request: JsonObject): Response<JsonObject>

    /** Deletes the saved search. */
    @DELETE("v1/saved-searches/{id}")
    suspend fun fetchById(@Path("id") id: Long): Response<Unit>

    /**
     * Fetches one title as raw JSON; Retrofit URL-encodes key into the path.
     */
    @GET("v1/bibs/{key}")
    suspend fun fetchByKey(@Path("key") key: String): Response<JsonObject>

    /**
     * A null branch leaves the branch parameter out of the URL entirely.
     */
    @GET("v1/bibs/{key}/availability")
    suspend fun fetchByIdWithKey(@Path("key") key: String, @Query("branch") branch: String?): Response<JsonObject>

    /** A title by item barcode. */
    @GET("v1/items/{key}")
    suspend fun fetchItemByKey(@Path("key") key: String): Response<JsonObject>

    @GET("v1/digital/{id}")
    suspend fun lookup(@Path("id") id: String): Response<JsonObject>

    /**
     * Posts the CheckoutRequest body for the account and parses the reply into CheckoutDataModel.
     */
    @POST("v1/accounts/{accountId}/checkouts")
    suspend fun checkout(@Path("accountId") accountId: Long, @Body request: CheckoutRequest): Response<CheckoutDataModel>

    /** AccountSettingsSchema. */
    @GET("v1/accounts/{accountId}")
    suspend fun getAccount(@Path("accountId") accountId: Long): Response<JsonObject>

    /**
     * Unlike getAccount, it sends no account id, only the fixed path v1/accounts/current.
     */
    @GET("v1/accounts/current")
    suspend fun fetchAccountSettings(): Response<JsonObject>

    /**
     * A POST with a ShelvesRequest body, while getShelvesInfo and fetchShelvesByNames send a GET
     * to the same path.
     */
    @POST("v1/shelves")
    suspend fun getShelves(@Body request: ShelvesRequest): Response<JsonObject>

    /**
     * All shelf names go in one names parameter, so the caller must join several names into one
     * string before the call.
     */
    @GET("v1/shelves")
    suspend fun getShelvesInfo(@Query("names") names: String): Response<ShelvesInfo>

    /**
     * Parses the account's registered events into RegisteredEventsDataModel.
     */
    @GET("v1/accounts/{accountId}/events")
    suspend fun getRegisteredEvents(@Path("accountId") accountId: Long): Response<RegisteredEventsDataModel>

    /** Shelf names comma-joined. */
    @GET("v1/shelves")
    suspend fun fetchShelvesByNames(@Query("names") names: String): Response<JsonObject>

    /**
     * Has the same path shape as getShelfBooks, plus a required key query parameter sent alongside
     * the ShelvesRequest body.
     */
    @POST("v1/shelves/{shelfName}/items")
    suspend fun filterShelves(@Path("shelfName") shelfName: String, @Query("key") key: String, @Body request: ShelvesRequest): Response<JsonObject>

    /**
     * The shelf id fills the {shelf} segment; the ShelvesRequest goes as the body and the reply
     * comes back as raw JSON.
     */
    @POST("v1/shelves/{shelf}/items")
    suspend fun getShelfBooks(@Path("shelf") shelfId: String, @Body request: ShelvesRequest): Response<JsonObject>

    /** BibShelfInfo: the patron's shelf entry for one title. */
    @GET("v1/shelf-items/{metadataId}")
    suspend fun getShelfItem(@Path("metadataId") metadataId: String): Response<BibShelfInfo>

    /**
     * Both path values are URL-encoded, and only the status code comes back.
     */
    @DELETE("v1/shelves/{shelf}/items/{itemId}")
    suspend fun deleteShelfItem(@Path("shelf") shelf: String, @Path("itemId") shelfItemId: String): Response<Unit>

    /** Moves the item to the shelf. */
    @PUT("v1/shelves/{shelf}/items/{itemId}")
    suspend fun updateShelfItem(@Path("shelf") shelf: String, @Path("itemId") shelfItemId: String, @Body request: ShelfItemRequest): Response<Unit>

    /**
     * Sends a PUT of a RateRequest to the title's rating path, the same request rateItem sends.
     */
    @PUT("v1/bibs/{key}/rating")
    suspend fun rate(@Path("key") key: String, @Body request: RateRequest): Response<Unit>

    /**
     * Sends the same PUT as rate.
     */
    @PUT("v1/bibs/{key}/rating")
    suspend fun rateItem(@Path("key") key: String, @Body request: RateRequest): Response<Unit>

    /** Takes the patron's rating of the title [key] away. */
    @DELETE("v1/bibs/{key}/rating")
    suspend fun deleteRating(@Path("key") key: String): Response<Unit>

    /**
     * The Unit response means success is read from the status code alone.
     */
    @POST("v1/comments")
    suspend fun postComment(@Body request: CommentRequest): Response<Unit>

    /**
     * Sends the FeedbackRequest as the body; only the status code comes back.
     */
    @POST("v1/feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): Response<Unit>
}
