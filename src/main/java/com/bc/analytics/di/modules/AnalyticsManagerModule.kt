package com.bc.analytics.di.modules

import com.bc.analytics.helpers.APIEndPoints
import com.bc.analytics.helpers.AnalyticsService
import com.bc.analytics.helpers.PrettyPrintInterceptor
import com.google.gson.GsonBuilder
import mb.b_2
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AnalyticsManagerModule {
    /**
     * Builds a fresh client and service on every call; callers wanting one instance must keep the
     * result.
     */
    fun provideAnalyticsService(): AnalyticsService {
        val builder = Retrofit.Builder()
        builder.baseUrl(APIEndPoints.baseURL())
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.r = b_2.b()
        // Interceptor is added before the client is built, so every request made by the service
        // passes through it.
        httpClientBuilder.interceptors().add(PrettyPrintInterceptor())
        builder.client(httpClientBuilder.build())
        // Lenient parsing accepts malformed JSON responses instead of failing the call.
        val gson =
            GsonBuilder()
                .setPrettyPrinting()
                .setLenient()
                .create() ?: throw NullPointerException("gson == null")
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        // The converter must be registered before building, or the service cannot serialize bodies
        // with this Gson.
        return builder
            .build()
            .create(AnalyticsService::class.java)
    }
}
