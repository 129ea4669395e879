/*
 * A LiveData observer that delivers each wrapped event a single time: the processed flag lives on
 * the shared wrapper, so once one observer has handled it, every later observer and redelivery
 * skips it.
 */
package app.library

import androidx.lifecycle.Observer

/** Hands a [LiveEventWrapper]'s content to [onEvent] once; a wrapper seen before is skipped. */
class EventObserver<T>(private val onEvent: (T) -> Any?) : Observer<LiveEventWrapper> {
    override fun onChanged(value: LiveEventWrapper) {
        if (value.alreadyProcessed) return
        // Marked before onEvent runs, so a handler that throws still leaves the event consumed.
        value.alreadyProcessed = true
        @Suppress("UNCHECKED_CAST")
        onEvent(value.content as T)
    }
}
