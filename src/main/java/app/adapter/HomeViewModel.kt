/*
 * The customize-home view model. sections comes from the saved settings sorted by position. When
 * nothing is saved, or the saved list is empty, it comes from HomeSectionProvider kind 0 with null
 * entries dropped. The flags, the dialog message and the brand colour also come from
 * HomeSectionProvider with their own kind numbers, each computed once on first read. init
 * renumbers the sections, and triggerButtonClick records and posts the focused row.
 */
package app.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.FeatureFlagProvider
import app.config.StringProvider
import app.credentials.SharedPreferenceStorage
import app.dialog.DialogMessage
import app.dismiss.DismissActionDescriptionProvider
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.strings2.ProfileStrings
import com.selsanex.core.datamodels.HomeCustomizationDataModel

/**
 * The customize-home-screen view model: the home sections in their saved order with their
 * visibility; the rows move and hide them, the button saves them and closes the screen.
 */
class HomeViewModel(
    stringsDataSource: StringProvider,
    dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    @JvmField val preferenceStorage: SharedPreferenceStorage,
    @JvmField val libraryInformationLoader: LibraryInformationProvider,
    @JvmField val featureFlags: FeatureFlagProvider
) : ViewModel(), StringProvider by stringsDataSource,
    DismissActionDescriptionProvider by dismissActionDescriptionProvider {

    /**
     * The provider's result is cast to the field's type. A result of the wrong type throws
     * ClassCastException on the first read of the field, not at construction.
     */
    @JvmField val eventsEnabled: Lazy<Boolean> = lazy { HomeSectionProvider(this, 2).invoke() as Boolean }
    @JvmField val onlineResources: Lazy<Boolean> = lazy { HomeSectionProvider(this, 3).invoke() as Boolean }
    @JvmField val blogPosts: Lazy<Boolean> = lazy { HomeSectionProvider(this, 4).invoke() as Boolean }
    @JvmField val news: Lazy<Boolean> = lazy { HomeSectionProvider(this, 5).invoke() as Boolean }
    @JvmField val ratingShelf: Lazy<Boolean> = lazy { HomeSectionProvider(this, 6).invoke() as Boolean }
    /**
     * The cast allows null, so themeColor can return null.
     */
    private val brandColor: Lazy<Int?> = lazy { HomeSectionProvider(this, 7).invoke() as Int? }
    @JvmField val leaveDialogMessage: Lazy<DialogMessage> = lazy { HomeSectionProvider(this, 1).invoke() as DialogMessage }

    /**
     * These texts are looked up once, when the view model is constructed.
     */
    @JvmField val toolbarTitle: LiveData<String> = MutableLiveData(getStringForKey(ProfileStrings.CUSTOMIZE_HOME_SCREEN.key))
    @JvmField val buttonText: LiveData<String> = MutableLiveData(getStringForKey(ProfileStrings.SAVE_CHANGES.key))
    @JvmField val successMessage: LiveData<String> = MutableLiveData(getStringForKey(ProfileStrings.CUSTOMIZE_HOME_SUCCESS_MESSAGE.key))

    /** The sections as the rows show them; the saved order, or the default one when none is saved. */
    @JvmField val sections: MutableList<HomeCustomizationDataModel> =
        (preferenceStorage.homeCustomizationSettings as List<HomeCustomizationDataModel>?)?.takeIf { it.isNotEmpty() }
            ?.sortedBy { it.position }?.toMutableList()
            ?: (HomeSectionProvider(this, 0).invoke() as List<HomeCustomizationDataModel?>).filterNotNull().toMutableList()

    /**
     * toList copies the list but not its elements. items therefore holds the same section objects,
     * so the renumbering in init also shows in items.
     */
    @JvmField val items = MutableLiveData<List<HomeCustomizationDataModel>>(sections.toList())

    /** The row that takes focus after a move. */
    @JvmField var selectedIndex = 0
    @JvmField val focusIndex = MutableLiveData<Int>()

    /** Posts true when the sections are saved and the screen closes. */
    @JvmField val dismissed = MutableLiveData<LiveEventWrapper>()

    /**
     * init runs after the property initializers above it, so sections is filled before it is
     * renumbered.
     */
    init {
        refreshSections()
    }

    /** The library's brand colour, which tints the rows' check boxes and the button. */
    fun themeColor(): Int? = brandColor.value

    /**
     * Returns the same value as themeColor.
     */
    fun getColorRes(): Int? = themeColor()

    /** Each section's position becomes its place in the list. */
    fun refreshSections() {
        // Example: saved positions 3, 7 and 9, already sorted, become 0, 1 and 2.
        sections.forEachIndexed { index, section -> section.position = index }
    }

    /**
     * focusIndex holds no value until the first call here. Setting the value directly must happen
     * on the main thread.
     */
    fun triggerButtonClick(index: Int) {
        selectedIndex = index
        focusIndex.value = index
    }
}
