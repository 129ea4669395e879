/*
 * Pairs a non-null Bib with its BibEntities lookup maps.
 */
package com.selsanex.core.datamodels

data class BibInfo(
    val bib: Bib,
    val entities: BibEntities
)
