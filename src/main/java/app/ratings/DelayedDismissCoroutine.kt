/*
 * Waits half a second, then dismisses the given dialog fragment.
 */
package app.ratings

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.delay

internal suspend fun delayedDismissCoroutine(
    fragment: DialogFragment
) {
    delay(500L)
    fragment.dismiss()
}
