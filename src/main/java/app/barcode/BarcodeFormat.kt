/*
 * Lists the barcode symbologies and maps each one to an integer flag for the scanner.
 */
package app.barcode

/** The barcode symbologies of library cards and items that the app reads and draws. */
enum class BarcodeFormat { CODABAR, CODE_128, CODE_39, ITF }

/** The formats the checkout scanner accepts, in this order. */
val supportedBarcodeTypes: List<BarcodeFormat> =
    listOf(BarcodeFormat.CODABAR, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.ITF)

/** The scanner's format flag of this symbology (ML Kit's Barcode.FORMAT_* values). */
fun BarcodeFormat.toBarcodeFlag(): Int = when (this) {
    // Each flag is a single bit, so flags can be combined with OR. All four together give 1 | 2 |
    // 8 | 128 = 139.
    BarcodeFormat.CODABAR -> 8
    BarcodeFormat.CODE_128 -> 1
    BarcodeFormat.CODE_39 -> 2
    BarcodeFormat.ITF -> 128
}
