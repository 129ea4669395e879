/*
 * Each constant carries the lower-case snake-case string sent in analytics, so renaming a constant
 * leaves the sent value unchanged.
 */
package com.selsanex.core.datamodels

/** What an action event was done on: a title (bib), a title saved to the "For later" shelf, a promo card, an event, a list, a web page, or search and browse. */
enum class AnalyticsActionEventOn(val value: String) {
    BIB("bib"),
    FOR_LATER_SAVE("for_later_save"),
    PROMOS("promos"),
    EVENT("event"),
    LIST("list"),
    WEB_CONTENT("web_content"),
    SEARCH_AND_BROWSE("search_and_browse")
}
