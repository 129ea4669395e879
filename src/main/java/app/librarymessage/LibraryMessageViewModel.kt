package app.librarymessage

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.images.ViewActionListener
import app.dismiss.DismissActionDescriptionProvider
import app.library.DisplayEmpty
import app.library.DisplayLoading
import app.library.EmptyShelves
import app.library.LibraryInformationProvider
import app.library.ShelvesInfoEvent
import app.library.DisplayItem
import app.library.support.toHtmlReadableText
import app.config.LibraryManager
import app.repository.LibraryRepository
import app.strings2.LocalizableError
import com.selsanex.R
import com.selsanex.core.datamodels.SystemMessageData
import app.config.StringProvider
import app.strings2.ErrorStringKey
import app.strings2.LocaleProvider
import app.strings2.SystemMessageStrings
import com.selsanex.core.datamodels.Outcome
import kotlinx.coroutines.launch
import java.util.Locale

class LibraryMessageViewModel(
    localeProvider: LocaleProvider,
    @JvmField val strings: StringProvider,
    private val libraryManager: LibraryManager,
    @JvmField val libraryInformationProvider: LibraryInformationProvider,
    private val dmProvider: DismissActionDescriptionProvider,
) : ViewModel(),
    ViewActionListener,
    DismissActionDescriptionProvider by dmProvider,
    StringProvider by strings {

    val getMessageAccessibilityLabels by lazy {
        // Recomputed on every shelves event; any state other than ShelvesInfoEvent yields an empty
        // string, and messages are joined one per line.
        state.map {
            ((it as? ShelvesInfoEvent)?.value as? List<SystemMessageData>)?.let { systemMessages ->
                systemMessages.joinToString(separator = "\n") { sMd ->
                    buildAccessibleLabel(
                        label = sMd.summary ?: "",
                        linkText = sMd.linkTitle ?: "",
                        shouldRead = sMd.isMessageRead
                    )
                }
            } ?: ""
        }
    }

    private val messageState = MutableLiveData<DisplayItem<*>>(EmptyShelves)

    /** A loaded state's messages, as UiActionHandler case 16 hands them on. */
    @JvmField val messageEvents = MutableLiveData<Any?>()

    val isLoading = messageState.map { it is DisplayLoading }

    private val mediatorState = MediatorLiveData<DisplayItem<*>>()

    val state = mediatorState

    /**
     * Falls back to the device default locale when the provider returns none.
     */
    val formatter = MessageTimeFormatter(
        strings,
        localeProvider.getLocale() ?: Locale.getDefault()
    )

    private val emptyMessage by lazy {
        strings.getStringForKey(SystemMessageStrings.NO_LIBRARY_MESSAGE.key)
    }

    init {
        // The mediator mirrors messageState, so observers of state see each value set on
        // messageState.
        state.addSource(messageState) { state.value = it }
    }

    /**
     * Only the primary click loads messages; the secondary click does nothing.
     */
    override fun onSecondaryClick() = Unit

    override fun onPrimaryClick() {

        // Set before launching so isLoading turns true before the request starts.
        messageState.value = DisplayLoading

        viewModelScope.launch {
            when (val outcome = libraryManager.getLibraryMessages()) {
                is Outcome.Success -> {
                    val data = outcome.value.mapToData()

                    // A successful response with no messages shows the empty state with a check
                    // icon instead of an empty list.
                    if (data.isNotEmpty()) messageState.value = ShelvesInfoEvent(data)
                    else messageState.value =
                        DisplayEmpty(
                            strings.getStringForKey(SystemMessageStrings.NO_LIBRARY_MESSAGE.key),
                            R.drawable.ic_check, null, null, null, null, 60
                        )
                }

                is Outcome.Error -> {
                    // Only failures offer a refresh label, so the empty state after an error can
                    // retry.
                    messageState.value = DisplayEmpty(
                        LocalizableError.formatDescription(outcome.value, strings),
                        R.drawable.error_illustration, null,
                        getStringForKey(ErrorStringKey.REFRESH_BUTTON.key), null, null, 52
                    )
                }

                else -> Unit
            }
        }
    }

    override fun getStringForKey(key: String): String {
        return strings.getStringForKey(key)
    }

    // Read state prefix, the label, the link text up to its first dot, and the more-content hint
    fun buildAccessibleLabel(label: String, linkText: String, shouldRead: Boolean): String {
        // The four parts keep this order; with linkText "Renew now. Details" only "Renew now" is
        // read, and an empty link text contributes an empty string.
        return listOf(
            getStringForKey(
                (if (shouldRead) SystemMessageStrings.READ_MESSAGE else SystemMessageStrings.UNREAD_MESSAGE).key
            ),
            label,
            linkText.split(".").first(),
            getStringForKey(SystemMessageStrings.MORE_CONTENT.key)
        ).toHtmlReadableText()
    }

}
