package com.selsanex.core.datamodels

data class CheckoutDataModel(
    val id: String?,
    val entities: CheckoutEntities?,
) : Mappable<CheckedOutItem> {
    override fun mapToData(): CheckedOutItem {
        return getPreferredItem() ?: CheckedOutItem()
    }

    /**
     * Returns the checked out item whose metadata id matches [id], or null when there is no id
     * or no checkouts, or when none matches.
     */
    private fun getPreferredItem(): CheckedOutItem? {
        // Without an id there is nothing to match against, so no item is preferred.
        if (id == null) return null

        // firstOrNull yields null when checkouts exist but none has this metadata id;
        // an empty map also yields null.
        return entities?.checkouts?.values?.firstOrNull { it.metadataId == id }
    }

    /**
     * Valid only when a checkout matches id.
     */
    override fun isValid(): Boolean {
        return getPreferredItem() != null
    }
}
