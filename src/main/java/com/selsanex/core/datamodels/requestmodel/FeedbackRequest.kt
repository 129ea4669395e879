/*
 * Feedback request body in which feeling and optIn may be null and every other field is required.
 */
package com.selsanex.core.datamodels.requestmodel

data class FeedbackRequest(
    val category: String,
    val comment: String,
    val userAgent: String,
    val screenResolution: String,
    val viewportSize: String,
    val referer: String,
    val feeling: String?,
    val optIn: Boolean?
    )
