/*
 * parse clears hexCodes first; bytes 0x0A and -1 give "0A" and "FF", the mask lifting negative
 * bytes into 0–255.
 */
package parsers

/** Turns a tag's response bytes into their two-digit upper-case hex codes, one per byte. */
class HexCodeParser {
    val hexCodes = mutableListOf<String>()

    fun parse(bytes: ByteArray) {
        hexCodes.clear()
        bytes.forEach { hexCodes.add(String.format("%02X", it.toInt() and 0xFF)) }
    }
}
