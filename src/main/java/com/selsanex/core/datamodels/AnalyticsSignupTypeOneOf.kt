/*
 * Defines three fixed sign-up type constants: CORE, EMAIL and ECARD.
 */
package com.selsanex.core.datamodels

enum class AnalyticsSignupTypeOneOf {
    CORE, EMAIL, ECARD
}
