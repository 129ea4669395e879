/*
 * Serves the card switcher screens a card list and localized strings. The list is loaded once in
 * the background when the view model is created, and it is published through a LiveData. Each
 * StringProvider method passes straight through to the injected provider, so the view model can
 * itself be handed wherever a StringProvider is wanted, as the switcher adapters do.
 */
package app.cards2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.credentials.SharedPreferenceStorage
import app.cards.CardsStorage
import app.config.StringProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LocalizedStringsViewModel @Inject constructor(private val cardsStorage: CardsStorage, sharedPreferenceStorage: SharedPreferenceStorage, private val stringsSource: StringProvider) : ViewModel(), StringProvider {
    /**
     * Typed as Any, so readers must cast it; the switcher screens cast it to a list before
     * submitting it to their adapters.
     */
    val mutableCards = MutableLiveData<Any>()
    val cards: LiveData<Any> = mutableCards

    init {
        viewModelScope.launch {
            // postValue works from any thread; until the load finishes, cards holds no value and
            // observers are not yet called.
            mutableCards.postValue(cardsStorage.loadLibraryCards())
        }
    }

    val cardsTitle: Lazy<String> = lazy { getAppName() }
    /**
     * Resolved on first read, so the provider is asked once per view model instance; both switcher
     * screens use it as their header text.
     */
    val switchLabel: Lazy<String> = lazy { getLibraryFullName() }

    override fun getAppName(): String {
        return stringsSource.getAppName()
    }

    override fun getStringForKey(key: String): String {
        return stringsSource.getStringForKey(key)
    }

    override fun getDefaultLocaleString(key: String): String {
        return stringsSource.getDefaultLocaleString(key)
    }

    override fun getPluralString(hashMap: HashMap<*, *>, i: Int): String {
        return stringsSource.getPluralString(hashMap, i)
    }

    override fun getStringWithFallback(key: String, fallbackValue: String): String {
        return stringsSource.getStringWithFallback(key, fallbackValue)
    }

    override fun getLoadingLabel(): String {
        return stringsSource.getLoadingLabel()
    }

    override fun getLibraryFullName(): String {
        return stringsSource.getLibraryFullName()
    }

    override fun getFormattedPluralString(hashMap: HashMap<*, *>, f: Float): String {
        return stringsSource.getFormattedPluralString(hashMap, f)
    }
}
