package com.bc.analytics.helpers

/**
 * Interface for logging events to Google Analytics 4 (GA4) through the Measurement Protocol (MP).
 */
interface GA4MPClient {

    /**
     * Logs an event to GA4 MP with the provided details.
     *
     * @param payload A map containing event parameters.
     * @param environment The environment in which the event occurred (default is LIVE).
     * @param blockedParameters A list of parameters that should be excluded from the event payload.
     */
    suspend fun logEvent(
        payload: Map<String, Any>,
        environment: AnalyticsEnvironment = AnalyticsEnvironment.LIVE,
        blockedParameters: List<String>?,
    )

    /**
     * Resets the analytics data, clearing any stored information.
     */
    fun resetAnalyticsData()

    /**
     * Enables or disables analytics data collection.
     *
     * @param analyticsCollectionEnabled If true, analytics data collection is enabled; otherwise, it is disabled.
     */
    fun setAnalyticsCollectionEnabled(analyticsCollectionEnabled: Boolean)

    /**
     * Sets default event parameters to be included in all logged events.
     *
     * @param parameters A map of default event parameters.
     */
    fun setDefaultEventParameters(parameters: Map<String, String?>?)

    /**
     * Sets the unique ID of the device.
     *
     * @param deviceId The unique ID of the device.
     */
    fun setDeviceID(deviceId: String)

    /**
     * Sets event entities to provide additional context to the logged events.
     *
     * @param parameters A map of event entities.
     */
    fun setEventEntities(parameters: Map<String, Any?>?)

    /**
     * Sets the user ID.
     *
     * @param userID A unique identifier for the user.
     */
    fun setUserID(userID: String?)

    /**
     * Sets whether the user is logged in or not.
     *
     * @param loggedIn If true, the user is considered logged in; otherwise, they are not.
     */
    fun setUserLoggedIn(loggedIn: Boolean)

    /**
     * Sets a user property.
     *
     * @param value The value of the property.
     * @param name The name of the property.
     */
    fun setUserProperty(
        value: String?,
        name: String,
    )
}
