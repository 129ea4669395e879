/*
 * Holds one event's listing and registration details. Only eventID is required, and every other
 * property defaults to null, so callers set just the fields they have.
 */
package com.selsanex.core.datamodels

/**
 * Equality, hashCode and copy cover all nineteen constructor properties, and these properties stay
 * mutable after construction.
 */
data class EventsData(
    var eventID: String,
    var title: String? = null,
    var month: String? = null,
    var day: String? = null,
    var branchId: String? = null,
    var branchName: String? = null,
    var eventDuration: String? = null,
    var isVirtual: Boolean? = null,
    var isFeatured: Boolean? = null,
    var isCancelled: Boolean? = null,
    var numberRegistered: Int? = null,
    var cap: Int? = null,
    var maxSeats: Int? = null,
    var seriesId: String? = null,
    var seriesTitle: String? = null,
    var seriesRegistrationCap: Int? = null,
    var seriesRegistrationProvider: String? = null,
    var seriesWaitlistEnabled: Boolean? = null,
    var analyticsTitleAccessibilityLabel: String? = null,
)
