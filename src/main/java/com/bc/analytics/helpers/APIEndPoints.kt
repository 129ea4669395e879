/*
 * Every call reads the system properties afresh, so a property set at run time changes the next
 * base URL returned.
 */
package com.bc.analytics.helpers

/**
 * Where the Measurement Protocol posts go: -Danalytics.api.url, else the library API's base
 * (-Dlibrary.api.url), else the stand-in server on this machine. The base URL ends with a slash.
 */
object APIEndPoints {
    fun baseURL(): String = System.getProperty("analytics.api.url", System.getProperty("library.api.url", "http://127.0.0.1:8089/"))
}
