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
    @JvmField val libraryInfoProvider: LibraryInformationProvider,
) : ViewModel(),
    StringProvider by stringsSource {

    /**
     * Lazy, so the branding and the texts are looked up on first read, not at construction; the
     * finish screen's binding reads them.
     */
    @JvmField val titleText = lazy(LibraryBrandingLambda(this, 0))
    @JvmField val subtitleText = lazy(LibraryBrandingLambda(this, 1))
    @JvmField val primaryButtonText = lazy(LibraryBrandingLambda(this, 2))
    @JvmField val secondaryButtonText = lazy(LibraryBrandingLambda(this, 3))

    /**
     * Starts as an empty string, so observers receive a non-null value before anything is posted.
     */
    private val mutableMessage = MutableLiveData("")
    @JvmField val message = mutableMessage
}
