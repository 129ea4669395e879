/*
 * Exposes a StringProvider and a DismissActionDescriptionProvider through one view model by
 * delegation, and resolves three checkout texts by key, each on its first read.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import javax.inject.Inject

class DismissViewModel @Inject internal constructor(
    private val stringsSource: StringProvider,
    private val dismissDescriptionProvider: DismissActionDescriptionProvider
) : ViewModel(),
    StringProvider by stringsSource,
    DismissActionDescriptionProvider by dismissDescriptionProvider {

    /**
     * Lookups go through the delegated StringProvider.
     */
    private val titleText by lazy { getStringForKey("checkout_hip_title") }
    private val subtitleText by lazy { getStringForKey("checkout_hip_subtitle") }
    private val buttonText by lazy {
        getStringForKey("checkout_hip_button_text")
    }
}
