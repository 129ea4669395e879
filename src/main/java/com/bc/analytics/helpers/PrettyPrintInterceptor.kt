/*
 * Wraps OkHttp's HttpLoggingInterceptor at BODY level, so every request and response passing
 * through, headers and bodies included, is printed to standard output with an analytics prefix.
 */
package com.bc.analytics.helpers

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class PrettyPrintInterceptor : Interceptor {

    private val loggingInterceptor by lazy {
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                println("$${analyticsEmoji} Analytics: ${message}")
            }
        }).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
    override fun intercept(chain: Interceptor.Chain): Response {
       return loggingInterceptor.intercept(chain)
    }
}
