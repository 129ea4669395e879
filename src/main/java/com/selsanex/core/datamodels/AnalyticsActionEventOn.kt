package com.selsanex.core.datamodels

/** What an action event was done on: a title (bib), a title saved to the "For later" shelf, or a promo card. */
enum class AnalyticsActionEventOn(val value: String) {
    BIB("bib"),
    FOR_LATER_SAVE("for_later_save"),
    PROMOS("promos")
}
