package app.localization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dismiss.DismissActionDescriptionProvider
import app.repository.LibraryRepository
import app.strings2.LocaleProvider
import com.selsanex.core.datamodels.ReadMessageData
import com.selsanex.core.datamodels.SystemMessageData
import java.util.Date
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
    /** The shown library message's summary and its text (ToolbarTitleLibraryBinding reads them). */
    @JvmField val messageText = MutableLiveData<String>()
    @JvmField val subtitleText = MutableLiveData<String>()

    /** Shows [message]: its text (as HTML) and its summary. */
    fun setSystemMessages(message: SystemMessageData) {
        subtitleText.value = message.message
        messageText.value = message.summary
    }

    /** The stored read record of the message [id], if it was opened before. */
    fun getReadMessageData(id: Long): ReadMessageData? =
        sharedPreferenceStorage.readMessagesData?.firstOrNull { (it as ReadMessageData).id == id } as ReadMessageData?

    /** Opened again: the record's read time becomes now. */
    fun updateReadDataList(data: ReadMessageData) {
        val records = sharedPreferenceStorage.readMessagesData ?: return
        records.filterIsInstance<ReadMessageData>().firstOrNull { it.id == data.id }?.readTimeStamp = Date()
        sharedPreferenceStorage.readMessagesData = records
    }

    /** Opened for the first time: the message is stored as read. */
    fun addReadMessageData(data: ReadMessageData) {
        sharedPreferenceStorage.readMessagesData = ArrayList<Any?>(sharedPreferenceStorage.readMessagesData.orEmpty()).apply { add(data) }
    }

    private val defaultLocale by lazy { localeResources }
    private val scriptedLocale by lazy { localeResources }

}
