/*
 * Holds a contact entry's title and value, with an optional link.
 */
package com.selsanex.core.datamodels

internal data class BranchContact(
    val title: String,
    val value: String,
    val linkUrl: String?=null,
)
