/*
 * Suspends a caller until the next frame and runs onFrame for it, in one of two modes set by the
 * constructor. Kind 0 posts a FrameResumer to the Choreographer, batching it into a UiDispatcher's
 * pending callbacks when that dispatcher drives the same choreographer, and registers a
 * cancellation action either way. Kind 1 first waits for its Latch to open, then delegates the
 * frame to the wrapped FrameClock.
 */
package app.ui.compose

import android.view.Choreographer
import java.util.ArrayList
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import runtime.FrameClock
import sync.Latch

/**
 * Frame clock that either posts to a [Choreographer] (kind 0) or waits on a latch
 * before delegating to another frame clock (kind 1).
 */
class ChoreographerFrameClock : FrameClock {
    val kind: Int
    val source: Any
    val extra: Any?

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher?) {
        kind = 0
        source = choreographer
        extra = dispatcher
    }

    constructor(frameSource: FrameClock) {
        kind = 1
        source = frameSource
        extra = Latch(3, false)
    }

    override suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        when (kind) {
            0 -> {
                // A dispatcher passed to the constructor wins; otherwise the coroutine's
                // interceptor is used if it is a UiDispatcher.
                val dispatcher = (extra as UiDispatcher?)
                    ?: coroutineContext[ContinuationInterceptor] as? UiDispatcher
                return suspendCancellableCoroutine { continuation ->
                    val callback = FrameResumer(continuation, this, onFrame)
                    if (dispatcher != null && dispatcher.choreographer == source as Choreographer) {
                        // Queue on the dispatcher so the callback runs with its frame.
                        synchronized(dispatcher.lock) {
                            dispatcher.pendingCallbacks.add(callback)
                            // Only the first callback queued while frameScheduled is false posts
                            // the dispatcher's frameCallback; later ones just join the pending
                            // list.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                            }
                        }
                        continuation.invokeOnCancellation(CancelAction(2, dispatcher, callback))
                    } else {
                        (source as Choreographer).postFrameCallback(callback)
                        continuation.invokeOnCancellation(CancelAction(3, this, callback))
                    }
                }
            }
            else -> {
                val latch = extra as Latch
                // The latch state is read under its lock, and an open latch skips suspension
                // entirely.
                val isOpen = synchronized(latch.lock) {
                    latch.isOpen
                }
                if (!isOpen) {
                    // Wait until the latch is opened.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(latch.lock) {
                            (latch.awaiters as ArrayList<Any?>).add(continuation)
                        }
                        continuation.invokeOnCancellation(CancelAction(13, latch, continuation))
                    }
                }
                // Once the latch allows it, the frame comes from the wrapped clock.
                return (source as FrameClock).withFrame(onFrame)
            }
        }
    }
}
