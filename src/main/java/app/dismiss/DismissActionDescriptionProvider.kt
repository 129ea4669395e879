/*
 * A single lookup from a dismiss action to the text read out for that toolbar button.
 */
package app.dismiss

import app.ui.navigation.DismissAction

/**
 * The accessibility description of a toolbar's dismiss button (back or close) for a screen.
 */
interface DismissActionDescriptionProvider {
    fun getDismissActionDescription(dismissAction: DismissAction): String
}
