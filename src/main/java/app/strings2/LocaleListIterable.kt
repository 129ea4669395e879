/*
 * Lets a LocaleListCompat be used in for-loops and collection operations.
 */
package app.strings2

import androidx.core.os.LocaleListCompat
import java.util.Locale

/** The locales of a LocaleListCompat, in order. */
class LocaleListIterable(private val list: LocaleListCompat) : Iterable<Locale> {
    /**
     * Copies every index from 0 to size minus 1 into a list before iterating, so an empty list
     * gives an empty iterator.
     */
    override fun iterator(): Iterator<Locale> = (0 until list.size()).map { list.get(it)!! }.iterator()
}
