/*
 * A home dashboard section. Its position is a var, so sections can be reordered after they are
 * built.
 */
package com.selsanex.core.datamodels

import app.strings2.HomeStringKey

/**
 * One home dashboard section: its rows, header key and the position it sorts by.
 */
data class DashboardSection(
    val type: DashboardSectionType,
    val title: String? = null,
    val list: List<DashboardData> = emptyList(),
    val hasSeeAll: Boolean = false,
    val emptyStateData: EmptyStateData? = null,
    var position: Int
) {
    /** The home customization header a section of [type] is saved under. */
    fun headerKey(type: DashboardSectionType): HomeStringKey = when (type) {
        // The key comes from the argument, not from this section's own type, so headerKey(EVENTS)
        // gives EVENTS for any section. The when covers every constant with no else branch, so a
        // new DashboardSectionType will not compile until it gets a key here.
        DashboardSectionType.BIBS -> HomeStringKey.NEW_AT_LIBRARY
        DashboardSectionType.FOR_LATER_SHELF -> HomeStringKey.FOR_LATER_SHELF
        DashboardSectionType.ON_ORDER -> HomeStringKey.ON_ORDER_ACTION_TITLE
        DashboardSectionType.EVENTS -> HomeStringKey.EVENTS
        DashboardSectionType.STAFF_LIST -> HomeStringKey.STAFF_LISTS
        DashboardSectionType.CUSTOM_LINKS -> HomeStringKey.LINKS
        DashboardSectionType.ONLINE_RESOURCES -> HomeStringKey.ONLINE_RESOURCES
        DashboardSectionType.NEWS -> HomeStringKey.NEWS
        DashboardSectionType.BLOGS -> HomeStringKey.BLOG_POSTS
        DashboardSectionType.RATING_SHELF -> HomeStringKey.RATING_SHELF
        DashboardSectionType.MY_UPCOMING_EVENTS -> HomeStringKey.REGISTERED_EVENTS_TITLE
    }
}
