/*
 * The lookup keys in Entities are strings, so the Long userId and ids must be turned into strings
 * to index them.
 */
package com.selsanex.core.datamodels

/**
 * A title's entry on the patron's shelves: the owner and the numbers of their shelf items, and the
 * items by owner id and number.
 */
data class BibShelfInfo(val shelves: Shelves?, val entities: Entities?) {
    data class Shelves(val userId: Long, val ids: List<Long>?)

    data class Entities(val shelves: Map<String, Map<String, ShelfItem>>?)
}
