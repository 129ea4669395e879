/*
 * Each constant carries the lowercase string used in event data.
 */
package com.selsanex.core.datamodels

/** The kind of container holding the control an event came from. */
enum class UIContainerType(val value: String) {
    ITEM("item"),
    CARD("card")
}
