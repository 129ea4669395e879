/*
 * Two stateless helpers: parsing a colour string into an ARGB int without throwing, and comparing
 * the hosts of two URLs, ignoring case.
 */
package app.library.support

import android.graphics.Color
import android.net.Uri

/** The library's branding colours and links as the screens read them. */
object ColorParser {

    /** The colour of a "#rrggbb"-style string, or null when it is not one. */
    @JvmStatic
    fun parseColor(color: String): Int? =
        try {
            // Color.parseColor also accepts the #aarrggbb form and a set of colour names.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            // Both caught exception types end in null, so callers only ever see a colour or null.
            null
        }

    /** Whether [url] is on the same host as [baseUrl]. */
    @JvmStatic
    fun matches(url: String?, baseUrl: String): Boolean =
        Uri.parse(url ?: "").host.equals(Uri.parse(baseUrl).host, ignoreCase = true)
}
