/*
 * A search facet value as the filter list shows it, built by from() out of a response's field
 * filter; isSelected is the only field that can change.
 */
package com.selsanex.core.datamodels

data class SearchFilter(
    val id: String,
    val name: String,
    val count: Int,
    val isPreferred: Boolean,
    var isSelected: Boolean
) {
    companion object {
        /**
         * A filter without a value gives null; the name is the label, else the gateway message
         * "<category>.<value>", else the value.
         */
        fun from(
            category: SearchFilterCategory,
            fieldFilter: FieldFilter,
            preferredFilterIdentifiers: Set<String>,
            gatewayMessages: Map<String, String>?
        ): SearchFilter? {
            // The value becomes both the filter's id and the key checked against the preferred
            // set, so an entry without one is skipped.
            val value = fieldFilter.value ?: return null
            val name = fieldFilter.label ?: gatewayMessages?.get("${category.categoryName}.$value") ?: value
            // A missing count becomes 0, and a missing applied flag leaves the filter unselected.
            return SearchFilter(value, name, fieldFilter.count ?: 0,
                preferredFilterIdentifiers.contains(value), fieldFilter.applied ?: false)
        }
    }
}
