/*
 * Turns a saved-search response into a SavedSearchModel, taking searches from the entities map and
 * pagination from the items.
 */
package com.selsanex.core.datamodels

data class SavedSearchDataModel(val savedSearches: SavedSearchItems, val entities: SavedSearchEntities?) : Mappable<SavedSearchModel> {
    override fun mapToData(): SavedSearchModel {
        val searches = if (entities != null) {
            // Order follows the map's value iteration, not the items id list.
            entities.savedSearches.values.toList()
        } else {
            listOf()
        }
        val pagination = savedSearches.pagination
        return SavedSearchModel(searches, pagination)
    }

    override fun isValid(): Boolean {
        // Invalid only when items lists ids but entities is null; empty items with null entities
        // passes.
        return !(!savedSearches.items.isEmpty() && entities == null)
    }
}
