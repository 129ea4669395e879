/*
 * Builds the personalized home title from the chosen card's full name, else the stored display
 * name, else an empty string, formats the name for the provider's locale or the device default,
 * and stores the result in personalizedTitle.
 */
package app.home

import com.selsanex.database.entities.LibraryCard
import app.library.support.StringFormatter
import app.strings2.HomeStringKey
import app.format.formatDisplayName
import java.util.Locale

internal suspend fun HomeViewModel.loadPersonalizedTitle() {
    // The signed-in card (the account's barcode), else the default one.
    val libraryCard: LibraryCard? = sharedPreferenceStorage.accountBarcode?.let { cardsStorage.fetchByKey(it) } ?: cardsStorage.fetchInBackground()
    val userName = libraryCard?.fullName ?: sharedPreferenceStorage.userDisplayName ?: ""
    val locale = localeProvider.getLocale() ?: Locale.getDefault()
    personalizedTitle.value =
        StringFormatter.formatStringResource(this,
            HomeStringKey.PERSONALIZED_TITLE.key,
            hashMapOf(Pair("name", formatDisplayName(userName, locale)))
        )
}
