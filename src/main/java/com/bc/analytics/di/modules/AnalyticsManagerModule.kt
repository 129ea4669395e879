package com.bc.analytics.di.modules

import Bb.W_2
import Cb.a_2
import com.bc.analytics.helpers.APIEndPoints
import com.bc.analytics.helpers.AnalyticsService
import com.bc.analytics.helpers.PrettyPrintInterceptor
import com.google.gson.GsonBuilder
import lb.x
import lb.y_2
import mb.b_2

class AnalyticsManagerModule {
    /**
     * Builds a fresh client and service on every call; callers wanting one instance must keep the
     * result.
     */
    fun provideAnalyticsService(): AnalyticsService {
        val builder = W_2(0)
        builder.c(APIEndPoints.baseURL())
        val httpClientBuilder = x()
        httpClientBuilder.r = b_2.b()
        // Interceptor is added before the client is built, so every request made by the service
        // passes through it.
        httpClientBuilder.c.add(PrettyPrintInterceptor())
        builder.H = y_2(httpClientBuilder)
        // Lenient parsing accepts malformed JSON responses instead of failing the call.
        val gson =
            GsonBuilder()
                .setPrettyPrinting()
                .setLenient()
                .create() ?: throw NullPointerException("gson == null")
        (builder.I as ArrayList<Any>).add(a_2(gson))
        // The converter must be registered before building, or the service cannot serialize bodies
        // with this Gson.
        return builder
            .d()
            .l(AnalyticsService::class.java)
    }
}
