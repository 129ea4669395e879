/*
 * Holds the state and texts of one library card page. Each text comes either from getStringForKey,
 * which delegation forwards to the injected StringProvider, or from LibraryCardTextProvider, and
 * each one is computed once on first read. The host fragment fills in libraryCard, currentIndex,
 * totalCards and hasShownSheet from its arguments, and libraryCard must be set before cardSwitched
 * is first read. ready and cardSwitched look at the consortium data of LibraryInformationProvider,
 * and refresh hands a card to CardsStorage for removal.
 */
package app.librarycard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsanex.core.datamodels.ConsortiumMember
import com.selsanex.database.entities.LibraryCard
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dialog.DialogMessage
import javax.inject.Inject
import app.library.LibraryInformationProvider
import app.strings2.LocaleProvider
import app.credentials.SharedPreferenceStorage
import app.config.StringProvider
import app.cards.CardsStorage
import app.strings2.LibraryCardText

@HiltViewModel
class LibraryCardViewModel2 @Inject constructor(
	stringsDataSource: StringProvider,
	@JvmField val localeProvider: LocaleProvider,
	@JvmField val libraryInformationProvider: LibraryInformationProvider,
	@JvmField val sharedPreferenceStorage: SharedPreferenceStorage,
	private val cardsStorage: CardsStorage
) : ViewModel(), StringProvider by stringsDataSource {

	/**
	 * Reading this before the host assigns it throws UninitializedPropertyAccessException.
	 */
	lateinit var libraryCard: LibraryCard
	@JvmField var currentIndex = 0
	@JvmField var totalCards = 0
	/**
	 * Starts false, and the host overwrites it with the card's own flag.
	 */
	val hasShownSheet = MutableLiveData(false)
	/**
	 * It has no initial value, so it holds null until something sets one.
	 */
	val isLoading = MutableLiveData<Boolean>()

	val title by lazy { getStringForKey("library_card_title") }
	val cardNumberLabel by lazy { getStringForKey("library_card_number") }
	val cardholderLabel by lazy { getStringForKey("library_card_cardholder") }
	val expiryDateLabel by lazy { getStringForKey("library_card_expiry_date") }
	/**
	 * LibraryCardTextProvider serves as the lazy initializer here, so this text is built from this
	 * view model once, on first read, by its kind number.
	 */
	val barcodeDescription by lazy(LibraryCardTextProvider(this, 4))
	val error by lazy { getStringForKey("library_card_error") }
	val useCardLabel by lazy { getStringForKey("library_card_use") }
	val removeCardLabel by lazy { getStringForKey("library_card_remove") }
	val dialogTitle by lazy { getStringForKey("library_card_dialog_title") }
	/**
	 * Both parts are lazy, so declaring dialogMessage below is fine: this block only runs on first
	 * read, after construction.
	 */
	val errorDialog: DialogMessage by lazy { DialogMessage(dialogTitle, dialogMessage, null, null, 12) }
	val dialogMessage by lazy { getStringForKey("library_card_dialog_message") }
	val confirmLabel by lazy { getStringForKey("library_card_confirm") }
	val cancelLabel by lazy { getStringForKey("library_card_cancel") }
	val closeLabel by lazy { getStringForKey("library_card_close") }
	/**
	 * Missing library information, a missing consortium or a missing flag all give false.
	 */
	val ready by lazy { libraryInformationProvider.libraryInformation?.consortium?.isConsortium == true }
	val cardSwitched: ConsortiumMember? by lazy {
		// Takes the first member whose subdomain equals the card's home library subdomain, and
		// gives null when none matches or no list exists. The result is cached, so a later change
		// to libraryCard does not update it.
		libraryInformationProvider.libraryInformation?.consortium?.list?.firstOrNull { it.subdomain == libraryCard.homeLibrarySubdomain }
	}
	val pageIndicator by lazy { getStringForKey("library_card_page_indicator") }
	val nextCardDescription by lazy { getStringForKey("library_card_next") }
	val previousCardDescription by lazy { getStringForKey("library_card_previous") }
	val libraryName by lazy { getStringForKey("library_card_library_name") }
	val cardLabel by lazy { getStringForKey("library_card_label") }
	val accessibilityLabel by lazy { getStringForKey("library_card_accessibility") }

	/** The strings the texts of [LibraryCardTextProvider] read past this view model's own lookups. */
	@JvmField val stringsDataSource: StringProvider = stringsDataSource

	/**
	 * The card layout's texts (LibraryCardFragmentBinding reads them), each from
	 * [LibraryCardTextProvider] by its kind; the status texts are the strings by key.
	 */
	@JvmField val name = lazy(LibraryCardTextProvider(this, 14))
	/**
	 * Unlike the delegated properties above, these fields hold the Lazy object itself, so a reader
	 * gets the text through its value.
	 */
	@JvmField val barcodeNumber = lazy(LibraryCardTextProvider(this, 10))
	@JvmField val expirationPrefix = lazy(LibraryCardTextProvider(this, 20))
	@JvmField val expiryDateFormat = lazy(LibraryCardTextProvider(this, 19))
	@JvmField val expiry = lazy(LibraryCardTextProvider(this, 16))
	/**
	 * This shares expiry's Lazy instance, so both fields read the same text, computed once.
	 */
	@JvmField val expiryDescription = expiry
	@JvmField val barcodeFormat = lazy(LibraryCardTextProvider(this, 9))
	@JvmField val cardDescription = lazy(LibraryCardTextProvider(this, 3))
	@JvmField val numberDescription = lazy(LibraryCardTextProvider(this, 11))
	@JvmField val avatarDescription = lazy(LibraryCardTextProvider(this, 15))
	@JvmField val upButtonDescription = lazy(LibraryCardTextProvider(this, 1))
	/**
	 * The status texts come by key from LibraryCardText entries rather than from
	 * LibraryCardTextProvider.
	 */
	@JvmField val activeStatus = lazy { getStringForKey(LibraryCardText.LIBRARY_CARD_ACTIVE.key) }
	@JvmField val inactiveStatus = lazy { getStringForKey(LibraryCardText.LIBRARY_CARD_INACTIVE.key) }

	/**
	 * Removes [card] (the page's card, on the remove confirmation): it leaves the stored cards. The
	 * mode says why; both remove it.
	 */
	fun refresh(card: LibraryCard, @Suppress("UNUSED_PARAMETER") mode: RefreshMode) {
		// Nothing is awaited or returned here, so callers learn nothing of the outcome from this
		// call.
		cardsStorage.deleteLibraryCardAsync(card)
	}
}
