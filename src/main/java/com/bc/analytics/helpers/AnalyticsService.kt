package com.bc.analytics.helpers

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interface for sending analytics events to the server.
 */
interface AnalyticsService {

    /**
     * Sends an analytics event to the server.
     *
     * @param secret The API secret for authentication.
     * @param id The measurement ID for tracking.
     * @param payload The request body containing the event details.
     * @return An instance of [Response] wrapping the server response.
     */
    @Headers("Content-Type: application/json")
    @POST("mp/collect")
    suspend fun sendEvent(
        @Query("api_secret") secret: String,
        @Query("measurement_id") id: String,
        @Body payload: RequestBody,
    ): Response<Unit>

    /**
     * Same query parameters and body as sendEvent; only the path differs, so both must change
     * together.
     */
    @Headers("Content-Type: application/json")
    @POST("debug/mp/collect")
    suspend fun sendDebugEvent(
        @Query("api_secret") secret: String,
        @Query("measurement_id") id: String,
        @Body payload: RequestBody,
    ): Response<Unit>
}
