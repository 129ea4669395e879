/*
 * Reads an item identifier from raw tag memory according to the library's tag format: a
 * fixed-field layout, a data element with a precursor byte, or the longest letter-and-digit run.
 * Each reader returns null for short or malformed data, and an empty result is also turned into
 * null.
 */
package tagdata

import com.selsanex.core.datamodels.LibraryTagFormat
import java.math.BigInteger

/** Reads the primary item identifier (the item's barcode) from an RFID tag's user memory in the library's tag format. */
object TagDataDecoder {

    /** The item identifier in [data] (the tag's blocks from block 0), or null when none can be read. */
    fun primaryItemId(data: ByteArray, format: LibraryTagFormat): String? = when (format) {
        LibraryTagFormat.ISO_28560_2 -> iso28560Part2(data)
        LibraryTagFormat.ISO_28560_3 -> iso28560Part3(data)
        // Both use the longest letter-and-digit run; with equal lengths the first run wins, and no
        // run gives null.
        LibraryTagFormat.ALPHANUMERIC_3M, LibraryTagFormat.NUMERIC -> alphanumeric(data)
    }?.takeIf { it.isNotEmpty() }

    /** Fixed layout: byte 0 version and type, bytes 1 and 2 the parts, bytes 3 to 18 the identifier, NUL-padded. */
    private fun iso28560Part3(data: ByteArray): String? {
        if (data.size < 19) return null
        // Stops at the first NUL, maps each byte to the char of the same value and trims spaces.
        return data.copyOfRange(3, 19).takeWhile { it != 0.toByte() }
            .map { (it.toInt() and 0xFF).toChar() }.joinToString("").trim()
    }

    /** The first data element: a precursor (offset flag, compaction scheme, relative OID 1), an optional offset byte, a length, the packed value. */
    private fun iso28560Part2(data: ByteArray): String? {
        if (data.size < 3) return null
        val precursor = data[0].toInt() and 0xFF
        if (precursor and 0x0F != 1) return null
        var index = 1
        // E.g. precursor 0x91: scheme 1, low nibble 1 and the top bit set, so byte 1 is an offset
        // and the length is byte 2.
        if (precursor and 0x80 != 0) index++
        if (index >= data.size) return null
        val length = data[index].toInt() and 0xFF
        val start = index + 1
        if (start + length > data.size) return null
        val value = data.copyOfRange(start, start + length)
        return when (ValueEncoding.of((precursor shr 4) and 0x07)) {
            ValueEncoding.INTEGER -> BigInteger(1, value).toString()
            // E.g. value bytes 0x30 0x39 make 12345, read as "2345"; an empty value makes "0" and
            // then an empty string, so null.
            ValueEncoding.NUMERIC -> BigInteger(1, value).toString().drop(1)
            ValueEncoding.B6 -> sixBit(value)
            ValueEncoding.NONE -> value.map { (it.toInt() and 0xFF).toChar() }.joinToString("")
        }
    }

    /** 6-bit code: each 6 bits a character, 0x20 to 0x3F as themselves and 0x00 to 0x1F as 0x40 to 0x5F; trailing padding dropped. */
    private fun sixBit(value: ByteArray): String {
        val bits = BigInteger(1, value)
        // Whole 6-bit groups only: 3 bytes give 4 characters, 4 bytes give 5 and 2 bits are
        // ignored.
        val count = value.size * 8 / 6
        val text = StringBuilder()
        for (i in 0 until count) {
            val shift = value.size * 8 - 6 * (i + 1)
            val code = bits.shiftRight(shift).toInt() and 0x3F
            text.append((if (code < 0x20) code + 0x40 else code).toChar())
        }
        return text.toString().trimEnd()
    }

    /** The item identifier as the tag's longest run of printable letters and digits. */
    private fun alphanumeric(data: ByteArray): String? =
        Regex("[0-9A-Za-z]+").findAll(String(data.map { (it.toInt() and 0xFF).toChar() }.toCharArray()))
            .maxByOrNull { it.value.length }?.value
}
