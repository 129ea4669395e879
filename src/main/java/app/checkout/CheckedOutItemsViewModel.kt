/*
 * Holds the checked-out list's state: the rows the fragment writes and observes, the count text
 * and the account state. It also holds the flags that pick the list's source and decide whether
 * the account header shows. String lookups are delegated to the injected StringProvider and
 * dismiss descriptions to the injected provider, so the view model can serve as both when it is
 * handed to the row factory. The flags and the display name are read lazily, once, and then kept.
 * A card switch calls clearAccountState, which empties the rows and sets the loading state that
 * the fragment announces.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.account.AccountViewModel
import app.cards.CardsStorage
import app.config.CountBucket
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.credentials.SharedPreferenceStorage
import app.library.EmptyShelves
import app.library.DisplayItem
import app.library.DisplayLoading
import app.library.ShelvesInfoEvent
import app.library.support.StringFormatter
import app.config.FeatureFlag
import app.strings2.CheckoutStringKey
import app.strings2.LocaleProvider
import app.strings2.ProfileStrings
import com.selsanex.core.datamodels.CheckedOutDisplayItem
import com.selsanex.core.datamodels.CheckedOutItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckedOutItemsViewModel @Inject constructor(
    private val stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    localeProvider: LocaleProvider,
    featureProvider: FeatureFlagProvider,
    sharedPreferenceStorage: SharedPreferenceStorage,
    cardsStorage: CardsStorage,
) : AccountViewModel(sharedPreferenceStorage, cardsStorage, stringsDataSource),
                  StringProvider by stringsDataSource,
                  DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    /**
     * Public so that the fragment can pass it to CheckedOutDisplayItemFactory.
     */
    val localeProvider: LocaleProvider = localeProvider
    private val featureProvider: FeatureFlagProvider = featureProvider
    private val preferenceStorage: SharedPreferenceStorage = sharedPreferenceStorage

    internal var checkedOutItems: List<CheckedOutItem> = emptyList()

    val countText: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as EmptyShelves, so until the state changes, isSignedIn reads false.
     */
    private val accountState = MutableLiveData<DisplayItem<Any?>>(EmptyShelves)
    /**
     * A read-only view of accountState; the map only passes values through while signedInState has
     * an active observer.
     */
    val signedInState: LiveData<DisplayItem<Any?>> = accountState.map { it }
    internal val displayItems: MutableLiveData<List<CheckedOutDisplayItem>> = MutableLiveData()
    /**
     * The same object as displayItems, typed read-only for observers; the fragment writes through
     * displayItems.
     */
    val displayItemsExposed: LiveData<List<CheckedOutDisplayItem>> = displayItems

    /** The checked-out list's toolbar title (ToolbarListBinding reads it). */
    @JvmField val title = lazy { getStringForKey(CheckoutStringKey.CHECKOUT_ITEM_CHECKED_OUT_TITLE.key) }

    /**
     * Evaluated once, at first read; later changes to accountState do not change it.
     */
    val isSignedIn by lazy {
        accountState.value is ShelvesInfoEvent
    }
    /** The RFID checkout's items are listed where the library checks out by RFID (CheckoutTextLambda case 1). */
    val hasCheckedOutItems by lazy {
        // True sends updateCheckedOutItems to the loans view model's rows instead of the scanner's
        // items.
        featureProvider.isEnabled(FeatureFlag.RFID_CHECKOUT)
    }
    /**
     * Both the multiple-accounts flag and the self-checkout multi-account flag must be on.
     */
    val showHeader by lazy {
        featureProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS) &&
            featureProvider.isEnabled(FeatureFlag.MULTI_ACCOUNT_FOR_SELF_CHECKOUT)
    }

    /**
     * The stored user display name, or an empty string when none is stored, read once.
     */
    val isDismissed by lazy {
        preferenceStorage.getUserDisplayName() ?: ""
    }

    /**
     * Runs after the fields above are assigned; showHeader reads featureProvider, so moving this
     * block above that declaration would hit an unset field.
     */
    init {
        if (showHeader) {
            refreshLibraryCard()
        }
    }

    /**
     * Builds "<signed-in text with the name>, <change-account text>", reading the display name
     * again on each call, unlike isDismissed.
     */
    fun getSignedInAccessibilityText(): String {
        return StringFormatter.formatStringResource(
            stringsDataSource,
            ProfileStrings.SIGNED_IN_ACCESSIBILITY_TEXT.key,
            hashMapOf("name" to (preferenceStorage.getUserDisplayName() ?: "")),
        ) +
            ", " + stringsDataSource.getStringForKey(
            ProfileStrings.CHANGE_ACCOUNT_ACCESSIBILITY_TEXT.key,
        )
    }

    /**
     * The count phrase and the for-user phrase are joined by one space; the zero, one and other
     * keys go to getPluralString together with size.
     */
    fun updateItemCount(size: Int): Unit {
        countText.value =
            getPluralString(
                hashMapOf(
                    CountBucket.ZERO to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ZERO.key,
                    CountBucket.ONE to CheckoutStringKey.CHECKOUT_ITEM_COUNT_ONE.key,
                    CountBucket.OTHER to CheckoutStringKey.CHECKOUT_ITEM_COUNT_MANY.key,
                ),
                size,
            ) + " " + StringFormatter.formatStringResource(
                stringsDataSource,
                CheckoutStringKey.CHECKOUT_FOR_USER.key,
                hashMapOf("name" to (preferenceStorage.getUserDisplayName() ?: "")),
            )
    }

    /**
     * Another account is now in use: the items listed were the one before's, so they are dropped
     * and the screen shows loading.
     */
    fun clearAccountState() {
        // Setting DisplayLoading makes the fragment announce loadingLabel through signedInState.
        accountState.value = DisplayLoading
        checkedOutItems = emptyList()
        displayItems.value = emptyList()
    }
}
