/*
 * Maps the precursor's three-bit compaction scheme to a decoder choice: 1, 2 and 4 have their own
 * entries, and every other value, 0 included, falls to NONE.
 */
package tagdata

/** How an ISO 28560-2 data element's value is packed (the precursor's compaction scheme): integer, numeric string, 6-bit code, or none of these. */
enum class ValueEncoding {
    INTEGER,
    NUMERIC,
    B6,
    NONE;

    companion object {
        /** The encoding of compaction scheme [scheme] (bits 6 to 4 of a precursor). */
        fun of(scheme: Int): ValueEncoding = when (scheme) {
            1 -> INTEGER
            2 -> NUMERIC
            4 -> B6
            else -> NONE
        }
    }
}
