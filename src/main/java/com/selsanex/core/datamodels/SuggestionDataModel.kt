package com.selsanex.core.datamodels

/** Type-ahead suggestions for what was typed. */
data class SuggestionDataModel(val suggestions: List<Suggestion>?)

/** One suggestion; the typed text lies between overlapStart and overlapEnd. */
data class Suggestion(val text: String, val overlapStart: Int?, val overlapEnd: Int?)
