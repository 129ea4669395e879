/*
 * Feeds each font-scale StateFlow value into a ScaleUpdater for the holder; collect never returns
 * normally.
 */
package app.ui.compose

import collectors.ScaleUpdater
import kotlinx.coroutines.flow.StateFlow

class FontScaleCollector(
    val fontScale: StateFlow<*>,
    val scaleHolder: FontScaleHolder,
) {
    suspend fun collect() {
        fontScale.collect(ScaleUpdater(1, scaleHolder))
    }
}
