/*
 * Holds resolved saved searches together with their pagination.
 */
package com.selsanex.core.datamodels

data class SavedSearchModel(val savedSearch: List<SavedSearch>, val pagination: Pagination)
