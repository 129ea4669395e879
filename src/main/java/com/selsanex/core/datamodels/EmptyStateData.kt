package com.selsanex.core.datamodels

/** String keys of the title and message a dashboard section shows when it has nothing. */
data class EmptyStateData(val title: String, val message: String)
