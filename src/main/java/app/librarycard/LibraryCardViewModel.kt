package app.librarycard

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.library.support.ActionCard
import app.credentials.SharedPreferenceStorage
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.strings2.LibraryCardText
import app.strings2.LibraryCardText.REMOVE_CARD
import app.strings2.LibraryCardText.SWITCH_CARD_INVALID_CREDENTIALS_ERROR
import app.outcome.LoginError
import app.outcome.LoginFailure
import app.outcome.LoginSuccess
import app.accountswitch.AccountSessionManager
import app.cards.CardsStorage
import app.cards.UserPreferenceStorage
import app.library.LibraryInformationProvider
import app.library.LibraryStartup
import com.selsanex.database.entities.LibraryCard
import com.selsanex.core.datamodels.LibraryInformation
import com.selsanex.network.apicalls.login.NavigationTransition
import kotlinx.coroutines.launch

/**
 * View model for the library card screen.
 */
class LibraryCardViewModel(
  private val stringsDataSource: StringProvider,
  private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
  private val libraryInformationProvider: LibraryInformationProvider,
  private val featureFlagProvider: FeatureFlagProvider,
  private val cardsStorage: CardsStorage,
  val userPreferenceStorage: UserPreferenceStorage,
  private val userSessionManager: AccountSessionManager,
  val sharedPreferenceStorage: SharedPreferenceStorage,
  private val logoutUtility: LibraryStartup
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider {

  private val _cards = MutableLiveData<List<LibraryCard>>()
  val cards: LiveData<List<LibraryCard>> = _cards
  val cardsEmpty: LiveData<Boolean> = cards.map { it.isEmpty() }
  private val _isSwitching = MutableLiveData<Boolean>()
  val isSwitching: LiveData<Boolean> = _isSwitching
  private val _isRemoving = MutableLiveData<Boolean>()
  val isRemoving: LiveData<Boolean> = _isRemoving
  private val _removeResult = MutableLiveData<Pair<Boolean, RefreshMode>>()
  val removeResult: LiveData<Pair<Boolean, RefreshMode>> = _removeResult
  private val _isAdding = MutableLiveData<Boolean>()
  /**
   * Posting null to _isAdding would make this mapping throw, so only true or false may be posted.
   */
  val isAdding: LiveData<Boolean> = _isAdding.map { it!! }
  private val _error = MutableLiveData<LibraryCardEvent>()
  val error: LiveData<LibraryCardEvent> = _error
  val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

  /** After a switch: the card holder's name, the card's place in [cards] and the library's information. */
  private val _libraryCardName = MutableLiveData<String?>()
  val libraryCardName: LiveData<String?> = _libraryCardName
  private val _libraryCardsPosition = MutableLiveData<Int?>()
  val libraryCardsPosition: LiveData<Int?> = _libraryCardsPosition
  private val _libraryInfo = MutableLiveData<LibraryInformation?>()
  val libraryInfo: LiveData<LibraryInformation?> = _libraryInfo

  var libraryCard: LibraryCard? = null
  var cardSwitched = false
  var selectedCard = false

  /** The card pager's toolbar title (TabbedToolbarBinding reads it). */
  @JvmField val labelOne = lazy { stringsDataSource.getStringForKey(LibraryCardText.TITLE_HEADER.getKey()) }
  val subtitle by lazy { stringsDataSource.getStringForKey(LibraryCardText.TITLE_SUBTITLE.getKey()) }
  val positiveLabel by lazy { stringsDataSource.getStringForKey(LibraryCardText.TITLE_ADD_CARD_POSITIVE.getKey()) }
  val title by lazy { stringsDataSource.getStringForKey(LibraryCardText.REMOVE_CARD.getKey()) }

  private val cardHeader by lazy {
    stringsDataSource.getStringForKey(LibraryCardText.TITLE_HEADER.getKey())
  }
  private val cancelButton by lazy {
    stringsDataSource.getStringForKey(LibraryCardText.TITLE_ADD_CARD_NEGATIVE.getKey())
  }
  private val emptyCardsMessage by lazy {
    stringsDataSource.getStringForKey(LibraryCardText.NO_SAVED_LIBRARY_CARDS.getKey())
  }
  private val emptyImageAlt by lazy {
    stringsDataSource.getStringForKey(LibraryCardText.EMPTY_ICON_DESCRIPTION.getKey())
  }

  /**
   * The library information carries no email requirement, so the message without email is used.
   */
  private val addCardMessage by lazy {
    if (false) {
      stringsDataSource.getStringForKey(LibraryCardText.TITLE_ADD_CARD_MESSAGE_EMAIL.getKey())
    } else {
      stringsDataSource.getStringForKey(LibraryCardText.TITLE_ADD_CARD_MESSAGE.getKey())
    }
  }

  init {
    // The cards are loaded once when the view model is created. Until the load posts, cards has no
    // value and cardsEmpty emits nothing.
    viewModelScope.launch {
      _cards.postValue(cardsStorage.loadLibraryCards())
    }
  }

  fun removeCard(card: LibraryCard, removeCardType: RefreshMode) {
    // The storage delete starts without being awaited, so the in-memory list is updated before the
    // stored copy may have changed.
    cardsStorage.deleteLibraryCardAsync(card)
    // If the list was never loaded, the result is an empty list instead of null. Removal matches
    // by equality, so only the first equal card is dropped.
    val cardsList = _cards.value?.toMutableList().apply { this?.remove(card) } ?: emptyList()
    _cards.postValue(cardsList)
    _removeResult.postValue(Pair(true, removeCardType))
  }

  fun hideRemoveProgress() = _isRemoving.postValue(false)

  fun addCard(libraryCard: LibraryCard) {
    _isAdding.postValue(true)
    _isSwitching.postValue(true)

    viewModelScope.launch {
      // The card signed in before the switch is the one that loses its default flag below (none
      // when the card picked is that card).
      this@LibraryCardViewModel.libraryCard = cardsStorage.fetchInBackground()?.takeIf { it.barcode != libraryCard.barcode }
      val loginResult = userSessionManager.switchCardAndPublishState(
        libraryCard.usernameKey,
        libraryCard.passwordKey,
        NavigationTransition.NONE
      )
      when (loginResult) {
        is LoginSuccess -> {
          // The previously active card loses its default flag and is saved before the new card
          // takes its place, so at most one card is marked default.
          this@LibraryCardViewModel.libraryCard?.let {
            it.isDefault = false
            cardsStorage.saveLibraryCard(it)
          }

          this@LibraryCardViewModel.libraryCard = libraryCard

          libraryCard.isDefault = true

          cardsStorage.saveLibraryCard(libraryCard)
          sharedPreferenceStorage.assignedColor = libraryCard.assignedColor

          viewModelScope.launch {
            cardsStorage.setDefaultCard(libraryCard)
          }

          // After a successful switch the remove progress is turned on, and the screen is expected
          // to clear it later through hideRemoveProgress.
          isLoading.postValue(false)

          _isAdding.postValue(false)
          _isRemoving.postValue(true)
          _isSwitching.postValue(false)

          cardSwitched = true
          _libraryCardName.postValue(sharedPreferenceStorage.userDisplayName)
          _libraryCardsPosition.postValue(_cards.value?.indexOf(libraryCard))
          _libraryInfo.postValue(libraryInformationProvider.libraryInformation)
        }
        is LoginError -> {
          // Only the invalid-credentials key leads to a dialog that offers to remove the card.
          // Every other error is shown as a snackbar with a plain okay action.
          val errorMessage =
            if (loginResult.error.descriptionKey == SWITCH_CARD_INVALID_CREDENTIALS_ERROR.getKey()) {
              val actionCard = ActionCard.buildCard(loginResult.error, stringsDataSource, REMOVE_CARD.getKey())
              LibraryCardDialogMessage(actionCard, libraryCard)
            } else {
              LibraryCardSnackbarMessage(
                ActionCard.buildOkayCard(
                  loginResult.error,
                  stringsDataSource
                )
              )
            }

          _error.postValue(errorMessage)

          _isSwitching.postValue(false)
          _isAdding.postValue(false)
        }
        is LoginFailure -> {
          val errorMessage =
            if (loginResult.error.descriptionKey == SWITCH_CARD_INVALID_CREDENTIALS_ERROR.getKey()) {
              val actionCard = ActionCard.buildCard(loginResult.error, stringsDataSource, REMOVE_CARD.getKey())
              LibraryCardDialogMessage(actionCard, libraryCard)
            } else {
              LibraryCardSnackbarMessage(
                ActionCard.buildOkayCard(
                  loginResult.error,
                  stringsDataSource
                )
              )
            }
          _error.postValue(errorMessage)

          _isSwitching.postValue(false)
          _isAdding.postValue(false)
        }
        else -> {
          _isRemoving.postValue(false)
          _isSwitching.postValue(false)
          _isAdding.postValue(false)
        }
      }
    }
  }

  /** The library's branding (the cards' tabs are tinted with its primary colour). */
  val branding = MutableLiveData(libraryInformationProvider.libraryInformation?.branding)

  private val _close = MutableLiveData<Boolean>()
  /** True once the cards dialog should close: [authenticate] has made its card the current one. */
  val close: LiveData<Boolean> = _close

  private val _errorMessageText = MutableLiveData<String?>()
  /** The message of a failed [authenticate]. */
  val errorMessageText: LiveData<String?> = _errorMessageText

  private val _selectedLibraryCard = MutableLiveData<Int>()
  /** The page of the card last selected in the cards dialog. */
  val selectedLibraryCard: LiveData<Int> = _selectedLibraryCard

  /** The card number to sign in with. */
  var cardNumber = ""

  /** The PIN to sign in with. */
  var pinNumber = ""

  /** Both the card number and the PIN are given. */
  val canAuthenticate: Boolean get() = cardNumber.isNotBlank() && pinNumber.isNotBlank()

  /** The cards dialog's tab at [position] was selected. */
  fun onCardSelected(position: Int) {
    _selectedLibraryCard.value = position
  }

  /** Whether the library lets a patron keep several cards in the app: the dialog then offers to add one. */
  val canAddCards: Boolean get() = featureFlagProvider.isEnabled(app.config.FeatureFlag.MULTIPLE_ACCOUNTS)

  /** The add-card button's text. */
  val addCardText: String get() = stringsDataSource.getStringForKey(LibraryCardText.ADD_CARD_BUTTON_TEXT.getKey())

  /** The message when no more cards may be added (8 are kept at most). */
  val maxCardsMessage: String get() = stringsDataSource.getStringForKey(LibraryCardText.MAX_CARD_ADDED.getKey())

  /** A card was added (by the log-in screen): the stored cards are read again. */
  fun addLibraryCard() {
    viewModelScope.launch { _cards.value = cardsStorage.loadLibraryCards() }
  }

  /** Signs in with [card] and [pin]; on success the cards are read again and the dialog closes, else the error's message shows. */
  fun authenticate(card: String, pin: String) {
    // Nothing typed here (the log-in page closed, its card added by itself): there is nothing to sign in with.
    if (card.isBlank() || pin.isBlank()) return
    isLoading.value = true
    viewModelScope.launch {
      when (val result = userSessionManager.switchCardAndPublishState(card, pin, NavigationTransition.NONE)) {
        is LoginSuccess -> {
          cardSwitched = true
          _cards.value = cardsStorage.loadLibraryCards()
          _close.value = true
        }
        is LoginError -> _errorMessageText.value = stringsDataSource.getStringForKey(result.error.descriptionKey)
        is LoginFailure -> _errorMessageText.value = stringsDataSource.getStringForKey(result.error.descriptionKey)
        else -> Unit
      }
      isLoading.value = false
    }
  }

  // The web page screens' account item: the switcher they open and the states they watch.

  /** Whether the web page's toolbar shows its back button again. */
  val backVisibleState = MutableLiveData<Boolean>()

  /** Asks the web page to open the offline card sheet. */
  val dismissActionState = MutableLiveData<Unit>()

  /** Asks the web page to open the card switcher. */
  val dismissAction = MutableLiveData<Unit>()

  /** The account item's title, once known. */
  val dismissActionDescription = MutableLiveData<String>()

  /** Asks the dialog web page to close. */
  val closeEvent = MutableLiveData<Unit>()

  /** The signed-in patron's name, each time the cards load. */
  val activeCardName: LiveData<String?> = cards.map { sharedPreferenceStorage.getUserDisplayName() }

  /** The active card's avatar, once one is drawn. */
  val activeCardAvatar = MutableLiveData<Bitmap?>()

  /** Loads the stored cards again (after a download that may have changed the account). */
  suspend fun refreshLibraryCardsSuspend() {
    _cards.postValue(cardsStorage.loadLibraryCards())
  }

  /** The snackbar's text once another card is in use. */
  val cardSwitchedMessage: String
    get() = stringsDataSource.getStringForKey(LibraryCardText.CARD_ACTIVATED_SUCCESSFULLY.getKey())

  /** The snackbar's text once the patron removed a card. */
  val manualText: String
    get() = stringsDataSource.getStringForKey(LibraryCardText.REMOVE_CARD_SUCCESS_MESSAGE.getKey())

  /** The snackbar's text once the app removed a card whose log-in failed. */
  val automaticText: String
    get() = stringsDataSource.getStringForKey(LibraryCardText.LIBRARY_CARD_FORCED_REMOVE_CARD.getKey())
}
