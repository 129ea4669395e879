package app.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.library.LibraryInformationProvider
import app.config.StringProvider
import javax.inject.Inject

/**
 * Exposes every StringProvider member by delegating to the injected source, so getString here
 * resolves through it.
 */
class CheckoutStringsViewModel @Inject internal constructor(
    private val stringsSource: StringProvider,
    private val libraryInformationProvider: LibraryInformationProvider,
) : ViewModel(),
    StringProvider by stringsSource {

    /**
     * Lazy, so the library name and resource lookup happen on first read, not at construction; the
     * four texts share the same display name argument.
     */
    private val titleText by lazy {
        getString(
            R.string.checkout_title_text_1,
            libraryInformationProvider.getLibraryDisplayNameWithoutPrefix()
        )
    }
    private val subtitleText by lazy {
        getString(
            R.string.checkout_subtitle_text_1,
            libraryInformationProvider.getLibraryDisplayNameWithoutPrefix()
        )
    }
    private val buttonText by lazy {
        getString(
            R.string.checkout_button_text_1,
            libraryInformationProvider.getLibraryDisplayNameWithoutPrefix()
        )
    }
    private val footerText by lazy {
        getString(
            R.string.checkout_footer_text_1,
            libraryInformationProvider.getLibraryDisplayNameWithoutPrefix()
        )
    }

    /**
     * Starts as an empty string, so observers receive a non-null value before anything is posted.
     */
    private val mutableMessage = MutableLiveData("")
    val message = mutableMessage
}
