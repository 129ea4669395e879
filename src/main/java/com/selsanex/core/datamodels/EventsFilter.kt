/*
 * Describes one selectable event filter option and orders options so that preferred ones sort
 * first.
 */
package com.selsanex.core.datamodels

data class EventsFilter(
    val id: String,
    val name: String,
    val count: Int,
    val isPreferred: Boolean,
    var isSelected: Boolean
): Comparable<EventsFilter> {
    override fun compareTo(other: EventsFilter): Int {

        // Equal preference gives 0, so a stable sort keeps their existing order.
        if(this.isPreferred == other.isPreferred) {
            return 0
        }

        return if(this.isPreferred) -1 else 1
    }
}
