package app.ui.compose

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import resources.R
import runtime.CompositionRecomposer
import runtime.StatePredicate

/**
 * Clears the composition from the view tag after the recomposer completes.
 */
class CompositionTagClearer(
    val composition: CompositionRecomposer,
    val view: View,
) {
    suspend fun CoroutineScope.run() {
        // The finally block runs on normal completion and on cancellation alike, so a cancelled
        // wait still clears the tag.
        try {
            composition.state.first(StatePredicate(2, null))
        } finally {
            // Only clear the tag if it still points to this recomposer.
            if (ViewCompositionSupport.compositionContextOf(view) === composition) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
