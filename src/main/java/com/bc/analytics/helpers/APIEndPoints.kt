package com.bc.analytics.helpers

/** Where the GA4 measurement-protocol calls go: the stand-in on this machine unless -Dlibrary.api.url names another. */
object APIEndPoints {
    @JvmStatic
    fun baseURL(): String = System.getProperty("library.api.url", "http://127.0.0.1:8089/")
}
