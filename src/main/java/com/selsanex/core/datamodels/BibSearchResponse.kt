package com.selsanex.core.datamodels

/** A catalogue search: the ids found, with the titles under entities.bibs. */
data class BibSearchResponse(val catalogSearchData: CatalogSearchData, val entities: BibEntities?)
