/*
 * Wraps one value with a handled flag. The first getContentIfNotHandled call flips the flag, and
 * only this class can set it, so observers cannot reset it.
 */
package events

/**
 * A screen event handed to its observer once: a value redelivered after a configuration change
 * is not acted on again.
 */
class Cipher<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, null every later time. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
