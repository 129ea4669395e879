/*
 * Looks up the signed-in account's library card by the barcode kept in preferences and publishes
 * the result through read-only LiveData. Each call to refreshLibraryCard sets the accessibility
 * text and, depending on whether the card has an avatar, either the avatar stream or the colour
 * and initials streams.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.CardsStorage
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.library.support.StringFormatter
import app.strings2.ProfileStrings
import app.util.StringUtils
import com.selsanex.database.entities.LibraryCard
import kotlinx.coroutines.launch

open class AccountViewModel(
    private val sharedPreferenceStorage: SharedPreferenceStorage?,
    private val cardsStorage: CardsStorage,
    private val stringsDataSource: StringProvider,
) : ViewModel() {
    private val assignedColor = MutableLiveData<String?>()
    val assignedColorObservable: LiveData<String?> = assignedColor
    private val initials = MutableLiveData<String?>()
    val initialsObservable: LiveData<String?> = initials
    private val avatarUrl = MutableLiveData<String?>()
    val avatarUrlObservable: LiveData<String?> = avatarUrl
    private val accessibilityText = MutableLiveData<String?>()
    val accessibilityTextObservable: LiveData<String?> = accessibilityText

    fun refreshLibraryCard() {
        viewModelScope.launch {
            val barCodeId =
                sharedPreferenceStorage?.accountBarcode ?: ""
            val card: LibraryCard? = cardsStorage.fetchByKey(barCodeId)

            // When the card has an avatar, only avatarUrl changes, so any earlier colour and
            // initials stay as they were.
            if (StringUtils.isNotBlank(card?.avatarUrl)) {
                avatarUrl.value = card?.avatarUrl ?: ""
            } else {
                // A missing card or colour falls back to grey #666666 for display, but the stored
                // colour below is written as the raw, possibly null, value.
                assignedColor.value = card?.assignedColor ?: "#666666"
                initials.value = card?.fullName?.let { StringUtils.initialsOf(it) }
                sharedPreferenceStorage?.userDisplayName = card?.fullName
                sharedPreferenceStorage?.assignedColor = card?.assignedColor
            }

            // The signed-in sentence with the name filled in (empty when there is no card) is
            // followed directly by the change-account text, with no separator between them.
            accessibilityText.value =
                StringFormatter.formatStringResource(
                    stringsDataSource, ProfileStrings.SIGNED_IN_ACCESSIBILITY_TEXT.key,
                    hashMapOf(
                        "name" to (card?.fullName ?: "")
                    )
                ).plus(stringsDataSource.getStringForKey(ProfileStrings.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key))
        }
    }
}
