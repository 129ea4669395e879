/*
 * Runs the composition's recomposition in its effect context. When a FontScaleHolder is set, it
 * also keeps that holder's scale in step with the application's font-scale flow. The current scale
 * is applied before the collector starts, so the holder is correct before any recomposition. The
 * finally block cancels the collector and removes the lifecycle observer however the run ends.
 */
package app.ui.compose

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import runtime.CompositionRecomposer
import runtime.FrameClocks
import runtime.RecomposeBlock
import runtime.RecompositionRunner

class FontScaleEffect(
    val setContent: Ref.ObjectRef<*>,
    val composition: CompositionRecomposer,
    val lifecycle: LifecycleOwner,
    val observer: RecomposerLifecycleObserver,
    val view: View,
) {
    suspend fun CoroutineScope.run() {
        var job: Job? = null
        try {
            val scaleHolder = setContent.element as FontScaleHolder?
            if (scaleHolder != null) {
                val fontScale = ViewCompositionSupport.fontScaleFlow(view.context.applicationContext)
                // The flow's value must be a Number.
                val scale = (fontScale.value as Number).toFloat()
                scaleHolder.scale.update(scale)
                job = launch {
                    FontScaleCollector(fontScale, scaleHolder).collect()
                }
            }
            // Suspends until the RecompositionRunner finishes, using the frame clock found in the
            // current coroutine context.
            withContext(
                composition.effectContext,
                RecompositionRunner(
                    composition,
                    RecomposeBlock(composition, null),
                    FrameClocks.frameClockOf(currentCoroutineContext()),
                    null,
                ),
            )
        } finally {
            job?.cancel()
            lifecycle.lifecycle.removeObserver(this@FontScaleEffect.observer)
        }
    }
}
