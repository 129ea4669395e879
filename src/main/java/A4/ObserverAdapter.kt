/*
 * Forwards each observed value to the callback and drops whatever the callback returns; kind is
 * only stored.
 */
package A4

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData emits to [callback] (the search screen's observers use [kind] 24).
 */
class ObserverAdapter(private val callback: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
