package com.selsanex.core.datamodels

/** A browse category of the search screen: a titled, coloured button that runs a search URL. */
data class SearchCategory(val title: String, val url: String, val color: String?, val textColor: String?)
