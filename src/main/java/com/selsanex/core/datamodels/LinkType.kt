/*
 * Enumerates link kinds: web, phone, email, map and address.
 */
package com.selsanex.core.datamodels

enum class LinkType {
    WEB,
    PHONE,
    EMAIL,
    MAP,
    ADDRESS
}
