/*
 * Enum with a single constant, so any non-null Permission is UGC_FREE_TEXT.
 */
package com.selsanex.core.datamodels

enum class Permission {
    UGC_FREE_TEXT
}
