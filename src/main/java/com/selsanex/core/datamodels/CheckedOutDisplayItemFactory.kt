package com.selsanex.core.datamodels

import app.config.StringProvider
import app.library.support.StringFormatter
import app.strings2.CheckoutStringKey
import app.strings2.LocaleProvider

import app.library.support.DateFormats

import java.util.Locale

class CheckedOutDisplayItemFactory(
    private val localeProvider: LocaleProvider,
    private val stringsDataSource: StringProvider
) {

    /**
     * @param checkedOutItem a checkout item for which we create the CheckedOutDisplayItem
     * @return a new instance of CheckedOutDisplayItem
     */
    fun createCheckedOutDisplayItem(
        checkedOutItem: CheckedOutItem
    ): CheckedOutDisplayItem {
        // All properties can be null
        val imageUrl = checkedOutItem.searchBibData?.jacketLink
        val multiScriptTitle = checkedOutItem.searchBibData?.multiScriptTitle
        val title = checkedOutItem.searchBibData?.title
        val subtitle = checkedOutItem.searchBibData?.subtitle
        val author = checkedOutItem.searchBibData?.authors
        val format = checkedOutItem.bibAvailabilityFormat?.metadata

        // Only the parts present are joined; with both, e.g. "v.2 — c.1".
        val volumeCopy = listOfNotNull(checkedOutItem.volume, checkedOutItem.copy).joinToString(
            separator = " — "
        )

        // Note the the date part is built from different pieces of information
        val dueDateLabel = stringsDataSource.getStringForKey(CheckoutStringKey.CHECKOUT_DUE_DATE.key)
        val dueDate = checkedOutItem.dueDate
        // Falls back to the device default when the provider has no locale.
        val locale = localeProvider.locale ?: Locale.getDefault()

        // Converts a date such as "2024-03-05" in yyyy-MM-dd into the short display form "Mar 5"
        // for the chosen locale.
        val formattedDueDate = DateFormats.reformatDate(
            dueDate,
            INCOMING_DATE_FORMAT_PATTERN,
            DISPLAY_DATE_FORMAT_PATTERN,
            locale
        )

        val dueDateFormatValues = mapOf(
            Pair("date", formattedDueDate)
        )

        // The label string is looked up by key and its "date" placeholder is filled with the
        // formatted due date.
        val dueDateCopy = StringFormatter.format(stringsDataSource, dueDateLabel, dueDateFormatValues)

        return CheckedOutDisplayItem(
            imageUrl = imageUrl,
            multiScriptTitle = multiScriptTitle,
            title = title,
            subtitle = subtitle,
            author = author,
            format = format,
            volume = volumeCopy,
            dueDate = dueDateCopy
        )
    }

    companion object {
        private const val INCOMING_DATE_FORMAT_PATTERN = "yyyy-MM-dd"
        private const val DISPLAY_DATE_FORMAT_PATTERN = "MMM d"
    }
}
