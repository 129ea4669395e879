/*
 * Enumerates six record kinds: three shelf states, saved searches, borrowing history and user
 * lists.
 */
package com.selsanex.core.datamodels

enum class AnalyticsRecordsTypeOneOf {
    SHELF_FOR_LATER,
    SHELF_COMPLETED,
    SHELF_IN_PROGRESS,
    SAVED_SEARCH,
    BORROWING_HISTORY,
    USER_LISTS
}
