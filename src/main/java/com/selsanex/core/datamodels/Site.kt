package com.selsanex.core.datamodels

/** A search site of the catalogue; its default scope is the one a search starts in. */
data class Site(val defaultScopeId: String?)
