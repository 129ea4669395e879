/*
 * Holds the shelf state of one bib format for a details sheet and changes it. loadShelfItem
 * fetches the user's shelf data through bibManager and publishes the matching ShelfItem, from
 * which isForLater, isCompleted and their accessibility labels are mapped. toggleShelf chooses
 * DELETE, UPDATE or ADD from that state and launches the change on viewModelScope, while
 * updateShelf turns an operation into a bibManager call and its Outcome into null or an error.
 * availabilityFormat must be set before loading, because loading returns early without it. String
 * lookups are delegated to stringsDataSource.
 */
package app.itemaction

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BibManager
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.library.LibraryInformationProvider
import app.strings2.BibStringKey
import app.util.StringUtils
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.BibType
import com.selsanex.core.datamodels.Outcome
import com.selsanex.core.datamodels.SearchBibData
import com.selsanex.core.datamodels.ShelfItem
import com.selsanex.core.datamodels.ShelfType
import kotlinx.coroutines.launch

class ShelfViewModel(
  private val stringsDataSource: StringProvider,
  private val bibManager: BibManager,
  private val sharedPreferenceStorage: SharedPreferenceStorage,
  private val libraryInformationProvider: LibraryInformationProvider,
) : ViewModel(), StringProvider by stringsDataSource {

  /**
   * Only loadShelfItem writes this, and the public bibShelfItem exposes it read-only.
   */
  private val bibShelfItemSource = MutableLiveData<ShelfItem?>()
  /** A shelf change's result: whether it succeeded, and the message to show. */
  val mutableShelfEntry = MutableLiveData<Pair<Boolean, String>>()
  val shelfEntry: LiveData<Pair<Boolean, String>> = mutableShelfEntry
  val bibShelfItem: LiveData<ShelfItem?> = bibShelfItemSource
  /**
   * A null item gives false, since null?.shelf never equals a shelf identifier.
   */
  val isForLater: LiveData<Boolean> = bibShelfItem.map { it?.shelf == ShelfType.FOR_LATER.identifier }
  val isCompleted: LiveData<Boolean> = bibShelfItem.map { it?.shelf == ShelfType.COMPLETED.identifier }
  val forLaterVisible: LiveData<String> = isForLater.map { getStringForKey((if (it) BibStringKey.REMOVE_FROM_FOR_LATER_ACCESSIBILITY_KEY else BibStringKey.SAVE_FOR_LATER_ACCESSIBILITY_KEY).key) }
  val completedVisible: LiveData<String> = isCompleted.map { getStringForKey((if (it) BibStringKey.REMOVE_FROM_COMPLETED_ACCESSIBILITY_KEY else BibStringKey.SAVE_TO_COMPLETED_ACCESSIBILITY_KEY).key) }

  var searchBibData: SearchBibData? = null
  var availabilityFormat: BibAvailabilityFormat? = null
  var isDigital: Boolean = false
  var isInCurrentScope: Boolean = false

  val tintColor: Int = Color.parseColor("#474747")
  /**
   * isDigital is read once, on first access, so later changes to it do not change the title.
   */
  val shelfTitle: String by lazy {
    if (isDigital) getStringWithFallback(
      "details:shelf:for_later:btn:digital",
      "PLACE ON HOLD"
    ) else getStringWithFallback("details:shelf:for_later:btn", "PLACE HOLD")
  }
  val shelfTitleDigital: String by lazy {
    getStringWithFallback(
      "details:shelf:for_later:btn_digital",
      "For later"
    )
  }
  val shelfCallNumber: String by lazy {
    getStringWithFallback(
      "details:shelf:for_later:btn:call_number",
      "CALL NUMBER"
    )
  }
  val shelfMessage: String by lazy {
    getStringWithFallback(
      "details:shelf:for_later:btn:message",
      "Want to read this later?"
    )
  }
  val shelfAction: String by lazy {
    getStringWithFallback(
      "details:shelf:for_later:btn:action",
      "Add to “For Later” shelf"
    )
  }

  fun isOnShelf(shelfType: ShelfType): Boolean {
    return when (shelfType) {
      // Before the mapped LiveData holds a value, value is null and this returns false.
      ShelfType.FOR_LATER -> isForLater.value == true
      ShelfType.COMPLETED -> isCompleted.value == true
    }
  }

  fun toggleShelf(shelfType: ShelfType) {
    // Case order matters: an item already on this shelf is deleted, an item on the other shelf is
    // moved, and no item is added. For example, an item on COMPLETED toggled with FOR_LATER gives
    // UPDATE.
    val action = when {
      isOnShelf(shelfType) -> UpdateOperation.DELETE
      bibShelfItem.value != null -> UpdateOperation.UPDATE
      else -> UpdateOperation.ADD
    }
    viewModelScope.launch {
      updateShelfJob(this@ShelfViewModel, action, shelfType)
    }
  }

  // Returns null on success, otherwise the error to report.
  suspend fun updateShelf(
    operation: UpdateOperation,
    shelfType: ShelfType,
    currentItem: ShelfItem?,
    id: String?,
  ): Any? {
    // A null or blank format id fails before any bibManager call.
    if (id.isNullOrBlank()) return GenericShelfUpdateError

    val userId = currentItem?.id?.toString()
    val previousShelf = currentItem?.shelf
    val toState = shelfType.identifier
    val resource = when (operation) {
      UpdateOperation.ADD -> bibManager.getAddShelfResponse(toState, id)
      // Moving needs both the item's id and its current shelf; missing either leaves resource
      // null, which ends as GenericShelfUpdateError.
      UpdateOperation.UPDATE -> if (userId == null || previousShelf == null) null else {
        bibManager.updateShelfResponse(
          previousShelf,
          userId,
          toState,
          currentItem?.privateItem
        )
      }
      UpdateOperation.DELETE -> if (userId == null) null else {
        bibManager.deleteShelfResponse(
          toState,
          userId,
          id
        )
      }
    }
    // Only Outcome.Error carries its value into the result; a null resource or any other outcome
    // gives the generic error.
    return when (resource) {
      is Outcome.Success -> null
      is Outcome.Error -> ShelfUpdateError(resource.value)
      else -> GenericShelfUpdateError
    }
  }

  val shouldShowCallNumber: Boolean
    get() {
      val libraryInformation = libraryInformationProvider.libraryInformation
      // All four must hold: the library shows call numbers, the format is physical or digital call
      // numbers are allowed, the scope restriction is off or the item is in the current scope, and
      // the call number is not blank. For example, a digital format whose library has
      // showCallNumberForDigital null returns false.
      return libraryInformation?.showCallNumber == true && (libraryInformation.showCallNumberForDigital == true || availabilityFormat?.bibType == BibType.PHYSICAL) && (libraryInformation.hideCallNumberForHigherSearchScope != true || isInCurrentScope) && StringUtils.isNotBlank(
        availabilityFormat?.callNumber
      )
    }

  suspend fun loadShelfItem() = loadShelfItem(this)

  /** Whether the sheet shows the format's call number (the binding's call). */
  fun shouldShowCallNumber(): Boolean = shouldShowCallNumber

  companion object {
    private suspend fun loadShelfItem(vm: ShelfViewModel) {
      // Without a format or its id, the current shelf item is left as it was.
      val entry = vm.availabilityFormat ?: return
      val id = entry.id ?: return
      val loadShelfOutcome = vm.bibManager.loadShelfResponse(id)
      when (loadShelfOutcome) {
        is Outcome.Success -> {
          val bibShelfInfo = loadShelfOutcome.value
          val shelf = bibShelfInfo.shelves
          val entities = shelf?.let {
            // Entities are keyed first by the user id and then by each item id, both as strings.
            bibShelfInfo.entities?.shelves?.get(it.userId.toString())
          } ?: mapOf()
          // Keeps shelf order, skips ids with no entity and takes the first whose metadataId
          // equals the format id; no match sets null, while an Error outcome leaves the previous
          // item in place.
          vm.bibShelfItemSource.value =
            shelf?.ids?.mapNotNull { id -> entities[id.toString()] }
              ?.firstOrNull { it.metadataId == id }
        }
        is Outcome.Error -> {
        }
        else -> {}
      }
    }
  }
}
