package com.selsanex.core.datamodels

/**
 * The search categories the remote config's searchCategories parameter holds (JSON, its types read
 * by CategoryTypeAdapter). Nothing reads its contents yet.
 */
class SearchCategoryModel
