@file:JvmName("BibInfoKt")

package com.selsanex.core.datamodels

// Id of the first sort option marked as applied
val CatalogSearchData.appliedSortIdentifier: String?
    get() = sortBys
        ?.find { it?.applied == true }
        ?.id
