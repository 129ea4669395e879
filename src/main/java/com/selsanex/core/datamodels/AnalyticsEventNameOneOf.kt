/*
 * toString gives, for example, "bc_content_click"; Locale.ROOT keeps the lower-casing the same in
 * every device language.
 */
package com.selsanex.core.datamodels

import java.util.Locale

/**
 * Event names sent to GA4; the sent name is the constant in lower case.
 */
enum class AnalyticsEventNameOneOf {
    PAGE_VIEW,
    BC_CONTENT_CLICK,
    BC_CONTENT_COLLECTION_ADD;

    override fun toString() = name.lowercase(Locale.ROOT)
}
