/*
 * Hands out one fixed 30-second Duration on every call.
 */
package app.httputil

import java.time.Duration

/** The HTTP client's timeouts: connecting, reading, writing and the whole call take the same one. */
object Durations {
    @JvmStatic
    fun checkDuration(): Duration = Duration.ofSeconds(30)
}
