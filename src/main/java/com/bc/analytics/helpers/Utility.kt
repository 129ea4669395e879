/*
 * Provides the analytics log prefix, rebuilt on each read from one code point.
 */
package com.bc.analytics.helpers

val analyticsEmoji: String
    get() = String(Character.toChars(0x1F4CA))
