/*
 * Builds the strings helper over test storage and checks a known key, the marker for a missing
 * key, and plural selection by count.
 */
package app.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.testStorage
import standin.testStrings

/** Strings come from the bundled settings by key; unknown keys show as a marker; plurals pick their form. */
@RunWith(RobolectricTestRunner::class)
class LocalizedStringsTest {
    @Test
    fun resolvesKeysFallsBackAndPicksPluralForms() {
        val storage = testStorage()
        val strings = testStrings(storage)

        assertEquals("The card number or PIN you entered is not correct. Please try again.", strings.getStringForKey("errorMessageInvalidUsernameOrPin"))
        assertEquals("????noSuchKey????", strings.getStringForKey("noSuchKey"))
        // Maps each count bucket to a string key. getPluralString picks the key for the count and
        // fills in the number with grouping, so 1234 shows as "1,234".
        val forms = hashMapOf<Any, String>(CountBucket.ONE to "locationsFilterViewResultsOne", CountBucket.OTHER to "locationsFilterViewResultsOther")
        assertEquals("View 1 location", strings.getPluralString(forms, 1))
        assertEquals("View 1,234 locations", strings.getPluralString(forms, 1234))
    }
}
