package com.selsanex.core.datamodels

/**
 * The search categories the remote config's searchCategories parameter holds (JSON, its types read
 * by CategoryTypeAdapter): the search screen lists its categories.
 */
class SearchCategoryModel(val categories: List<SearchCategory>? = null)
