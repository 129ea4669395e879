package app.localization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dismiss.DismissActionDescriptionProvider
import app.repository.LibraryRepository
import app.strings2.LocaleProvider
import java.util.Locale

/**
 * String lookups and dismiss descriptions are delegated directly to the injected providers.
 */
class LocalizedStringsViewModel(
    localeProvider: LocaleProvider,
    private val stringsDataSource: StringProvider,
    private val sharedPreferenceStorage: SharedPreferenceStorage,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(), StringProvider by stringsDataSource, DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    /**
     * Falls back to the JVM default locale when the provider returns null; the locale is read once
     * at construction.
     */
    private val localeResources = LibraryRepository(
        this,
        localeProvider.getLocale() ?: Locale.getDefault()
    )
    private val localeChanges = MutableLiveData<Locale>()

    /**
     * Both lazy properties resolve to the same LibraryRepository instance.
     */
    /** The shown library message's text and its summary (ToolbarTitleLibraryBinding reads them). */
    @JvmField val messageText = MutableLiveData<String>()
    @JvmField val subtitleText = MutableLiveData<String>()

    private val defaultLocale by lazy { localeResources }
    private val scriptedLocale by lazy { localeResources }

}
