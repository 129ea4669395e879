/*
 * Supplies the feedback finish screen's texts and tint as four lazy values computed from the
 * string and library sources.
 */
package app.feedback2

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.library.LibraryInformationProvider

/**
 * View model of the feedback finish screen: its title, subtitle, action text and the library's
 * brand colour as tint, each read once from the strings and the library information.
 */
class AnalyticsController(
    @JvmField val stringResolver: StringProvider,
    @JvmField val informationLoader: LibraryInformationProvider
) : ViewModel() {
    /**
     * Each value is computed the first time it is read and kept for the view model's life. The
     * number, 0 to 3, tells FinishScreenSupplier which value to build.
     */
    val title = lazy(FinishScreenSupplier(this, 0))
    val subtitle = lazy(FinishScreenSupplier(this, 1))
    val action = lazy(FinishScreenSupplier(this, 2))
    val tint = lazy(FinishScreenSupplier(this, 3))
}
