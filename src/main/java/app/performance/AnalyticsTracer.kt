/*
 * Keeps one start time per trace name in a map, guarded by @Synchronized. A FINISH with no
 * matching START logs nothing, and a second START overwrites the first time.
 */
package app.performance

import android.os.SystemClock
import android.util.Log

/**
 * The performance tracer the graph hands to the screens (AppComponent.provideWebBridge): START
 * opens the trace of a name, FINISH closes it and logs how long it ran.
 */
class AnalyticsTracer {
    private val started = HashMap<TraceName, Long>()

    @Synchronized
    fun trace(category: TraceCategory, name: TraceName, event: PerformanceEvent, direction: BridgeDirection) {
        when (event) {
            // elapsedRealtime is monotonic, so changes to the wall clock do not distort the logged
            // duration.
            PerformanceEvent.START -> started[name] = SystemClock.elapsedRealtime()
            PerformanceEvent.FINISH -> started.remove(name)?.let {
                Log.d("Performance", "$category/$name ($direction): ${SystemClock.elapsedRealtime() - it} ms")
            }
        }
    }
}
