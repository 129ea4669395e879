/*
 * Each constant's ordinal, for example 3 for EVENTS, shifts if constants are reordered or inserted
 * before it.
 */
package com.selsanex.core.datamodels

/**
 * The kinds of home dashboard section; a section's ordinal is its default position.
 */
enum class DashboardSectionType {
    BIBS,
    FOR_LATER_SHELF,
    ON_ORDER,
    EVENTS,
    STAFF_LIST,
    CUSTOM_LINKS,
    ONLINE_RESOURCES,
    NEWS,
    BLOGS,
    RATING_SHELF,
    MY_UPCOMING_EVENTS
}
