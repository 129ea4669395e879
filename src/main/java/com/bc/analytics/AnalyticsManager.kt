/*
 * Passes each logging call straight to the injected AnalyticsEngine and chooses the engine method
 * by overload. It keeps no state and adds no checks or ordering of its own.
 */
package com.bc.analytics

import com.bc.analytics.helpers.AnalyticsEngine
import com.bc.analytics.helpers.AnalyticsEnvironment

class AnalyticsManager(
    private val analyticsEngine: AnalyticsEngine
) {
    /**
     * Suspends until the engine's event send returns, so it must be called from a coroutine.
     */
    suspend fun log(payload: Map<String, Any>, environment: AnalyticsEnvironment) {
        analyticsEngine.sendAnalyticsEvents(payload, environment)
    }
    fun log(property: String, name: String) {
        analyticsEngine.sendAnalyticsProperty(property, name)
    }
    fun log(screenName: String?, source: Any) {
        analyticsEngine.sendAnalyticsScreenName(screenName, source)
    }
    fun logUser(id: String) {
        analyticsEngine.sendAnalyticsUser(id)
    }
}
