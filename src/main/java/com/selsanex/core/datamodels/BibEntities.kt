/*
 * Groups nullable string-keyed maps of bibs data and sites.
 */
package com.selsanex.core.datamodels

data class BibEntities(
    val bibs: Map<String, BibsData>?,
    val sites: Map<String, Site>?
)
