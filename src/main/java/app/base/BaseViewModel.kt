/*
 * An abstract base for the filter screens. The clear-all texts are looked up once, at
 * construction. Subclasses supply the title, the button text, the loading, enabled and
 * menu-visibility states, and the three actions.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.strings2.FilterStringKey

/**
 * The filter screens' view model as their frame binding (ContentFrameBinding) reads it: a title,
 * a "Clear all" menu item, the confirm button and the loading state; the toolbar's close button
 * cancels, the menu item clears, the button confirms.
 */
abstract class BaseViewModel(
    stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    libraryInformationProvider: LibraryInformationProvider
) : ViewModel(), StringProvider by stringsDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    /**
     * Looked up through the provider passed in, which is the same object the class delegates
     * StringProvider to.
     */
    @JvmField
    val menuTitle: LiveData<String> = MutableLiveData(stringsDataSource.getStringForKey(FilterStringKey.CLEAR_ALL.key))

    @JvmField
    val menuDescription: LiveData<String> =
        MutableLiveData(stringsDataSource.getStringForKey(FilterStringKey.CLEAR_ALL_ACCESSIBILITY_LABEL.key))

    /**
     * Starts with no value, and the base class never sets it.
     */
    @JvmField
    val buttonStyle: LiveData<Int> = MutableLiveData()

    abstract val title: LiveData<String>
    abstract val buttonText: LiveData<String>
    abstract val isLoading: LiveData<Boolean>
    abstract val isButtonEnabled: LiveData<Boolean>
    abstract val isMenuVisible: LiveData<Boolean>

    /**
     * The base class calls none of these three actions; wiring them up is left to callers and
     * subclasses.
     */
    abstract fun onCancel()
    abstract fun onClose()
    abstract fun onConfirm()
}
