/*
 * The facets and the sort order a search can use. A key need not match its constant's name; e.g.
 * LOCATION_AVAILABILITY has the key available.
 */
package com.selsanex.core.datamodels

/**
 * A search facet; key is the response field id and the request's field identifier.
 */
enum class SearchFilterCategory(val key: String) {
    AUDIENCE("audience"),
    FORMAT("format"),
    GENRE("genre"),
    TOPIC("topic"),
    CONTENT("content"),
    LANGUAGE("language"),
    LOCATION_AVAILABILITY("available"),
    ON_ORDER("on_order"),
    SORT_BY("sort")
}
