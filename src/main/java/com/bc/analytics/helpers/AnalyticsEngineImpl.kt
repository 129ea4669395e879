package com.bc.analytics.helpers

/**
 * Implementation of the AnalyticsEngine interface
 *
 * This class is responsible for sending analytics data using Google Analytics 4 Measurement Protocol (GA4MP).
 * It implements the AnalyticsEngine interface to provide methods for sending analytics properties, events, screen names, and user information.
 *
 * @property gA4MPClient The GA4MPClient instance used for sending analytics data
 */
class AnalyticsEngineImpl(
    private val gA4MPClient: GA4MPClient,
) : AnalyticsEngine {
    override fun sendAnalyticsProperties(properties: Map<String, String>) {
        TODO("Not yet implemented")
    }

    override fun sendAnalyticsProperty(value: String, name: String) {
        gA4MPClient.setUserProperty(value = value, name = name)
    }

    /**
     * Always passes the interface default blockedParameters, so these four keys are excluded from
     * every event sent here.
     */
    override suspend fun sendAnalyticsEvents(payload: Map<String, Any>, environment: AnalyticsEnvironment) {
        gA4MPClient.logEvent(payload = payload, environment = environment, blockedParameters = blockedParameters)
    }

    override fun sendAnalyticsScreenName(name: String?, sourceObject: Any) {
        TODO("Not yet implemented")
    }

    /**
     * Forwards the id unchanged; an empty id is not rejected here.
     */
    override fun sendAnalyticsUser(id: String) {
        gA4MPClient.setUserID(id)
    }
}
