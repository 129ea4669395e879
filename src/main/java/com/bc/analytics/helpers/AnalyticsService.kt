package com.bc.analytics.helpers

import Bb.U_2
import Db.a_2
import Db.k_2
import Db.o_2
import Db.t_2
import lb.C_2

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
     * @return An instance of [U_2] wrapping the server response.
     */
    @k_2("Content-Type: application/json")
    @o_2("mp/collect")
    suspend fun sendEvent(
        @t_2("api_secret") secret: String,
        @t_2("measurement_id") id: String,
        @a_2 payload: C_2,
    ): U_2<Unit>

    /**
     * Same query parameters and body as sendEvent; only the path differs, so both must change
     * together.
     */
    @k_2("Content-Type: application/json")
    @o_2("debug/mp/collect")
    suspend fun sendDebugEvent(
        @t_2("api_secret") secret: String,
        @t_2("measurement_id") id: String,
        @a_2 payload: C_2,
    ): U_2<Unit>
}
