/*
 * onResult turns each resolved object into an event through WebPageEvent.of and drops objects that
 * have none. The unchecked cast needs T to accept WebPageEvent.
 */
package h3

import app.deeplink.UriCallback

/** A screen that handles the events of its web page; the links its web client resolves arrive as such events. */
interface KeyHandler<T> : UriCallback {
    fun handleEvent(event: T)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(obj: Any) {
        WebPageEvent.of(obj)?.let { handleEvent(it as T) }
    }
}
