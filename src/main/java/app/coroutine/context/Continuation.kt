/*
 * Declares a callback that carries a coroutine context and receives a Result.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Result<T>)
}
