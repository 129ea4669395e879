/*
 * Maps each category kind to a lowercase string value, e.g. WEBVIEW to "webview".
 */
package com.selsanex.core.datamodels

enum class CategoryType(val value: String) {
    SEARCH("search"),
    EXTERNAL_BROWSER("external_browser"),
    WEBVIEW("webview")
}
