/*
 * Backs the forgot-password form by exposing localized texts and LiveData for loading, error and
 * success. retrieveAccountDetails sets the loading flag and launches ResetPasswordRequestAction in
 * viewModelScope. That action later clears the flag and posts to error or success. Each text is
 * computed once, on first read, from a ForgotPasswordStringKey entry and the current password
 * type.
 */
package app.onboarding2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.PasswordTypeProvider
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.library.ClockProvider
import app.library.LibraryInformationProvider
import app.library.LiveEventWrapper
import app.library.support.ActionCard
import app.localization.localizedString
import app.config.LoginManager
import app.strings2.ForgotPasswordStringKey
import kotlinx.coroutines.launch

class SearchViewModel(
    val stringsDataSource: StringProvider,
    val loginManager: LoginManager,
    private val passwordTypeProvider: PasswordTypeProvider,
    private val dismissActionDescriptionProvider: DismissActionDescriptionProvider,
    val libraryInformationProvider: LibraryInformationProvider,
    appDispatchers: ClockProvider
): ViewModel(), DismissActionDescriptionProvider by dismissActionDescriptionProvider {
    @JvmField val isLoading = MutableLiveData(false)
    /**
     * Each ...State name points to the same LiveData object, not a read-only copy, so observers of
     * either name see identical values.
     */
    val loadingState = isLoading
    val error = MutableLiveData<LiveEventWrapper>()
    val errorState = error
    val success = MutableLiveData<LiveEventWrapper>()
    val successState = success

    val title by lazy {
        LoginManager.userPasswordLabel(
            passwordTypeProvider,
            stringsDataSource,
            localizeMessage(ForgotPasswordStringKey.TITLE)
        )
    }

    /**
     * The subtitle is empty when SelsaNex login is not used.
     */
    val subtitle by lazy {
        if (!libraryInformationProvider.useSelsaNexLogin) {
            ""
        } else {
            localizeMessage(ForgotPasswordStringKey.INSTRUCTIONS)
        }
    }
    val primaryButton by lazy {
        localizeMessage(ForgotPasswordStringKey.RESET_BUTTON_TEXT)
    }
    val secondaryButton by lazy {
        localizeMessage(ForgotPasswordStringKey.BUTTON_SECONDARY_KEY)
    }
    val footer by lazy {
        localizeMessage(ForgotPasswordStringKey.FOOTNOTE_FORGOT_PIN)
    }
    /** The library's branding (the button's colours) and the field's label, as the form's binding reads them. */
    @JvmField val branding = lazy(ForgotPasswordLabelProvider(this, 0))
    @JvmField val hintText = lazy(ForgotPasswordLabelProvider(this, 3))

    fun retrieveAccountDetails(email: String) {
        // The flag is set synchronously before the launch, so the form shows loading at once.
        // viewModelScope cancels the request if the view model is cleared.
        isLoading.setValue(true)
        viewModelScope.launch {
            ResetPasswordRequestAction(this@SearchViewModel, email).invoke()
        }
    }

    /**
     * Resolves the key for whatever password type is current at call time, and the lazy texts
     * capture that result only once.
     */
    fun localizeMessage(message: ForgotPasswordStringKey): String {
        return stringsDataSource.getStringForKey(localizedString(message.key, passwordTypeProvider.currentPasswordType()))
    }
}
