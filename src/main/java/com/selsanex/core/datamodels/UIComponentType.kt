/*
 * Each constant carries its snake_case string for event data.
 */
package com.selsanex.core.datamodels

/** The kind of control an event came from. */
enum class UIComponentType(val value: String) {
    LINK_CARD("link_card")
}
