package com.selsanex.core.datamodels

/** What an action event was done on: a title (bib). */
enum class AnalyticsActionEventOn(val value: String) {
    BIB("bib")
}
