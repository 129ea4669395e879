package com.bc.analytics.helpers

/**
 * Interface defining methods for sending analytics data.
 */
interface AnalyticsEngine {

    /**
     * List of parameters that should be blocked from being sent.
     *
     * @return List of strings representing blocked parameters.
     */
    val blockedParameters: List<String>
        get() =
            listOf(
                "subdomain",
                "ui_component_type",
                "product_version",
                "privacy_status",
            )

    /**
     * Sends a set of analytics properties.
     *
     * @param properties The map of properties to send.
     */
    fun sendAnalyticsProperties(properties: Map<String, String>): Unit

    /**
     * Sends a single analytics property.
     *
     * @param value The value of the property.
     * @param name The name of the property.
     */
    fun sendAnalyticsProperty(value: String, name: String): Unit

    /**
     * Sends analytics events with the given payload.
     *
     * @param payload The map of event data to be sent.
     * @param environment The environment the events are sent to.
     */
    suspend fun sendAnalyticsEvents(payload: Map<String, Any>, environment: AnalyticsEnvironment)

    /**
     * Sends the analytics screen name.
     *
     * @param name The name of the screen.
     * @param sourceObject The source object for the screen.
     */
    fun sendAnalyticsScreenName(name: String?, sourceObject: Any)

    /**
     * Sends the analytics user ID.
     *
     * @param id The user ID to send.
     */
    fun sendAnalyticsUser(id: String): Unit
}
