package feedback

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.strings2.ProfileStrings
import com.selsanex.helpers.Presenter
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow
import feedbacklist.FeedbackListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LicensesViewModel(
    val stringsDataSource: StringProvider,
    val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    val libraryInformationProvider: LibraryInformationProvider
) : ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    /**
     * The licence list is built on first access and then reused for the life of the view model.
     */
    val lazyLicenses = lazy { createLicenses() }

    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val mutableContent: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val content: MutableLiveData<Any?> = mutableContent

    init {
        // Loading starts once, on creation, and runs on the IO dispatcher; it is cancelled when
        // the view model is cleared.
        viewModelScope.launch { withContext(Dispatchers.IO) { loadContent() } }
    }

    /** The screen's title. */
    private fun createLicenses(): String = stringsDataSource.getStringForKey(ProfileStrings.PROFILE_FEEDBACK.key)

    /** The library's feedback categories and links as the list's sections (LoadFeedbackCoroutine's step). */
    private fun loadContent() {
        LoadFeedbackCoroutine(this, null).invokeSuspend(Unit)
    }

    /** The sections' headers and rows in list order, once loaded (FeedbackListHandler's list step). */
    val filteredItems: LiveData<FeedbackListState> = (loadingState as LiveData<*>).map { model ->
        val sections = (model as FeedbackSectionsModel?)?.sections?.filterIsInstance<FeedbackSection>()
        if (sections == null) FeedbackListState.Empty
        else FeedbackListState.Success(sections.flatMap { listOf(it.header) + it.items })
    }

    /** The screen a tapped row opens, as an event. */
    val showDrawer: MutableLiveData<LiveEventWrapper> = MutableLiveData()

    /**
     * A tapped category opens the feedback form; "suggest_for_purchase" opens the suggestion page
     * instead where the library offers suggested purchases.
     */
    fun onItemSelected(item: Any?) {
        val category = item as? FeedbackCategory ?: return
        val suggestPage = category.id == "suggest_for_purchase" &&
            libraryInformationProvider.libraryInformation?.isSuggestedPurchasesEnabled == true
        val directions = if (suggestPage) {
            ToWebViewAction(Presenter.FEEDBACK_LIST, SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE, category.id, category.title)
        } else {
            ToFeedbackAction(Presenter.FEEDBACK_LIST, category.id, category.title)
        }
        showDrawer.value = LiveEventWrapper(directions)
    }

    /** The form's result: once feedback was sent (it clears its form), the sections are built again. */
    fun onFeedbackUpdated(result: Bundle) {
        if (result.getBoolean("clearForm")) {
            viewModelScope.launch { withContext(Dispatchers.IO) { loadContent() } }
        }
    }
}
