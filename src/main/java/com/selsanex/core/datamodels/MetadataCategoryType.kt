/*
 * Each constant carries its snake_case string value.
 */
package com.selsanex.core.datamodels

/** The kind of value an event's metadata carries. */
enum class MetadataCategoryType(val value: String) {
    BIBLIOGRAPHIC_DETAILS_TITLE("bibliographic_details_title")
}
