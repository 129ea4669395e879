package com.selsanex.core.datamodels

/** The library's suggest-for-purchase setting; premium enrichment has its own flag. */
data class SuggestForPurchase(val premium: Premium?)
