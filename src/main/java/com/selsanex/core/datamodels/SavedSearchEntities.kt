/*
 * Maps saved-search ids to their SavedSearch objects.
 */
package com.selsanex.core.datamodels

data class SavedSearchEntities(val savedSearches: Map<Long, SavedSearch>)
