/*
 * Wraps the saved search just created; the field is never null.
 */
package com.selsanex.core.datamodels

data class CreateSavedSearchResponse(val savedSearch: SavedSearch)
