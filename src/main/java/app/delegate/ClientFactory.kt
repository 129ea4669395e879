/*
 * Turns a toolbar dismiss action into its accessibility label, using the app's string provider.
 */
package app.delegate

import app.config.StringProvider
import app.dismiss.DismissActionDescriptionProvider
import app.strings2.CommonStringKey
import app.ui.navigation.DismissAction

/**
 * The graph's dismiss-description provider (kind 8): the labels of the back and close buttons
 * from the string source; no button has no label.
 */
class ClientFactory(@JvmField val kind: Int, @JvmField val strings: StringProvider) :
    DismissActionDescriptionProvider {

    override fun getDismissActionDescription(dismissAction: DismissAction): String =
        when (dismissAction) {
            DismissAction.BACK -> strings.getStringForKey(CommonStringKey.NAVIGATE_UP.key)
            DismissAction.CLOSE -> strings.getStringForKey(CommonStringKey.NAVIGATE_CLOSE.key)
            // The when covers every DismissAction value, so adding a value will not compile until
            // it is mapped here; NONE gives an empty string, not null.
            DismissAction.NONE -> ""
        }
}
