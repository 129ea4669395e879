/*
 * Names the environment an event is logged to; GA4MPClient.logEvent defaults to LIVE.
 */
package com.bc.analytics.helpers

enum class AnalyticsEnvironment {
    LIVE,
    DEBUG
}
