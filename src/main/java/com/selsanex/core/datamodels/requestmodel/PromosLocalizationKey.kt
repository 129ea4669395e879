/*
 * Lists localization key prefixes; its single entry carries the card-type prefix.
 */
package com.selsanex.core.datamodels.requestmodel

enum class PromosLocalizationKey(val value: String) {
    PROMOS_CARD_LOCALIZATION_KEY("card_type_")
}
