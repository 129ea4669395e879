/*
 * Lists the event filter categories, each paired with a fixed string key.
 */
package com.selsanex.core.datamodels

enum class EventsFilterCategory(val key: String ) {
    LOCATION("eventFilterLocation"),
    AUDIENCE("eventFilterAudience"),
    EVENT_TYPES("eventFilterEventType"),
    EVENT_OPTIONS("eventFilterEventOptions")
}
