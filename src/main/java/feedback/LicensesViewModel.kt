package feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.strings2.ProfileStrings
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
}
