/*
 * Feeds hand-built tag memory to TagDataDecoder.primaryItemId in three LibraryTagFormat values. It
 * checks the item id extracted, or null when the first element is not the item id.
 */
package tagdata

import com.selsanex.core.datamodels.LibraryTagFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The item id read from a tag's user memory in each format. */
class TagDataDecoderTest {
    /**
     * Takes Ints so that values above 0x7F can be written plainly. toByte keeps the low eight
     * bits, so 0xE2 becomes -30.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun iso28560Part3ReadsTheFixedField() {
        // Three leading bytes, the id's 14 ASCII bytes, then sixteen zeros. The expected result
        // shows the zeros are left off the id.
        val data = bytes(0x11, 1, 1) + "31000000000101".toByteArray() + ByteArray(16)
        assertEquals("31000000000101", TagDataDecoder.primaryItemId(data, LibraryTagFormat.ISO_28560_3))
    }

    /**
     * The integer element's three value bytes read big-endian: 0x01·65536 + 0xE2·256 + 0x40 =
     * 65536 + 57856 + 64 = 123456.
     */
    @Test
    fun iso28560Part2ReadsIntegerAndSixBitElements() {
        // Precursor 0x11: integer compaction, OID 1; 3 bytes: 123456.
        assertEquals("123456", TagDataDecoder.primaryItemId(bytes(0x11, 3, 0x01, 0xE2, 0x40), LibraryTagFormat.ISO_28560_2))
        // Precursor 0x41: 6-bit code, OID 1; "AB1" packed as 000001 000010 110001 and padding.
        assertEquals("AB1", TagDataDecoder.primaryItemId(bytes(0x41, 3, 0x04, 0x2C, 0x60), LibraryTagFormat.ISO_28560_2))
        // Another element first (OID 2) is no item id.
        assertNull(TagDataDecoder.primaryItemId(bytes(0x12, 1, 5), LibraryTagFormat.ISO_28560_2))
    }

    @Test
    fun alphanumericTakesTheLongestRun() {
        // Control bytes split the data into two printable runs, "X1" and the 14-character id. The
        // longer run wins.
        val data = bytes(0x04, 0x11) + "X1".toByteArray() + bytes(0) + "31000000000102".toByteArray()
        assertEquals("31000000000102", TagDataDecoder.primaryItemId(data, LibraryTagFormat.ALPHANUMERIC_3M))
    }
}
